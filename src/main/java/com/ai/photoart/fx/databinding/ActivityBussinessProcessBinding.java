package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.vellaria.ad.manager.AdBannerView;

public final class ActivityBussinessProcessBinding implements ViewBinding {
@NonNull
private final ConstraintLayout root;

@NonNull
public final FrameLayout adContainer;

@NonNull
public final AdBannerView bannerView;

@NonNull
public final ImageView btnBack;

@NonNull
public final ShapeableImageView ivImg;

@NonNull
public final LottieAnimationView lottieView;

@NonNull
public final ConstraintLayout lyMain;

@NonNull
public final LinearLayout lyTitle;

@NonNull
public final SeekBar pbLoading;

@NonNull
public final CustomTextView tvLoading;

private ActivityBussinessProcessBinding(@NonNull ConstraintLayout rootView,
    @NonNull FrameLayout adContainer, @NonNull AdBannerView bannerView, @NonNull ImageView btnBack,
    @NonNull ShapeableImageView ivImg, @NonNull LottieAnimationView lottieView,
    @NonNull ConstraintLayout lyMain, @NonNull LinearLayout lyTitle, @NonNull SeekBar pbLoading,
    @NonNull CustomTextView tvLoading) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.ivImg = ivImg;
    this.lottieView = lottieView;
    this.lyMain = lyMain;
    this.lyTitle = lyTitle;
    this.pbLoading = pbLoading;
    this.tvLoading = tvLoading;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return root;
}

@NonNull
public static ActivityBussinessProcessBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityBussinessProcessBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_bussiness_process, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityBussinessProcessBinding bind(@NonNull View rootView) {
  // A missing view breaks out of the block with its id kept for the error message.
  int id;
  missingId: {
    id = R.id.ad_container;
    FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
    if (adContainer == null) {
      break missingId;
    }

    id = R.id.banner_view;
    AdBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
    if (bannerView == null) {
      break missingId;
    }

    id = R.id.btn_back;
    ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
    if (btnBack == null) {
      break missingId;
    }

    id = R.id.iv_img;
    ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
    if (ivImg == null) {
      break missingId;
    }

    id = R.id.lottie_view;
    LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
    if (lottieView == null) {
      break missingId;
    }

    id = R.id.ly_main;
    ConstraintLayout lyMain = ViewBindings.findChildViewById(rootView, id);
    if (lyMain == null) {
      break missingId;
    }

    id = R.id.ly_title;
    LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
    if (lyTitle == null) {
      break missingId;
    }

    id = R.id.pb_loading;
    SeekBar pbLoading = ViewBindings.findChildViewById(rootView, id);
    if (pbLoading == null) {
      break missingId;
    }

    id = R.id.tv_loading;
    CustomTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
    if (tvLoading == null) {
      break missingId;
    }

    return new ActivityBussinessProcessBinding((ConstraintLayout) rootView, adContainer,
        bannerView, btnBack, ivImg, lottieView, lyMain, lyTitle, pbLoading, tvLoading);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
}
}
