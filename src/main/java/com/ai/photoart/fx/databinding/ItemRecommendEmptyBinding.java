/*
 * Data-binding class for the item_recommend_empty layout. The layout has no views that need
 * fields, only one bindable PhotoStyleRecommend variable. Each static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(). Callers get the
 * binding back as this abstract type and hand it an item through setItem;
 * ItemRecommendEmptyBindingImpl decides what assignment and rebinding do.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoeditor.fx.R;

public abstract class ItemRecommendEmptyBinding extends ViewDataBinding {
  /**
   * Current item, read through getItem and written by the subclass in setItem; it is null until an
   * item is assigned.
   */
  @Bindable
  protected PhotoStyleRecommend mItem;

  protected ItemRecommendEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass; the parameter is nullable, so passing null is allowed and
   * replaces any stored item.
   */
  public abstract void setItem(@Nullable PhotoStyleRecommend item);

  @Nullable
  public PhotoStyleRecommend getItem() {
    return mItem;
  }

  /**
   * Inflates with no parent: root is null and attachToRoot is false, so the returned root view is
   * detached and gets no layout params generated from a container.
   */
  @NonNull
  public static ItemRecommendEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRecommendEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // inflateInternal inflates the layout through the data binding library and returns the binding
    // created for it; the type argument only fixes the static return type.
    return ViewDataBinding.<ItemRecommendEmptyBinding>inflateInternal(inflater, R.layout.item_recommend_empty, null, false, _bindingComponent);
  }

  /**
   * Use this overload inside a container. Passing the parent lets the root's layout params be
   * generated, and attachToRoot decides whether the view is also added to it now.
   */
  @NonNull
  public static ItemRecommendEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRecommendEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemRecommendEmptyBinding>inflateInternal(inflater, R.layout.item_recommend_empty, root, attachToRoot, _bindingComponent);
  }

  /**
   * Binds an already inflated view instead of inflating one. The view must come from
   * item_recommend_empty for the lookup to produce this binding.
   */
  public static ItemRecommendEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemRecommendEmptyBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast relies on the binding the library creates for this layout id being of this type.
    return (ItemRecommendEmptyBinding)bind(_bindingComponent, view, R.layout.item_recommend_empty);
  }
}
