package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoeditor.fx.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class FragmentPictureZoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView resultImage;

  @NonNull
  public final FrameLayout rootLayout;

  private FragmentPictureZoomBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView resultImage, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.resultImage = resultImage;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_picture_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureZoomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.result_image;
      PhotoView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      FrameLayout rootLayout = (FrameLayout) rootView;

      return new FragmentPictureZoomBinding((FrameLayout) rootView, resultImage, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
