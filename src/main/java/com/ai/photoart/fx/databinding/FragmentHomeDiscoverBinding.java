package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomEditView;
import com.ai.photoeditor.fx.R;

public final class FragmentHomeDiscoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView btnGenerate;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout lyInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomEditView tvInputPlaceHold;

  private FragmentHomeDiscoverBinding(@NonNull FrameLayout rootView_,
      @NonNull ImageView btnGenerate, @NonNull ImageView ivImage, @NonNull LinearLayout lyInput,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootView,
      @NonNull CustomEditView tvInputPlaceHold) {
    this.rootView_ = rootView_;
    this.btnGenerate = btnGenerate;
    this.ivImage = ivImage;
    this.lyInput = lyInput;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.tvInputPlaceHold = tvInputPlaceHold;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDiscoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_generate;
      ImageView btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ly_input;
      LinearLayout lyInput = ViewBindings.findChildViewById(rootView, id);
      if (lyInput == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.tv_input_place_hold;
      CustomEditView tvInputPlaceHold = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPlaceHold == null) {
        break missingId;
      }

      return new FragmentHomeDiscoverBinding((FrameLayout) rootView, btnGenerate, ivImage, lyInput,
          recyclerView, rootView2, tvInputPlaceHold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(
        "", "").concat(missingId));
  }
}
