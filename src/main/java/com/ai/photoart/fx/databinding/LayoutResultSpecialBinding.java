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

public final class LayoutResultSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LayoutResultSpecialLockedHalfBinding layoutLockedHalf;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final LinearLayout subsContainer;

  @NonNull
  public final CustomTextView tvTitle;

  private LayoutResultSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LayoutResultSpecialLockedHalfBinding layoutLockedHalf,
      @NonNull LinearLayout lyTitle, @NonNull LinearLayout subsContainer,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.layoutLockedHalf = layoutLockedHalf;
    this.lyTitle = lyTitle;
    this.subsContainer = subsContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_result_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultSpecialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_locked_half;
      View layoutLockedHalf = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockedHalf == null) {
        break missingId;
      }
      LayoutResultSpecialLockedHalfBinding binding_layoutLockedHalf = LayoutResultSpecialLockedHalfBinding.bind(layoutLockedHalf);

      id = R.id.ly_title;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.subs_container;
      LinearLayout subsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subsContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutResultSpecialBinding((LinearLayout) rootView, container,
          binding_layoutLockedHalf, lyTitle, subsContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "") + missingId);
  }
}
