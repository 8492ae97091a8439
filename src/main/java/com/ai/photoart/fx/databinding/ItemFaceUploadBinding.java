package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.FaceClipImageView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFaceUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivOrigin;

  @NonNull
  public final ShapeableImageView ivPlaceholder;

  @NonNull
  public final FaceClipImageView ivPreview;

  @NonNull
  public final ShapeableImageView ivStroke;

  private ItemFaceUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivOrigin, @NonNull ShapeableImageView ivPlaceholder,
      @NonNull FaceClipImageView ivPreview, @NonNull ShapeableImageView ivStroke) {
    this.rootView = rootView;
    this.ivOrigin = ivOrigin;
    this.ivPlaceholder = ivPlaceholder;
    this.ivPreview = ivPreview;
    this.ivStroke = ivStroke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_face_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_origin;
      ShapeableImageView ivOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivOrigin == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      ShapeableImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      FaceClipImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_stroke;
      ShapeableImageView ivStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivStroke == null) {
        break missingId;
      }

      return new ItemFaceUploadBinding((ConstraintLayout) rootView, ivOrigin, ivPlaceholder,
          ivPreview, ivStroke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
        "").concat(missingId));
  }
}
