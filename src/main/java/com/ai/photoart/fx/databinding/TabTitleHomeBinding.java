/*
 * Entry points that create or attach the tab_title_home binding. Each inflate overload delegates
 * down to ViewDataBinding.inflateInternal with R.layout.tab_title_home, and bind delegates to
 * ViewDataBinding.bind; the short forms fill in DataBindingUtil.getDefaultComponent() for the
 * component.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoeditor.fx.R;

/**
 * Binding for tab_title_home: the home tab of the bottom bar.
 */
public abstract class TabTitleHomeBinding extends ViewDataBinding {
  protected TabTitleHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TabTitleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload with the default component: no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabTitleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabTitleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root at once; false returns it detached, using root only
    // for layout parameters.
    return ViewDataBinding.<TabTitleHomeBinding>inflateInternal(inflater, R.layout.tab_title_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TabTitleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabTitleHomeBinding>inflateInternal(inflater, R.layout.tab_title_home, null, false, component);
  }

  public static TabTitleHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabTitleHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a tab_title_home layout; the cast depends on that layout id
    // resolving to this binding class.
    return (TabTitleHomeBinding)bind(component, view, R.layout.tab_title_home);
  }
}
