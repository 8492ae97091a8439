/*
 * Data-binding class for item_recommend_new_style_list. It exposes the layout's LinearLayout and
 * its RecyclerView as final fields, plus one bindable PhotoStyleRecommend variable. The static
 * inflate and bind overloads pass this layout id to ViewDataBinding, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given. The view fields are set once
 * in the constructor, so a caller can hold the binding and reach the list directly; nothing here
 * sets up its adapter or layout manager.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoeditor.fx.R;

public abstract class ItemRecommendNewStyleListBinding extends ViewDataBinding {
  /**
   * Root of the layout. It is final and non-null, so it stays the same view for the binding's
   * life.
   */
  @NonNull
  public final LinearLayout lyRoot;

  /**
   * The list view inside the root, handed in by the subclass from its mapped view array.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected PhotoStyleRecommend mItem;

  /**
   * Protected, so only subclasses create instances. The local field count goes to the base class,
   * which uses it to size its observer slots.
   */
  protected ItemRecommendNewStyleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lyRoot, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyRoot = lyRoot;
    this.recyclerView = recyclerView;
  }

  /**
   * Subclass hook for assigning the item; null is accepted.
   */
  public abstract void setItem(@Nullable PhotoStyleRecommend item);

  @Nullable
  public PhotoStyleRecommend getItem() {
    return mItem;
  }

  /**
   * Inflates detached, with a null parent and no attaching, using the default component.
   */
  @NonNull
  public static ItemRecommendNewStyleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRecommendNewStyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // This follows the same path as the other inflate overloads, but with no parent to generate
    // layout params from.
    return ViewDataBinding.<ItemRecommendNewStyleListBinding>inflateInternal(inflater, R.layout.item_recommend_new_style_list, null, false, _bindingComponent);
  }

  /**
   * Pass the list's parent here so the root gets proper layout params. Keep attachToRoot false
   * when a RecyclerView adapter will attach the view itself.
   */
  @NonNull
  public static ItemRecommendNewStyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRecommendNewStyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemRecommendNewStyleListBinding>inflateInternal(inflater, R.layout.item_recommend_new_style_list, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static ItemRecommendNewStyleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemRecommendNewStyleListBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Returns the binding the library creates for this layout id, cast to this type.
    return (ItemRecommendNewStyleListBinding)bind(_bindingComponent, view, R.layout.item_recommend_new_style_list);
  }
}
