/*
 * Declares the binding for a recommend banner whose texts sit on the left. It exposes seven views:
 * the try button container, two flag images, the picture, and three texts for the button, intro
 * and title. No bindable variable is declared. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.item_recommend_banner_left_info, and the bind
 * overloads call the base bind with that id. Overloads lacking a component argument pass
 * DataBindingUtil's default component.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

/**
 * Binding for item_recommend_banner_left_info: a recommend banner with its texts on the left.
 */
public abstract class ItemRecommendBannerLeftInfoBinding extends ViewDataBinding {
  /**
   * Container for the try button; tvButton is a separate reference to its text.
   */
  @NonNull
  public final LinearLayout btnTry;

  @NonNull
  public final ImageView ivFlagAi;

  @NonNull
  public final ImageView ivFlagNew;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final CustomTextView tvButton;

  @NonNull
  public final CustomTextView tvIntro;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * _localFieldCount goes to the base class; the seven views are kept in the public finals in
   * argument order.
   */
  protected ItemRecommendBannerLeftInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnTry, ImageView ivFlagAi, ImageView ivFlagNew, ImageView ivPic,
      CustomTextView tvButton, CustomTextView tvIntro, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTry = btnTry;
    this.ivFlagAi = ivFlagAi;
    this.ivFlagNew = ivFlagNew;
    this.ivPic = ivPic;
    this.tvButton = tvButton;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemRecommendBannerLeftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecommendBannerLeftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendBannerLeftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root provides layout params only and the banner is not added to it.
    return ViewDataBinding.<ItemRecommendBannerLeftInfoBinding>inflateInternal(inflater, R.layout.item_recommend_banner_left_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRecommendBannerLeftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so no container layout params are applied.
    return ViewDataBinding.<ItemRecommendBannerLeftInfoBinding>inflateInternal(inflater, R.layout.item_recommend_banner_left_info, null, false, component);
  }

  public static ItemRecommendBannerLeftInfoBinding bind(@NonNull View view) {
    // Binds using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendBannerLeftInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of an inflated item_recommend_banner_left_info.
    return (ItemRecommendBannerLeftInfoBinding)bind(component, view, R.layout.item_recommend_banner_left_info);
  }
}
