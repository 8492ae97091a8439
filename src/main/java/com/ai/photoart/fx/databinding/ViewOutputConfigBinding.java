package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class ViewOutputConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView aspectRatioRecyclerView;

  @NonNull
  public final RecyclerView durationRecyclerView;

  @NonNull
  public final LinearLayout lyAspectRatio;

  @NonNull
  public final LinearLayout lyDuration;

  @NonNull
  public final LinearLayout lyResolution;

  @NonNull
  public final RecyclerView resolutionRecyclerView;

  @NonNull
  public final CustomTextView tvTitleAspectRatio;

  @NonNull
  public final CustomTextView tvTitleDuration;

  @NonNull
  public final CustomTextView tvTitleResolution;

  private ViewOutputConfigBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView aspectRatioRecyclerView, @NonNull RecyclerView durationRecyclerView,
      @NonNull LinearLayout lyAspectRatio, @NonNull LinearLayout lyDuration,
      @NonNull LinearLayout lyResolution, @NonNull RecyclerView resolutionRecyclerView,
      @NonNull CustomTextView tvTitleAspectRatio, @NonNull CustomTextView tvTitleDuration,
      @NonNull CustomTextView tvTitleResolution) {
    this.root = rootView;
    this.aspectRatioRecyclerView = aspectRatioRecyclerView;
    this.durationRecyclerView = durationRecyclerView;
    this.lyAspectRatio = lyAspectRatio;
    this.lyDuration = lyDuration;
    this.lyResolution = lyResolution;
    this.resolutionRecyclerView = resolutionRecyclerView;
    this.tvTitleAspectRatio = tvTitleAspectRatio;
    this.tvTitleDuration = tvTitleDuration;
    this.tvTitleResolution = tvTitleResolution;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewOutputConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOutputConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_output_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOutputConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.aspect_ratio_recycler_view;
      RecyclerView aspectRatioRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioRecyclerView == null) {
        break missingId;
      }

      id = R.id.duration_recycler_view;
      RecyclerView durationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (durationRecyclerView == null) {
        break missingId;
      }

      id = R.id.ly_aspect_ratio;
      LinearLayout lyAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (lyAspectRatio == null) {
        break missingId;
      }

      id = R.id.ly_duration;
      LinearLayout lyDuration = ViewBindings.findChildViewById(rootView, id);
      if (lyDuration == null) {
        break missingId;
      }

      id = R.id.ly_resolution;
      LinearLayout lyResolution = ViewBindings.findChildViewById(rootView, id);
      if (lyResolution == null) {
        break missingId;
      }

      id = R.id.resolution_recycler_view;
      RecyclerView resolutionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resolutionRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title_aspect_ratio;
      CustomTextView tvTitleAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAspectRatio == null) {
        break missingId;
      }

      id = R.id.tv_title_duration;
      CustomTextView tvTitleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDuration == null) {
        break missingId;
      }

      id = R.id.tv_title_resolution;
      CustomTextView tvTitleResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleResolution == null) {
        break missingId;
      }

      return new ViewOutputConfigBinding((LinearLayout) rootView, aspectRatioRecyclerView,
          durationRecyclerView, lyAspectRatio, lyDuration, lyResolution, resolutionRecyclerView,
          tvTitleAspectRatio, tvTitleDuration, tvTitleResolution);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
        "").concat(missingId1));
  }
}
