/*
 * Binding for the item_brush layout. It exposes no views and no variables, so it mainly gives
 * callers a typed way to inflate or bind that layout and reach its root. Every inflate path goes
 * through ViewDataBinding.inflateInternal with R.layout.item_brush. The shorter overloads fill in
 * the default component, and the inflater-only form also passes a null parent.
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
 * Binding for item_brush: a brush of the editor.
 */
public abstract class ItemBrushBinding extends ViewDataBinding {
  /**
   * Takes no views, because the layout has no id-mapped views.
   */
  protected ItemBrushBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemBrushBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Give the parent here when the item needs that parent's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBrushBinding>inflateInternal(inflater, R.layout.item_brush, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBrushBinding>inflateInternal(inflater, R.layout.item_brush, null, false, component);
  }

  public static ItemBrushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBrushBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_brush, because that id is what the base bind
    // uses.
    return (ItemBrushBinding)bind(component, view, R.layout.item_brush);
  }
}
