package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoeditor.fx.R;

public final class ViewItemTextFontBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvTextFont;

  @NonNull
  public final View viewSelectFlag;

  private ViewItemTextFontBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivOnline,
      @NonNull ImageView ivPreview, @NonNull ProgressBar pbDownload, @NonNull TextView tvTextFont,
      @NonNull View viewSelectFlag) {
    this.root = rootView;
    this.ivOnline = ivOnline;
    this.ivPreview = ivPreview;
    this.pbDownload = pbDownload;
    this.tvTextFont = tvTextFont;
    this.viewSelectFlag = viewSelectFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewItemTextFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_text_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemTextFontBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tv_text_font;
      TextView tvTextFont = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFont == null) {
        break missingId;
      }

      id = R.id.view_select_flag;
      View viewSelectFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectFlag == null) {
        break missingId;
      }

      return new ViewItemTextFontBinding((FrameLayout) rootView, ivOnline, ivPreview, pbDownload,
          tvTextFont, viewSelectFlag);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
        "").concat(missingId1));
  }
}
