/*
 * Holds typed references to the icon and title views of the item_popup_enum layout and a nullable
 * PopEnumItem, with static factories that inflate that layout or wrap a view already inflated from
 * it. The shorter factory overloads fill in the default binding component and delegate to the
 * longer ones, which pass R.layout.item_popup_enum to ViewDataBinding. setItem is left to the
 * subclass.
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

import com.ai.photoart.fx.beans.PopEnumItem;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public abstract class ItemPopupEnumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Set only through the subclass's setItem and returned as is by getItem; it is null until set.
   */
  @Bindable
  protected PopEnumItem item;

  protected ItemPopupEnumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable PopEnumItem item);

  @Nullable
  public PopEnumItem getItem() {
    return item;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params.
   */
  @NonNull
  public static ItemPopupEnumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the views are added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static ItemPopupEnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPopupEnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopupEnumBinding>inflateInternal(inflater, R.layout.item_popup_enum, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPopupEnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPopupEnumBinding>inflateInternal(inflater, R.layout.item_popup_enum, null, false, component);
  }

  public static ItemPopupEnumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopupEnumBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPopupEnumBinding)bind(component, view, R.layout.item_popup_enum);
  }
}
