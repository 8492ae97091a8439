/*
 * Factory side of the tab_title_categories_business binding: every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so the deprecated ones matter only when a component is
 * given explicitly.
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
 * Binding for tab_title_categories_business: the image and video tabs of the bottom bar.
 */
public abstract class TabTitleCategoriesBusinessBinding extends ViewDataBinding {
  protected TabTitleCategoriesBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TabTitleCategoriesBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabTitleCategoriesBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabTitleCategoriesBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the tree comes back unattached, and the parent, if any, only
    // supplies layout parameters; with true the tree is also added to that parent.
    return ViewDataBinding.<TabTitleCategoriesBusinessBinding>inflateInternal(inflater, R.layout.tab_title_categories_business, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TabTitleCategoriesBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabTitleCategoriesBusinessBinding>inflateInternal(inflater, R.layout.tab_title_categories_business, null, false, component);
  }

  public static TabTitleCategoriesBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabTitleCategoriesBusinessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated tab_title_categories_business layout; the cast
    // relies on that layout id selecting this binding class.
    return (TabTitleCategoriesBusinessBinding)bind(component, view, R.layout.tab_title_categories_business);
  }
}
