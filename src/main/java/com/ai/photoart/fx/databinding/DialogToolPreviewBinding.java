package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomButtonView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogToolPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CustomButtonView btnContinue;

  @NonNull
  public final ShapeableImageView ivOriginImg;

  @NonNull
  public final ShapeableImageView ivPreviewImg;

  @NonNull
  public final ImageView ivRemoveBgIcon;

  @NonNull
  public final ImageView ivUpscaleIcon;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvTitle;

  private DialogToolPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonView btnContinue, @NonNull ShapeableImageView ivOriginImg,
      @NonNull ShapeableImageView ivPreviewImg, @NonNull ImageView ivRemoveBgIcon,
      @NonNull ImageView ivUpscaleIcon, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvTitle) {
    this.root = rootView;
    this.btnContinue = btnContinue;
    this.ivOriginImg = ivOriginImg;
    this.ivPreviewImg = ivPreviewImg;
    this.ivRemoveBgIcon = ivRemoveBgIcon;
    this.ivUpscaleIcon = ivUpscaleIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogToolPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToolPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tool_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToolPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_continue;
      CustomButtonView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_origin_img;
      ShapeableImageView ivOriginImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginImg == null) {
        break missingId;
      }

      id = R.id.iv_preview_img;
      ShapeableImageView ivPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImg == null) {
        break missingId;
      }

      id = R.id.iv_remove_bg_icon;
      ImageView ivRemoveBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveBgIcon == null) {
        break missingId;
      }

      id = R.id.iv_upscale_icon;
      ImageView ivUpscaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUpscaleIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogToolPreviewBinding((LinearLayout) rootView, btnContinue, ivOriginImg,
          ivPreviewImg, ivRemoveBgIcon, ivUpscaleIcon, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
