package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.ui.camera.FaceImageUCropView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.airbnb.lottie.LottieAnimationView;
import com.vellaria.ad.manager.AdBannerView;

public final class ActivityFaceAnalysisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final AdBannerView bannerView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomTextView btnContinue;

  @NonNull
  public final FaceImageUCropView ivFace;

  @NonNull
  public final ImageView ivFaceBox;

  @NonNull
  public final ConstraintLayout layoutDetect;

  @NonNull
  public final CardView lottieContainer;

  @NonNull
  public final LottieAnimationView lottieFace;

  @NonNull
  public final LottieAnimationView lottieScan;

  @NonNull
  public final FrameLayout lyDetectBottom;

  @NonNull
  public final LinearLayout lyDetectTips;

  @NonNull
  public final LinearLayout lyErrorTips;

  @NonNull
  public final FrameLayout lyLoading;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final CustomTextView tvDetectDesc;

  @NonNull
  public final CustomTextView tvErrorTips;

  @NonNull
  public final CustomTextView tvTitle;

  private ActivityFaceAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull AdBannerView bannerView,
      @NonNull ImageView btnBack, @NonNull CustomTextView btnContinue,
      @NonNull FaceImageUCropView ivFace, @NonNull ImageView ivFaceBox,
      @NonNull ConstraintLayout layoutDetect, @NonNull CardView lottieContainer,
      @NonNull LottieAnimationView lottieFace, @NonNull LottieAnimationView lottieScan,
      @NonNull FrameLayout lyDetectBottom, @NonNull LinearLayout lyDetectTips,
      @NonNull LinearLayout lyErrorTips, @NonNull FrameLayout lyLoading,
      @NonNull LinearLayout lyTitle, @NonNull SeekBar progressBar,
      @NonNull CustomTextView tvDetectDesc, @NonNull CustomTextView tvErrorTips,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.ivFace = ivFace;
    this.ivFaceBox = ivFaceBox;
    this.layoutDetect = layoutDetect;
    this.lottieContainer = lottieContainer;
    this.lottieFace = lottieFace;
    this.lottieScan = lottieScan;
    this.lyDetectBottom = lyDetectBottom;
    this.lyDetectTips = lyDetectTips;
    this.lyErrorTips = lyErrorTips;
    this.lyLoading = lyLoading;
    this.lyTitle = lyTitle;
    this.progressBar = progressBar;
    this.tvDetectDesc = tvDetectDesc;
    this.tvErrorTips = tvErrorTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityFaceAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_face_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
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

      id = R.id.btn_continue;
      CustomTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_face;
      FaceImageUCropView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_face_box;
      ImageView ivFaceBox = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceBox == null) {
        break missingId;
      }

      id = R.id.layout_detect;
      ConstraintLayout layoutDetect = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetect == null) {
        break missingId;
      }

      id = R.id.lottie_container;
      CardView lottieContainer = ViewBindings.findChildViewById(rootView, id);
      if (lottieContainer == null) {
        break missingId;
      }

      id = R.id.lottie_face;
      LottieAnimationView lottieFace = ViewBindings.findChildViewById(rootView, id);
      if (lottieFace == null) {
        break missingId;
      }

      id = R.id.lottie_scan;
      LottieAnimationView lottieScan = ViewBindings.findChildViewById(rootView, id);
      if (lottieScan == null) {
        break missingId;
      }

      id = R.id.ly_detect_bottom;
      FrameLayout lyDetectBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyDetectBottom == null) {
        break missingId;
      }

      id = R.id.ly_detect_tips;
      LinearLayout lyDetectTips = ViewBindings.findChildViewById(rootView, id);
      if (lyDetectTips == null) {
        break missingId;
      }

      id = R.id.ly_error_tips;
      LinearLayout lyErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (lyErrorTips == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      FrameLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      id = R.id.ly_title;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_detect_desc;
      CustomTextView tvDetectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectDesc == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      CustomTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFaceAnalysisBinding((RelativeLayout) rootView, adContainer, bannerView,
          btnBack, btnContinue, ivFace, ivFaceBox, layoutDetect, lottieContainer, lottieFace,
          lottieScan, lyDetectBottom, lyDetectTips, lyErrorTips, lyLoading, lyTitle, progressBar,
          tvDetectDesc, tvErrorTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
