package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.velritia.collage.view.RoundImageView;

public final class ViewGroupMaterialLandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final RoundImageView ivMainView;

  @NonNull
  public final ImageView ivNewFlag;

  @NonNull
  public final ImageView ivRateFlag;

  @NonNull
  public final CustomTextView tvCount;

  @NonNull
  public final CustomTextView tvDownload;

  @NonNull
  public final CustomTextView tvName;

  private ViewGroupMaterialLandBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnDownload, @NonNull RoundImageView ivMainView,
      @NonNull ImageView ivNewFlag, @NonNull ImageView ivRateFlag, @NonNull CustomTextView tvCount,
      @NonNull CustomTextView tvDownload, @NonNull CustomTextView tvName) {
    this.root = rootView;
    this.btnDownload = btnDownload;
    this.ivMainView = ivMainView;
    this.ivNewFlag = ivNewFlag;
    this.ivRateFlag = ivRateFlag;
    this.tvCount = tvCount;
    this.tvDownload = tvDownload;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewGroupMaterialLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupMaterialLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_group_material_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupMaterialLandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_download;
      LinearLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.iv_main_view;
      RoundImageView ivMainView = ViewBindings.findChildViewById(rootView, id);
      if (ivMainView == null) {
        break missingId;
      }

      id = R.id.iv_new_flag;
      ImageView ivNewFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivNewFlag == null) {
        break missingId;
      }

      id = R.id.iv_rate_flag;
      ImageView ivRateFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivRateFlag == null) {
        break missingId;
      }

      id = R.id.tv_count;
      CustomTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_download;
      CustomTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewGroupMaterialLandBinding((FrameLayout) rootView, btnDownload, ivMainView,
          ivNewFlag, ivRateFlag, tvCount, tvDownload, tvName);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
        "").concat(missingId1));
  }
}
