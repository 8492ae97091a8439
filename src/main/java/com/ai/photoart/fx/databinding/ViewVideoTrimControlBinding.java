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
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class ViewVideoTrimControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnVideoMute;

  @NonNull
  public final ImageView btnVideoPlay;

  @NonNull
  public final ImageView btnVideoPlayBig;

  @NonNull
  public final CustomTextView tvVideoProgress;

  private ViewVideoTrimControlBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnVideoMute, @NonNull ImageView btnVideoPlay,
      @NonNull ImageView btnVideoPlayBig, @NonNull CustomTextView tvVideoProgress) {
    this.rootView = rootView;
    this.btnVideoMute = btnVideoMute;
    this.btnVideoPlay = btnVideoPlay;
    this.btnVideoPlayBig = btnVideoPlayBig;
    this.tvVideoProgress = tvVideoProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoTrimControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoTrimControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_video_trim_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoTrimControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_video_mute;
      ImageView btnVideoMute = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoMute == null) {
        break missingId;
      }

      id = R.id.btn_video_play;
      ImageView btnVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoPlay == null) {
        break missingId;
      }

      id = R.id.btn_video_play_big;
      ImageView btnVideoPlayBig = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoPlayBig == null) {
        break missingId;
      }

      id = R.id.tv_video_progress;
      CustomTextView tvVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoProgress == null) {
        break missingId;
      }

      return new ViewVideoTrimControlBinding((FrameLayout) rootView, btnVideoMute, btnVideoPlay,
          btnVideoPlayBig, tvVideoProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
        .concat(missingId));
  }
}
