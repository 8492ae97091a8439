/*
 * Exposes the eight views of the item_recommend_banner layout as typed fields, including the root
 * FrameLayout lyRoot, plus a nullable PhotoStyleRecommend item. Static factories inflate
 * R.layout.item_recommend_banner or wrap a view already inflated from it. The component-free
 * overloads delegate through the default binding component. Subclasses supply setItem, and the
 * fields and factories mirror ItemRecommendBannerAiVideoBinding but name a different layout id.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public abstract class ItemRecommendBannerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnTry;

  @NonNull
  public final ImageView ivFlagAi;

  @NonNull
  public final ImageView ivFlagNew;

  @NonNull
  public final ImageView ivPic;

  /**
   * Holds the root view itself; the subclass fills it from slot 0 of the mapped array.
   */
  @NonNull
  public final FrameLayout lyRoot;

  @NonNull
  public final CustomTextView tvButton;

  @NonNull
  public final CustomTextView tvIntro;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Set only via the subclass's setItem and returned as is by getItem; it is null until set.
   */
  @Bindable
  protected PhotoStyleRecommend item;

  protected ItemRecommendBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnTry, ImageView ivFlagAi, ImageView ivFlagNew,
      ImageView ivPic, FrameLayout lyRoot, CustomTextView tvButton, CustomTextView tvIntro,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTry = btnTry;
    this.ivFlagAi = ivFlagAi;
    this.ivFlagNew = ivFlagNew;
    this.ivPic = ivPic;
    this.lyRoot = lyRoot;
    this.tvButton = tvButton;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable PhotoStyleRecommend item);

  @Nullable
  public PhotoStyleRecommend getItem() {
    return item;
  }

  /**
   * Inflates without a parent, so no container layout params are applied.
   */
  @NonNull
  public static ItemRecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true the views join root; if false, root just supplies layout params.
   */
  @NonNull
  public static ItemRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendBannerBinding>inflateInternal(inflater, R.layout.item_recommend_banner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendBannerBinding>inflateInternal(inflater, R.layout.item_recommend_banner, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of creating one.
   */
  public static ItemRecommendBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendBannerBinding)bind(component, view, R.layout.item_recommend_banner);
  }
}
