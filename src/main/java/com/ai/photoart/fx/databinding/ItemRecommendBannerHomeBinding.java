/*
 * Declares the binding for the home banner page, which exposes only its picture ImageView and has
 * no bindable variable. The inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.item_recommend_banner_home. The bind overloads call the base bind with the same layout
 * id. Overloads without a component argument pass DataBindingUtil's default component, so every
 * path ends in one of the two deprecated methods.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoeditor.fx.R;

/**
 * Binding for item_recommend_banner_home: a page of the home banner.
 */
public abstract class ItemRecommendBannerHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  /**
   * _localFieldCount goes to the base class; ivPic is kept as given.
   */
  protected ItemRecommendBannerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
  }

  @NonNull
  public static ItemRecommendBannerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, null unless one was set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecommendBannerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendBannerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the page is sized by root's layout params but not added to root.
    return ViewDataBinding.<ItemRecommendBannerHomeBinding>inflateInternal(inflater, R.layout.item_recommend_banner_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRecommendBannerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view carries no layout params from a container.
    return ViewDataBinding.<ItemRecommendBannerHomeBinding>inflateInternal(inflater, R.layout.item_recommend_banner_home, null, false, component);
  }

  public static ItemRecommendBannerHomeBinding bind(@NonNull View view) {
    // Binds using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendBannerHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of an inflated item_recommend_banner_home.
    return (ItemRecommendBannerHomeBinding)bind(component, view, R.layout.item_recommend_banner_home);
  }
}
