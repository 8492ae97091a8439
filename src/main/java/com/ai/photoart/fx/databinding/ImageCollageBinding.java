package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoeditor.fx.R;
import com.velritia.collage.view.imagezoom.TRoundImageViewLayout;

public final class ImageCollageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout collageLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final TRoundImageViewLayout troundImageView;

  private ImageCollageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout collageLayout,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageBackground,
      @NonNull TRoundImageViewLayout troundImageView) {
    this.rootView = rootView;
    this.collageLayout = collageLayout;
    this.frameLayout = frameLayout;
    this.imageBackground = imageBackground;
    this.troundImageView = troundImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCollageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_collage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCollageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.CollageLayout;
      FrameLayout collageLayout = ViewBindings.findChildViewById(rootView, id);
      if (collageLayout == null) {
        break missingId;
      }

      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.troundimageviewlayout;
      TRoundImageViewLayout troundImageView = ViewBindings.findChildViewById(rootView, id);
      if (troundImageView == null) {
        break missingId;
      }

      return new ImageCollageBinding((FrameLayout) rootView, collageLayout, frameLayout,
          imageBackground, troundImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
