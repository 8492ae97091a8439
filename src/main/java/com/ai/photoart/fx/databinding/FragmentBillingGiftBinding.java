package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class FragmentBillingGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnContinue;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final FrameLayout lyContinue;

  @NonNull
  public final LinearLayout lyPolicy;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomTextView tvHour;

  @NonNull
  public final CustomTextView tvHourSize;

  @NonNull
  public final CustomTextView tvMinute;

  @NonNull
  public final CustomTextView tvMinuteSize;

  @NonNull
  public final CustomTextView tvOriginPrice;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvPrivacy;

  @NonNull
  public final CustomTextView tvSecond;

  @NonNull
  public final CustomTextView tvSecondSize;

  @NonNull
  public final CustomTextView tvSubscriptionTips;

  @NonNull
  public final CustomTextView tvTerms;

  @NonNull
  public final View viewRipple;

  private FragmentBillingGiftBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnContinue, @NonNull ImageView ivClose, @NonNull ImageView ivContinue, @NonNull FrameLayout lyContinue, @NonNull LinearLayout lyPolicy, @NonNull LinearLayout lyTitle, @NonNull ConstraintLayout root, @NonNull NestedScrollView scrollView, @NonNull CustomTextView tvHour,
      @NonNull CustomTextView tvHourSize, @NonNull CustomTextView tvMinute,
      @NonNull CustomTextView tvMinuteSize, @NonNull CustomTextView tvOriginPrice,
      @NonNull CustomTextView tvPrice, @NonNull CustomTextView tvPrivacy,
      @NonNull CustomTextView tvSecond, @NonNull CustomTextView tvSecondSize,
      @NonNull CustomTextView tvSubscriptionTips, @NonNull CustomTextView tvTerms,
      @NonNull View viewRipple) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivClose = ivClose;
    this.ivContinue = ivContinue;
    this.lyContinue = lyContinue;
    this.lyPolicy = lyPolicy;
    this.lyTitle = lyTitle;
    this.root = root;
    this.scrollView = scrollView;
    this.tvHour = tvHour;
    this.tvHourSize = tvHourSize;
    this.tvMinute = tvMinute;
    this.tvMinuteSize = tvMinuteSize;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvPrivacy = tvPrivacy;
    this.tvSecond = tvSecond;
    this.tvSecondSize = tvSecondSize;
    this.tvSubscriptionTips = tvSubscriptionTips;
    this.tvTerms = tvTerms;
    this.viewRipple = viewRipple;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      FrameLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_continue;
      ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.ly_continue;
      FrameLayout lyContinue = ViewBindings.findChildViewById(rootView, id);
      if (lyContinue == null) {
        break missingId;
      }

      id = R.id.ly_policy;
      LinearLayout lyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (lyPolicy == null) {
        break missingId;
      }

      id = R.id.ly_title;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      CustomTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_hour_size;
      CustomTextView tvHourSize = ViewBindings.findChildViewById(rootView, id);
      if (tvHourSize == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      CustomTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_minute_size;
      CustomTextView tvMinuteSize = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteSize == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      CustomTextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      CustomTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_second;
      CustomTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_second_size;
      CustomTextView tvSecondSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondSize == null) {
        break missingId;
      }

      id = R.id.tv_subscription_tips;
      CustomTextView tvSubscriptionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionTips == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      CustomTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.view_ripple;
      View viewRipple = ViewBindings.findChildViewById(rootView, id);
      if (viewRipple == null) {
        break missingId;
      }

      return new FragmentBillingGiftBinding((ConstraintLayout) rootView, btnContinue, ivClose,
          ivContinue, lyContinue, lyPolicy, lyTitle, root, scrollView, tvHour, tvHourSize,
          tvMinute, tvMinuteSize, tvOriginPrice, tvPrice, tvPrivacy, tvSecond, tvSecondSize,
          tvSubscriptionTips, tvTerms, viewRipple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }

  @NonNull
  public static FragmentBillingGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_billing_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
