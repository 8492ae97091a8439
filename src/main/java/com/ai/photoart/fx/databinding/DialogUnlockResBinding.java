package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogUnlockResBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnReward;

  @NonNull
  public final CustomTextView btnRewardCancel;

  @NonNull
  public final CustomTextView btnSubs;

  @NonNull
  public final CardView itemsContainer;

  @NonNull
  public final ShapeableImageView ivBanner;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final FrameLayout lyAdLoading;

  @NonNull
  public final LinearLayout lyRewardInters;

  @NonNull
  public final ConstraintLayout lyUnlock;

  @NonNull
  public final LinearLayout lyUnlockButton;

  @NonNull
  public final ProgressBar pbWaiting;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvDes;

  @NonNull
  public final CustomTextView tvRewardInters;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvWatchAd;

  private DialogUnlockResBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose, @NonNull LinearLayout btnReward, @NonNull CustomTextView btnRewardCancel, @NonNull CustomTextView btnSubs, @NonNull CardView itemsContainer, @NonNull ShapeableImageView ivBanner, @NonNull ImageView ivPro, @NonNull FrameLayout lyAdLoading, @NonNull LinearLayout lyRewardInters, @NonNull ConstraintLayout lyUnlock, @NonNull LinearLayout lyUnlockButton, @NonNull ProgressBar pbWaiting, @NonNull RecyclerView recyclerView, @NonNull CustomTextView tvDes, @NonNull CustomTextView tvRewardInters, @NonNull CustomTextView tvTitle, @NonNull CustomTextView tvWatchAd) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnReward = btnReward;
    this.btnRewardCancel = btnRewardCancel;
    this.btnSubs = btnSubs;
    this.itemsContainer = itemsContainer;
    this.ivBanner = ivBanner;
    this.ivPro = ivPro;
    this.lyAdLoading = lyAdLoading;
    this.lyRewardInters = lyRewardInters;
    this.lyUnlock = lyUnlock;
    this.lyUnlockButton = lyUnlockButton;
    this.pbWaiting = pbWaiting;
    this.recyclerView = recyclerView;
    this.tvDes = tvDes;
    this.tvRewardInters = tvRewardInters;
    this.tvTitle = tvTitle;
    this.tvWatchAd = tvWatchAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockResBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_reward;
      LinearLayout btnReward = ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.id.btn_reward_cancel;
      CustomTextView btnRewardCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnRewardCancel == null) {
        break missingId;
      }

      id = R.id.btn_subs;
      CustomTextView btnSubs = ViewBindings.findChildViewById(rootView, id);
      if (btnSubs == null) {
        break missingId;
      }

      id = R.id.items_container;
      CardView itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ShapeableImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_pro;
      ImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.ly_ad_loading;
      FrameLayout lyAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyAdLoading == null) {
        break missingId;
      }

      id = R.id.ly_reward_inters;
      LinearLayout lyRewardInters = ViewBindings.findChildViewById(rootView, id);
      if (lyRewardInters == null) {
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

      id = R.id.pb_waiting;
      ProgressBar pbWaiting = ViewBindings.findChildViewById(rootView, id);
      if (pbWaiting == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_des;
      CustomTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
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

      return new DialogUnlockResBinding((FrameLayout) rootView, btnClose, btnReward,
          btnRewardCancel, btnSubs, itemsContainer, ivBanner, ivPro, lyAdLoading, lyRewardInters,
          lyUnlock, lyUnlockButton, pbWaiting, recyclerView, tvDes, tvRewardInters, tvTitle,
          tvWatchAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }

  @NonNull
  public static DialogUnlockResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockResBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unlock_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
