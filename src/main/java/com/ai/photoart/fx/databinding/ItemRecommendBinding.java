/*
 * Declares the binding for the recommend keyword item: a single CustomTextView plus a bindable
 * String item that subclasses assign through setItem. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.item_recommend, and the bind overloads call the
 * base bind with the same layout id. Overloads without a component argument pass DataBindingUtil's
 * default component on to the deprecated overloads.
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

import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

/**
 * Binding for item_recommend: a recommended prompt keyword; the item is bound to the text.
 */
public abstract class ItemRecommendBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvRecommend;

  /**
   * Backs getItem; written only by a subclass, through setItem.
   */
  @Bindable
  protected String item;

  /**
   * _localFieldCount goes to the base class; tvRecommend is kept as given.
   */
  protected ItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRecommend = tvRecommend;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return item;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, null unless set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the item view is not added to it.
    return ViewDataBinding.<ItemRecommendBinding>inflateInternal(inflater, R.layout.item_recommend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view gets no container layout params.
    return ViewDataBinding.<ItemRecommendBinding>inflateInternal(inflater, R.layout.item_recommend, null, false, component);
  }

  public static ItemRecommendBinding bind(@NonNull View view) {
    // Binds using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of an inflated item_recommend.
    return (ItemRecommendBinding)bind(component, view, R.layout.item_recommend);
  }
}
