/*
 * Exposes the eight views of the item_recommend_banner_ai_video layout as typed fields, among them
 * the root FrameLayout lyRoot, together with a nullable PhotoStyleRecommend item. Static factories
 * either inflate that layout or wrap a view already inflated from it. The overloads without a
 * component pass the default one to those that call ViewDataBinding with the layout id. The
 * subclass supplies setItem, and the field list matches ItemRecommendBannerBinding member for
 * member, though the two refer to different layouts.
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

public abstract class ItemRecommendBannerAiVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnTry;

  @NonNull
  public final ImageView ivFlagAi;

  @NonNull
  public final ImageView ivFlagNew;

  @NonNull
  public final ImageView ivPic;

  /**
   * Refers to the same view as the binding's root, since the subclass passes slot 0 here.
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
   * Written only by the subclass's setItem and returned unchanged by getItem; it is null until
   * set.
   */
  @Bindable
  protected PhotoStyleRecommend item;

  protected ItemRecommendBannerAiVideoBinding(Object _bindingComponent, View _root,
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
   * No parent is given, so the inflated root has no container layout params.
   */
  @NonNull
  public static ItemRecommendBannerAiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the views are added to root; when false, root is used only for
   * layout params.
   */
  @NonNull
  public static ItemRecommendBannerAiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendBannerAiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendBannerAiVideoBinding>inflateInternal(inflater, R.layout.item_recommend_banner_ai_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRecommendBannerAiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendBannerAiVideoBinding>inflateInternal(inflater, R.layout.item_recommend_banner_ai_video, null, false, component);
  }

  /**
   * Wraps an existing view from this layout rather than inflating one.
   */
  public static ItemRecommendBannerAiVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendBannerAiVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRecommendBannerAiVideoBinding)bind(component, view, R.layout.item_recommend_banner_ai_video);
  }
}
