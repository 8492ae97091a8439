package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogBusinessUnlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnUnlock;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final CustomTextView tvNum;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvUnlock;

  @NonNull
  public final CustomTextView tvUnlockFlag;

  private DialogBusinessUnlockBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnUnlock, @NonNull ShapeableImageView ivImg,
      @NonNull CustomTextView tvNum, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvUnlock, @NonNull CustomTextView tvUnlockFlag) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.btnClose = btnClose;
    this.btnUnlock = btnUnlock;
    this.ivImg = ivImg;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvUnlock = tvUnlock;
    this.tvUnlockFlag = tvUnlockFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBusinessUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusinessUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_business_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusinessUnlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      LinearLayout btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_num;
      CustomTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      CustomTextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.tv_unlock_flag;
      CustomTextView tvUnlockFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockFlag == null) {
        break missingId;
      }

      return new DialogBusinessUnlockBinding((FrameLayout) rootView, adContainer, btnClose,
          btnUnlock, ivImg, tvNum, tvTitle, tvUnlock, tvUnlockFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
  }
}
