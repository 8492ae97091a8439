package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoeditor.fx.R;

public abstract class ViewBtnSeeAllBinding extends ViewDataBinding {
  protected ViewBtnSeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewBtnSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBtnSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBtnSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBtnSeeAllBinding>inflateInternal(inflater, R.layout.view_btn_see_all, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewBtnSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBtnSeeAllBinding>inflateInternal(inflater, R.layout.view_btn_see_all, null, false, component);
  }

  public static ViewBtnSeeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBtnSeeAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBtnSeeAllBinding)bind(component, view, R.layout.view_btn_see_all);
  }
}
