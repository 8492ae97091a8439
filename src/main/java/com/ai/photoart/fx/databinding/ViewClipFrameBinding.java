package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoart.fx.widget.MaskView;
import com.ai.photoeditor.fx.R;

public final class ViewClipFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnClipLeft;

  @NonNull
  public final FrameLayout btnClipRight;

  @NonNull
  public final FrameLayout btnPlayProgress;

  @NonNull
  public final MaskView maskView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvClipLeft;

  @NonNull
  public final CustomTextView tvClipRight;

  private ViewClipFrameBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout btnClipLeft,
      @NonNull FrameLayout btnClipRight, @NonNull FrameLayout btnPlayProgress,
      @NonNull MaskView maskView, @NonNull RecyclerView recyclerView,
      @NonNull CustomTextView tvClipLeft, @NonNull CustomTextView tvClipRight) {
    this.rootView = rootView;
    this.btnClipLeft = btnClipLeft;
    this.btnClipRight = btnClipRight;
    this.btnPlayProgress = btnPlayProgress;
    this.maskView = maskView;
    this.recyclerView = recyclerView;
    this.tvClipLeft = tvClipLeft;
    this.tvClipRight = tvClipRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClipFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClipFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_clip_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClipFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_clip_left;
      FrameLayout btnClipLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnClipLeft == null) {
        break missingId;
      }

      id = R.id.btn_clip_right;
      FrameLayout btnClipRight = ViewBindings.findChildViewById(rootView, id);
      if (btnClipRight == null) {
        break missingId;
      }

      id = R.id.btn_play_progress;
      FrameLayout btnPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayProgress == null) {
        break missingId;
      }

      id = R.id.mask_view;
      MaskView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_clip_left;
      CustomTextView tvClipLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvClipLeft == null) {
        break missingId;
      }

      id = R.id.tv_clip_right;
      CustomTextView tvClipRight = ViewBindings.findChildViewById(rootView, id);
      if (tvClipRight == null) {
        break missingId;
      }

      return new ViewClipFrameBinding((RelativeLayout) rootView, btnClipLeft, btnClipRight,
          btnPlayProgress, maskView, recyclerView, tvClipLeft, tvClipRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
