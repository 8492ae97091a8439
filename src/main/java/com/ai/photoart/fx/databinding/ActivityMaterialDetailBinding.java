package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class ActivityMaterialDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final FrameLayout topNav;

  @NonNull
  public final CustomTextView tvLib;

  private ActivityMaterialDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull RelativeLayout fragmentContainer,
      @NonNull FrameLayout topNav, @NonNull CustomTextView tvLib) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fragmentContainer = fragmentContainer;
    this.topNav = topNav;
    this.tvLib = tvLib;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_material_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      RelativeLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.top_nav;
      FrameLayout topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.tv_lib;
      CustomTextView tvLib = ViewBindings.findChildViewById(rootView, id);
      if (tvLib == null) {
        break missingId;
      }

      return new ActivityMaterialDetailBinding((RelativeLayout) rootView, btnBack,
          fragmentContainer, topNav, tvLib);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
            "").concat(missingId));
  }
}
