package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoart.fx.widget.ExoVideoRecycleBanner;
import com.ai.photoeditor.fx.R;
import com.zhpan.indicator.IndicatorView;

public final class ActivityBillingIntroBinding implements ViewBinding {
@NonNull
private final FrameLayout root;

@NonNull
public final ImageView btnClose;

@NonNull
public final FrameLayout btnContinue;

@NonNull
public final IndicatorView indicatorView;

@NonNull
public final ImageView ivContinue;

@NonNull
public final LinearLayout lyContent;

@NonNull
public final FrameLayout lyContinue;

@NonNull
public final LinearLayout lyFeatures;

@NonNull
public final FrameLayout lyLoading;

@NonNull
public final LinearLayout lyPolicy;

@NonNull
public final LinearLayout lyTitle;

@NonNull
public final ExoVideoRecycleBanner recycleBanner;

@NonNull
public final RecyclerView recyclerView;

@NonNull
public final FrameLayout rootContainer;

@NonNull
public final NestedScrollView scrollView;

@NonNull
public final CustomTextView tvDesc;

@NonNull
public final CustomTextView tvLoading;

@NonNull
public final CustomTextView tvPriceTips;

@NonNull
public final CustomTextView tvPrivacy;

@NonNull
public final CustomTextView tvSubscriptionBenefits;

@NonNull
public final CustomTextView tvTerms;

@NonNull
public final CustomTextView tvTitle;

@NonNull
public final View viewRipple;

private ActivityBillingIntroBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
    @NonNull FrameLayout btnContinue, @NonNull IndicatorView indicatorView,
    @NonNull ImageView ivContinue, @NonNull LinearLayout lyContent,
    @NonNull FrameLayout lyContinue, @NonNull LinearLayout lyFeatures,
    @NonNull FrameLayout lyLoading, @NonNull LinearLayout lyPolicy,
    @NonNull LinearLayout lyTitle, @NonNull ExoVideoRecycleBanner recycleBanner,
    @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootContainer,
    @NonNull NestedScrollView scrollView, @NonNull CustomTextView tvDesc,
    @NonNull CustomTextView tvLoading, @NonNull CustomTextView tvPriceTips,
    @NonNull CustomTextView tvPrivacy, @NonNull CustomTextView tvSubscriptionBenefits,
    @NonNull CustomTextView tvTerms, @NonNull CustomTextView tvTitle, @NonNull View viewRipple) {
    this.root = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.indicatorView = indicatorView;
    this.ivContinue = ivContinue;
    this.lyContent = lyContent;
    this.lyContinue = lyContinue;
    this.lyFeatures = lyFeatures;
    this.lyLoading = lyLoading;
    this.lyPolicy = lyPolicy;
    this.lyTitle = lyTitle;
    this.recycleBanner = recycleBanner;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.tvDesc = tvDesc;
    this.tvLoading = tvLoading;
    this.tvPriceTips = tvPriceTips;
    this.tvPrivacy = tvPrivacy;
    this.tvSubscriptionBenefits = tvSubscriptionBenefits;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
    this.viewRipple = viewRipple;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return root;
}

@NonNull
public static ActivityBillingIntroBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityBillingIntroBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_billing_intro, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityBillingIntroBinding bind(@NonNull View rootView) {
  // A missing view breaks out of the block with its id kept for the error message.
  int id;
  missingId: {
    id = R.id.btn_close;
    ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
    if (btnClose == null) {
      break missingId;
    }

    id = R.id.btn_continue;
    FrameLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
    if (btnContinue == null) {
      break missingId;
    }

    id = R.id.indicator_view;
    IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
    if (indicatorView == null) {
      break missingId;
    }

    id = R.id.iv_continue;
    ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
    if (ivContinue == null) {
      break missingId;
    }

    id = R.id.ly_content;
    LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
    if (lyContent == null) {
      break missingId;
    }

    id = R.id.ly_continue;
    FrameLayout lyContinue = ViewBindings.findChildViewById(rootView, id);
    if (lyContinue == null) {
      break missingId;
    }

    id = R.id.ly_features;
    LinearLayout lyFeatures = ViewBindings.findChildViewById(rootView, id);
    if (lyFeatures == null) {
      break missingId;
    }

    id = R.id.ly_loading;
    FrameLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
    if (lyLoading == null) {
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

    id = R.id.recycle_banner;
    ExoVideoRecycleBanner recycleBanner = ViewBindings.findChildViewById(rootView, id);
    if (recycleBanner == null) {
      break missingId;
    }

    id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      break missingId;
    }

    FrameLayout rootContainer = (FrameLayout) rootView;

    id = R.id.scroll_view;
    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
    if (scrollView == null) {
      break missingId;
    }

    id = R.id.tv_desc;
    CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
    if (tvDesc == null) {
      break missingId;
    }

    id = R.id.tv_loading;
    CustomTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
    if (tvLoading == null) {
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

    id = R.id.tv_subscription_benefits;
    CustomTextView tvSubscriptionBenefits = ViewBindings.findChildViewById(rootView, id);
    if (tvSubscriptionBenefits == null) {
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

    id = R.id.view_ripple;
    View viewRipple = ViewBindings.findChildViewById(rootView, id);
    if (viewRipple == null) {
      break missingId;
    }

    return new ActivityBillingIntroBinding((FrameLayout) rootView, btnClose, btnContinue,
        indicatorView, ivContinue, lyContent, lyContinue, lyFeatures, lyLoading, lyPolicy, lyTitle,
        recycleBanner, recyclerView, rootContainer, scrollView, tvDesc, tvLoading, tvPriceTips,
        tvPrivacy, tvSubscriptionBenefits, tvTerms, tvTitle, viewRipple);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
}
}
