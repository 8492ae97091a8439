/*
 * Declares the typed views of the item_share layout, an ImageView icon and a CustomTextView name,
 * along with a ShareItemModel item, and gives static ways to obtain an instance. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.item_share, using the default
 * DataBindingComponent when none is given. bind wraps a view that was already inflated from that
 * layout. Subclasses decide how setItem stores the item, and getItem returns the field as last
 * set.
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

import com.ai.photoart.fx.beans.ShareItemModel;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

/**
 * Binding for item_share: a share target.
 */
public abstract class ItemShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomTextView tvName;

  @Bindable
  protected ShareItemModel item;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views arrive
   * already looked up by the subclass.
   */
  protected ItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, CustomTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable ShareItemModel item);

  @Nullable
  public ShareItemModel getItem() {
    return item;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow the usual LayoutInflater rules: with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShareBinding>inflateInternal(inflater, R.layout.item_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShareBinding>inflateInternal(inflater, R.layout.item_share, null, false, component);
  }

  public static ItemShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_share layout for the lookup by layout id to yield this
    // type.
    return (ItemShareBinding)bind(component, view, R.layout.item_share);
  }
}
