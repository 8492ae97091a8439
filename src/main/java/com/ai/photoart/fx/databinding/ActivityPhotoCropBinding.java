package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.vellaria.ad.manager.AdBannerView;
import com.yalantis.ucrop.view.UCropView;

public final class ActivityPhotoCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final AdBannerView bannerView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final LayoutCropRatioBinding btnRatio1;

  @NonNull
  public final LayoutCropRatioBinding btnRatio2;

  @NonNull
  public final LayoutCropRatioBinding btnRatio3;

  @NonNull
  public final LayoutCropRatioBinding btnRatio4;

  @NonNull
  public final LayoutCropRatioBinding btnRatio5;

  @NonNull
  public final ConstraintLayout cropLayout;

  @NonNull
  public final LinearLayout lyRatioContainer;

  @NonNull
  public final CustomTextView tipsText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final CustomTextView tvCropTip;

  @NonNull
  public final FrameLayout ucropFrame;

  @NonNull
  public final UCropView ucropView;

  private ActivityPhotoCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull AdBannerView bannerView,
      @NonNull ImageView btnBack, @NonNull ImageView btnOk,
      @NonNull LayoutCropRatioBinding btnRatio1, @NonNull LayoutCropRatioBinding btnRatio2,
      @NonNull LayoutCropRatioBinding btnRatio3, @NonNull LayoutCropRatioBinding btnRatio4,
      @NonNull LayoutCropRatioBinding btnRatio5, @NonNull ConstraintLayout cropLayout,
      @NonNull LinearLayout lyRatioContainer, @NonNull CustomTextView tipsText,
      @NonNull RelativeLayout titleLayout, @NonNull CustomTextView tvCropTip,
      @NonNull FrameLayout ucropFrame, @NonNull UCropView ucropView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.btnRatio1 = btnRatio1;
    this.btnRatio2 = btnRatio2;
    this.btnRatio3 = btnRatio3;
    this.btnRatio4 = btnRatio4;
    this.btnRatio5 = btnRatio5;
    this.cropLayout = cropLayout;
    this.lyRatioContainer = lyRatioContainer;
    this.tipsText = tipsText;
    this.titleLayout = titleLayout;
    this.tvCropTip = tvCropTip;
    this.ucropFrame = ucropFrame;
    this.ucropView = ucropView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoCropBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing id breaks out and is reported.
    int id;
    missingId: {
      id = R.id.ad_container;
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.btn_ok;
      ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_ratio_1;
      View btnRatio1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio1 == null) {
        break missingId;
      }
      LayoutCropRatioBinding binding_btnRatio1 = LayoutCropRatioBinding.bind(btnRatio1);

      id = R.id.btn_ratio_2;
      View btnRatio2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio2 == null) {
        break missingId;
      }
      LayoutCropRatioBinding binding_btnRatio2 = LayoutCropRatioBinding.bind(btnRatio2);

      id = R.id.btn_ratio_3;
      View btnRatio3 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio3 == null) {
        break missingId;
      }
      LayoutCropRatioBinding binding_btnRatio3 = LayoutCropRatioBinding.bind(btnRatio3);

      id = R.id.btn_ratio_4;
      View btnRatio4 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio4 == null) {
        break missingId;
      }
      LayoutCropRatioBinding binding_btnRatio4 = LayoutCropRatioBinding.bind(btnRatio4);

      id = R.id.btn_ratio5;
      View btnRatio5 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio5 == null) {
        break missingId;
      }
      LayoutCropRatioBinding binding_btnRatio5 = LayoutCropRatioBinding.bind(btnRatio5);

      id = R.id.crop_layout;
      ConstraintLayout cropLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropLayout == null) {
        break missingId;
      }

      id = R.id.ly_ratio_container;
      LinearLayout lyRatioContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyRatioContainer == null) {
        break missingId;
      }

      id = R.id.tips_text;
      CustomTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_crop_tip;
      CustomTextView tvCropTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCropTip == null) {
        break missingId;
      }

      id = R.id.ucrop_frame;
      FrameLayout ucropFrame = ViewBindings.findChildViewById(rootView, id);
      if (ucropFrame == null) {
        break missingId;
      }

      id = R.id.ucrop_view;
      UCropView ucropView = ViewBindings.findChildViewById(rootView, id);
      if (ucropView == null) {
        break missingId;
      }

      return new ActivityPhotoCropBinding((ConstraintLayout) rootView, adContainer, bannerView,
          btnBack, btnOk, binding_btnRatio1, binding_btnRatio2, binding_btnRatio3, binding_btnRatio4,
          binding_btnRatio5, cropLayout, lyRatioContainer, tipsText, titleLayout, tvCropTip,
          ucropFrame, ucropView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
