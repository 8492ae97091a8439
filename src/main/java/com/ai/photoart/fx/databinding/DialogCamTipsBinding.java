package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class DialogCamTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CustomTextView btnOk;

  @NonNull
  public final LinearLayout lyWarning;

  @NonNull
  public final CustomTextView tvPhotoLimit;

  @NonNull
  public final CustomTextView tvVideoLimit;

  private DialogCamTipsBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView btnOk,
      @NonNull LinearLayout lyWarning, @NonNull CustomTextView tvPhotoLimit,
      @NonNull CustomTextView tvVideoLimit) {
    this.root = rootView;
    this.btnOk = btnOk;
    this.lyWarning = lyWarning;
    this.tvPhotoLimit = tvPhotoLimit;
    this.tvVideoLimit = tvVideoLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCamTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCamTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cam_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCamTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      CustomTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ly_warning;
      LinearLayout lyWarning = ViewBindings.findChildViewById(rootView, id);
      if (lyWarning == null) {
        break missingId;
      }

      id = R.id.tv_photo_limit;
      CustomTextView tvPhotoLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoLimit == null) {
        break missingId;
      }

      id = R.id.tv_video_limit;
      CustomTextView tvVideoLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLimit == null) {
        break missingId;
      }

      return new DialogCamTipsBinding((LinearLayout) rootView, btnOk, lyWarning, tvPhotoLimit,
          tvVideoLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
  }
}
