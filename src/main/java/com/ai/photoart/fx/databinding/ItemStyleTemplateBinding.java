/*
 * Declares the typed views of the item_style_template layout, a CardView root holding a
 * FrameLayout content area, a CustomTextView name and a stroke View, together with a PhotoStyle
 * item. The static inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.item_style_template, using the default DataBindingComponent when none is given. bind
 * wraps a view already inflated from that layout. setItem is left to subclasses, and getItem
 * returns the field.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

/**
 * Binding for item_style_template: a style template of the photo-to-video screen.
 */
public abstract class ItemStyleTemplateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  /**
   * This is the root view of the inflated layout.
   */
  @NonNull
  public final CardView lyRoot;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final View viewStroke;

  /**
   * Null until setItem stores a style.
   */
  @Bindable
  protected PhotoStyle item;

  /**
   * lyRoot is passed alongside the child views, so the subclass must give the CardView root as the
   * second view argument.
   */
  protected ItemStyleTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, CardView lyRoot, CustomTextView tvName, View viewStroke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.lyRoot = lyRoot;
    this.tvName = tvName;
    this.viewStroke = viewStroke;
  }

  public abstract void setItem(@Nullable PhotoStyle item);

  @Nullable
  public PhotoStyle getItem() {
    return item;
  }

  @NonNull
  public static ItemStyleTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStyleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates without a component argument; root and attachToRoot follow LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStyleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStyleTemplateBinding>inflateInternal(inflater, R.layout.item_style_template, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemStyleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is not in any container.
    return ViewDataBinding.<ItemStyleTemplateBinding>inflateInternal(inflater, R.layout.item_style_template, null, false, component);
  }

  public static ItemStyleTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStyleTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_style_template layout for the lookup by layout id to yield
    // this type.
    return (ItemStyleTemplateBinding)bind(component, view, R.layout.item_style_template);
  }
}
