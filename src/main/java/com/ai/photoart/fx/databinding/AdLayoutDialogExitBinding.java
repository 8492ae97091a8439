package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoeditor.fx.R;
import com.vellaria.ad.view.NativeView;

public final class AdLayoutDialogExitBinding implements ViewBinding {
  @NonNull
  private final NativeView rootView;

  @NonNull
  public final NativeView nativeView;

  private AdLayoutDialogExitBinding(@NonNull NativeView rootView,
      @NonNull NativeView nativeView) {
    this.rootView = rootView;
    this.nativeView = nativeView;
  }

  @Override
  @NonNull
  public NativeView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLayoutDialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLayoutDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_layout_dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdLayoutDialogExitBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("", ""));
    }

    NativeView nativeView = (NativeView) rootView;

    return new AdLayoutDialogExitBinding((NativeView) rootView, nativeView);
  }
}
