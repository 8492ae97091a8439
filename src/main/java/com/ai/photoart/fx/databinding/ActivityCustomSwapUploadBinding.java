package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CreditView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoart.fx.widget.VideoControlView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityCustomSwapUploadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnAddFace;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnCustomSwap;

  @NonNull
  public final CreditView creditView;

  @NonNull
  public final ShapeableImageView ivFace0;

  @NonNull
  public final ShapeableImageView ivFace1;

  @NonNull
  public final ShapeableImageView ivFace2;

  @NonNull
  public final ConstraintLayout lyAddBubble;

  @NonNull
  public final ConstraintLayout lyBottom;

  @NonNull
  public final ConstraintLayout lyContainer;

  @NonNull
  public final LinearLayout lyCredits;

  @NonNull
  public final LinearLayout lyFace;

  @NonNull
  public final CardView lyPreview;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final CustomTextView tvCredits;

  @NonNull
  public final CustomTextView tvCustomSwap;

  @NonNull
  public final CustomTextView tvSelectFace;

  @NonNull
  public final VideoControlView videoControlView;

  @NonNull
  public final ExoPlayerVideoView videoView;

  private ActivityCustomSwapUploadBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnAddFace, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnCustomSwap, @NonNull CreditView creditView,
      @NonNull ShapeableImageView ivFace0, @NonNull ShapeableImageView ivFace1,
      @NonNull ShapeableImageView ivFace2, @NonNull ConstraintLayout lyAddBubble,
      @NonNull ConstraintLayout lyBottom, @NonNull ConstraintLayout lyContainer,
      @NonNull LinearLayout lyCredits, @NonNull LinearLayout lyFace, @NonNull CardView lyPreview,
      @NonNull LinearLayout lyTitle, @NonNull ImageView photoView, @NonNull CustomTextView tvCredits,
      @NonNull CustomTextView tvCustomSwap, @NonNull CustomTextView tvSelectFace,
      @NonNull VideoControlView videoControlView, @NonNull ExoPlayerVideoView videoView) {
    this.rootView = rootView;
    this.btnAddFace = btnAddFace;
    this.btnBack = btnBack;
    this.btnCustomSwap = btnCustomSwap;
    this.creditView = creditView;
    this.ivFace0 = ivFace0;
    this.ivFace1 = ivFace1;
    this.ivFace2 = ivFace2;
    this.lyAddBubble = lyAddBubble;
    this.lyBottom = lyBottom;
    this.lyContainer = lyContainer;
    this.lyCredits = lyCredits;
    this.lyFace = lyFace;
    this.lyPreview = lyPreview;
    this.lyTitle = lyTitle;
    this.photoView = photoView;
    this.tvCredits = tvCredits;
    this.tvCustomSwap = tvCustomSwap;
    this.tvSelectFace = tvSelectFace;
    this.videoControlView = videoControlView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityCustomSwapUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomSwapUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_swap_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomSwapUploadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add_face;
      FrameLayout btnAddFace = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFace == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_custom_swap;
      LinearLayout btnCustomSwap = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomSwap == null) {
        break missingId;
      }

      id = R.id.credit_view;
      CreditView creditView = ViewBindings.findChildViewById(rootView, id);
      if (creditView == null) {
        break missingId;
      }

      id = R.id.iv_face0;
      ShapeableImageView ivFace0 = ViewBindings.findChildViewById(rootView, id);
      if (ivFace0 == null) {
        break missingId;
      }

      id = R.id.iv_face1;
      ShapeableImageView ivFace1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFace1 == null) {
        break missingId;
      }

      id = R.id.iv_face2;
      ShapeableImageView ivFace2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFace2 == null) {
        break missingId;
      }

      id = R.id.ly_add_bubble;
      ConstraintLayout lyAddBubble = ViewBindings.findChildViewById(rootView, id);
      if (lyAddBubble == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      ConstraintLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_container;
      ConstraintLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.ly_credits;
      LinearLayout lyCredits = ViewBindings.findChildViewById(rootView, id);
      if (lyCredits == null) {
        break missingId;
      }

      id = R.id.ly_face;
      LinearLayout lyFace = ViewBindings.findChildViewById(rootView, id);
      if (lyFace == null) {
        break missingId;
      }

      id = R.id.ly_preview;
      CardView lyPreview = ViewBindings.findChildViewById(rootView, id);
      if (lyPreview == null) {
        break missingId;
      }

      id = R.id.ly_title;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.photo_view;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tv_credits;
      CustomTextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tv_custom_swap;
      CustomTextView tvCustomSwap = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSwap == null) {
        break missingId;
      }

      id = R.id.tv_select_face;
      CustomTextView tvSelectFace = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFace == null) {
        break missingId;
      }

      id = R.id.video_control_view;
      VideoControlView videoControlView = ViewBindings.findChildViewById(rootView, id);
      if (videoControlView == null) {
        break missingId;
      }

      id = R.id.video_view;
      ExoPlayerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityCustomSwapUploadBinding((FrameLayout) rootView, btnAddFace, btnBack,
          btnCustomSwap, creditView, ivFace0, ivFace1, ivFace2, lyAddBubble, lyBottom, lyContainer,
          lyCredits, lyFace, lyPreview, lyTitle, photoView, tvCredits, tvCustomSwap, tvSelectFace,
          videoControlView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
