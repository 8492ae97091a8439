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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class DialogBillingRetainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CustomTextView btnContinue;

  @NonNull
  public final FrameLayout lyBox;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final LinearLayout lyPolicy;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvHour;

  @NonNull
  public final CustomTextView tvLoading;

  @NonNull
  public final CustomTextView tvMinute;

  @NonNull
  public final CustomTextView tvPriceTips;

  @NonNull
  public final CustomTextView tvPrivacy;

  @NonNull
  public final CustomTextView tvProductCredits;

  @NonNull
  public final CustomTextView tvProductPrice;

  @NonNull
  public final CustomTextView tvProductTitle;

  @NonNull
  public final CustomTextView tvSecond;

  @NonNull
  public final CustomTextView tvTerms;

  @NonNull
  public final CustomTextView tvTitle;

  private DialogBillingRetainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull CustomTextView btnContinue,
      @NonNull FrameLayout lyBox, @NonNull LinearLayout lyContent,
      @NonNull LinearLayout lyLoading, @NonNull LinearLayout lyPolicy,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvHour,
      @NonNull CustomTextView tvLoading, @NonNull CustomTextView tvMinute,
      @NonNull CustomTextView tvPriceTips, @NonNull CustomTextView tvPrivacy,
      @NonNull CustomTextView tvProductCredits, @NonNull CustomTextView tvProductPrice,
      @NonNull CustomTextView tvProductTitle, @NonNull CustomTextView tvSecond,
      @NonNull CustomTextView tvTerms, @NonNull CustomTextView tvTitle) {
    this.root = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.lyBox = lyBox;
    this.lyContent = lyContent;
    this.lyLoading = lyLoading;
    this.lyPolicy = lyPolicy;
    this.tvDesc = tvDesc;
    this.tvHour = tvHour;
    this.tvLoading = tvLoading;
    this.tvMinute = tvMinute;
    this.tvPriceTips = tvPriceTips;
    this.tvPrivacy = tvPrivacy;
    this.tvProductCredits = tvProductCredits;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvSecond = tvSecond;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBillingRetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillingRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_billing_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillingRetainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      CustomTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ly_box;
      FrameLayout lyBox = ViewBindings.findChildViewById(rootView, id);
      if (lyBox == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      LinearLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      id = R.id.ly_policy;
      LinearLayout lyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (lyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      CustomTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      CustomTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      CustomTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_price_tips;
      CustomTextView tvPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      CustomTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_product_credits;
      CustomTextView tvProductCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCredits == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      CustomTextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      CustomTextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_second;
      CustomTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      CustomTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBillingRetainBinding((ConstraintLayout) rootView, btnClose, btnContinue,
          lyBox, lyContent, lyLoading, lyPolicy, tvDesc, tvHour, tvLoading, tvMinute, tvPriceTips,
          tvPrivacy, tvProductCredits, tvProductPrice, tvProductTitle, tvSecond, tvTerms, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
  }
}
