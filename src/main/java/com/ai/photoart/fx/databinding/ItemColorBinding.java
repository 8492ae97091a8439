/*
 * Gives typed access to the two image views of item_color and holds one bindable ColorItem. The
 * static inflate and bind methods all resolve R.layout.item_color through ViewDataBinding, using
 * the default binding component when the caller gives none. The subclass implements setColorItem.
 * getColorItem returns the last stored item, or null before any item is set.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoeditor.fx.R;
import com.velritia.collage.view.compose.color.ColorItem;

/**
 * Binding for item_color: a colour swatch of the text editor.
 */
public abstract class ItemColorBinding extends ViewDataBinding {
  /**
   * The view with id iv_color. It is assigned once in the constructor.
   */
  @NonNull
  public final ImageView ivColor;

  /**
   * The view with id iv_selected. It is assigned once, like ivColor.
   */
  @NonNull
  public final ImageView ivSelected;

  @Bindable
  protected ColorItem colorItem;

  /**
   * ivColor comes before ivSelected. Both are ImageViews, so passing them in the wrong order would
   * compile but swap the fields.
   */
  protected ItemColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivColor, ImageView ivSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivColor = ivColor;
    this.ivSelected = ivSelected;
  }

  /**
   * Implemented by the subclass, which also routes setVariable id 1 here.
   */
  public abstract void setColorItem(@Nullable ColorItem colorItem);

  @Nullable
  public ColorItem getColorItem() {
    return colorItem;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the swatch comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the parent to get its layout params applied to the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemColorBinding>inflateInternal(inflater, R.layout.item_color, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemColorBinding>inflateInternal(inflater, R.layout.item_color, null, false, component);
  }

  public static ItemColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_color, because that is the layout id passed to the base bind.
    return (ItemColorBinding)bind(component, view, R.layout.item_color);
  }
}
