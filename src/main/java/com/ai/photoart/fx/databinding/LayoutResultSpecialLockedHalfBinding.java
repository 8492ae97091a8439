package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class LayoutResultSpecialLockedHalfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnUnlock;

  @NonNull
  public final CustomTextView tvUnlock;

  @NonNull
  public final CustomTextView tvUnlockFlag;

  private LayoutResultSpecialLockedHalfBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnUnlock, @NonNull CustomTextView tvUnlock,
      @NonNull CustomTextView tvUnlockFlag) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.tvUnlock = tvUnlock;
    this.tvUnlockFlag = tvUnlockFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultSpecialLockedHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultSpecialLockedHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_result_special_locked_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultSpecialLockedHalfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_unlock;
      LinearLayout btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      CustomTextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.tv_unlock_flag;
      CustomTextView tvUnlockFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockFlag == null) {
        break missingId;
      }

      return new LayoutResultSpecialLockedHalfBinding((ConstraintLayout) rootView, btnUnlock,
          tvUnlock, tvUnlockFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "") + missingId);
  }
}
