package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoeditor.fx.R;

public abstract class HeaderDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootContainer;

  protected HeaderDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, FrameLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
  }

  @NonNull
  public static HeaderDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderDiscoverBinding>inflateInternal(inflater, R.layout.header_discover, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderDiscoverBinding>inflateInternal(inflater, R.layout.header_discover, null, false, component);
  }

  public static HeaderDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderDiscoverBinding)bind(component, view, R.layout.header_discover);
  }
}
