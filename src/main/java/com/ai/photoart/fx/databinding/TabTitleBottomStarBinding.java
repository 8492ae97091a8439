/*
 * Gives typed entry points for the tab_title_bottom_star layout, which exposes no view fields and
 * no variables. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.tab_title_bottom_star, using the default DataBindingComponent when none is given. bind
 * wraps a view already inflated from that layout.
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
 * Binding for tab_title_bottom_star: the face swap tab of the bottom bar.
 */
public abstract class TabTitleBottomStarBinding extends ViewDataBinding {
  /**
   * TabTitleBottomStarBindingImpl passes 0 here, since the layout has nothing to observe.
   */
  protected TabTitleBottomStarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TabTitleBottomStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabTitleBottomStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabTitleBottomStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<TabTitleBottomStarBinding>inflateInternal(inflater, R.layout.tab_title_bottom_star, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TabTitleBottomStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabTitleBottomStarBinding>inflateInternal(inflater, R.layout.tab_title_bottom_star, null, false, component);
  }

  public static TabTitleBottomStarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabTitleBottomStarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tab_title_bottom_star layout for the lookup by layout id to yield
    // this type.
    return (TabTitleBottomStarBinding)bind(component, view, R.layout.tab_title_bottom_star);
  }
}
