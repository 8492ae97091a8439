/*
 * Creates the tab_title_library binding either by inflating the layout or by attaching to an
 * existing view. All inflate forms reach ViewDataBinding.inflateInternal with
 * R.layout.tab_title_library, bind reaches ViewDataBinding.bind, and the forms without a component
 * use DataBindingUtil.getDefaultComponent().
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
 * Binding for tab_title_library: the templates tab of the bottom bar.
 */
public abstract class TabTitleLibraryBinding extends ViewDataBinding {
  protected TabTitleLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TabTitleLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabTitleLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A given root only lends layout parameters unless attachToRoot is true, in which case the
    // tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabTitleLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabTitleLibraryBinding>inflateInternal(inflater, R.layout.tab_title_library, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TabTitleLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabTitleLibraryBinding>inflateInternal(inflater, R.layout.tab_title_library, null, false, component);
  }

  public static TabTitleLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabTitleLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root view of an inflated tab_title_library layout fits; the cast assumes that
    // layout id yields this binding class.
    return (TabTitleLibraryBinding)bind(component, view, R.layout.tab_title_library);
  }
}
