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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.vellaria.ad.view.NativeView;

public final class ActivityPhotoToolGenerateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomTextView btnReward;

  @NonNull
  public final ImageView btnRewardCancel;

  @NonNull
  public final LinearLayout btnSubs;

  @NonNull
  public final ShapeableImageView ivLoading;

  @NonNull
  public final ImageView ivOriginBlur;

  @NonNull
  public final ImageView ivOriginMask;

  @NonNull
  public final ImageView ivWatchAd;

  @NonNull
  public final ConstraintLayout lyAdLoading;

  @NonNull
  public final View lyButton;

  @NonNull
  public final ConstraintLayout lyContainer;

  @NonNull
  public final ConstraintLayout lyLoading;

  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final CardView lyOrigin;

  @NonNull
  public final LinearLayout lyRewardInters;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final ConstraintLayout lyUnlock;

  @NonNull
  public final LinearLayout lyUnlockButton;

  @NonNull
  public final NativeView nativeView;

  @NonNull
  public final SeekBar pbLoading;

  @NonNull
  public final View recyclerView;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final CustomTextView tvAdLoading;

  @NonNull
  public final CustomTextView tvLoading;

  @NonNull
  public final CustomTextView tvRewardInters;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvWatchAd;

  private ActivityPhotoToolGenerateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView btnBack,
      @NonNull CustomTextView btnReward, @NonNull ImageView btnRewardCancel,
      @NonNull LinearLayout btnSubs, @NonNull ShapeableImageView ivLoading,
      @NonNull ImageView ivOriginBlur, @NonNull ImageView ivOriginMask,
      @NonNull ImageView ivWatchAd, @NonNull ConstraintLayout lyAdLoading,
      @NonNull View lyButton, @NonNull ConstraintLayout lyContainer,
      @NonNull ConstraintLayout lyLoading, @NonNull LinearLayout lyMain, @NonNull CardView lyOrigin,
      @NonNull LinearLayout lyRewardInters, @NonNull LinearLayout lyTitle,
      @NonNull ConstraintLayout lyUnlock, @NonNull LinearLayout lyUnlockButton,
      @NonNull NativeView nativeView, @NonNull SeekBar pbLoading, @NonNull View recyclerView,
      @NonNull FrameLayout rootFrame, @NonNull CustomTextView tvAdLoading,
      @NonNull CustomTextView tvLoading, @NonNull CustomTextView tvRewardInters,
      @NonNull CustomTextView tvTitle, @NonNull CustomTextView tvWatchAd) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.btnReward = btnReward;
    this.btnRewardCancel = btnRewardCancel;
    this.btnSubs = btnSubs;
    this.ivLoading = ivLoading;
    this.ivOriginBlur = ivOriginBlur;
    this.ivOriginMask = ivOriginMask;
    this.ivWatchAd = ivWatchAd;
    this.lyAdLoading = lyAdLoading;
    this.lyButton = lyButton;
    this.lyContainer = lyContainer;
    this.lyLoading = lyLoading;
    this.lyMain = lyMain;
    this.lyOrigin = lyOrigin;
    this.lyRewardInters = lyRewardInters;
    this.lyTitle = lyTitle;
    this.lyUnlock = lyUnlock;
    this.lyUnlockButton = lyUnlockButton;
    this.nativeView = nativeView;
    this.pbLoading = pbLoading;
    this.recyclerView = recyclerView;
    this.rootFrame = rootFrame;
    this.tvAdLoading = tvAdLoading;
    this.tvLoading = tvLoading;
    this.tvRewardInters = tvRewardInters;
    this.tvTitle = tvTitle;
    this.tvWatchAd = tvWatchAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPhotoToolGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoToolGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_tool_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoToolGenerateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_reward;
      CustomTextView btnReward = ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.id.btn_reward_cancel;
      ImageView btnRewardCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnRewardCancel == null) {
        break missingId;
      }

      id = R.id.btn_subs;
      LinearLayout btnSubs = ViewBindings.findChildViewById(rootView, id);
      if (btnSubs == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ShapeableImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_origin_blur;
      ImageView ivOriginBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginBlur == null) {
        break missingId;
      }

      id = R.id.iv_origin_mask;
      ImageView ivOriginMask = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginMask == null) {
        break missingId;
      }

      id = R.id.iv_watch_ad;
      ImageView ivWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchAd == null) {
        break missingId;
      }

      id = R.id.ly_ad_loading;
      ConstraintLayout lyAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyAdLoading == null) {
        break missingId;
      }

      id = R.id.ly_button;
      View lyButton = ViewBindings.findChildViewById(rootView, id);
      if (lyButton == null) {
        break missingId;
      }

      id = R.id.ly_container;
      ConstraintLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      ConstraintLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      id = R.id.ly_main;
      LinearLayout lyMain = ViewBindings.findChildViewById(rootView, id);
      if (lyMain == null) {
        break missingId;
      }

      id = R.id.ly_origin;
      CardView lyOrigin = ViewBindings.findChildViewById(rootView, id);
      if (lyOrigin == null) {
        break missingId;
      }

      id = R.id.ly_reward_inters;
      LinearLayout lyRewardInters = ViewBindings.findChildViewById(rootView, id);
      if (lyRewardInters == null) {
        break missingId;
      }

      id = R.id.ly_title;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.ly_unlock;
      ConstraintLayout lyUnlock = ViewBindings.findChildViewById(rootView, id);
      if (lyUnlock == null) {
        break missingId;
      }

      id = R.id.ly_unlock_button;
      LinearLayout lyUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (lyUnlockButton == null) {
        break missingId;
      }

      id = R.id.native_view;
      NativeView nativeView = ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      SeekBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      View recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.tv_ad_loading;
      CustomTextView tvAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      CustomTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_reward_inters;
      CustomTextView tvRewardInters = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardInters == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad;
      CustomTextView tvWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAd == null) {
        break missingId;
      }

      return new ActivityPhotoToolGenerateBinding((FrameLayout) rootView, adContainer, btnBack,
          btnReward, btnRewardCancel, btnSubs, ivLoading, ivOriginBlur, ivOriginMask, ivWatchAd,
          lyAdLoading, lyButton, lyContainer, lyLoading, lyMain, lyOrigin, lyRewardInters, lyTitle,
          lyUnlock, lyUnlockButton, nativeView, pbLoading, recyclerView, rootFrame, tvAdLoading,
          tvLoading, tvRewardInters, tvTitle, tvWatchAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
