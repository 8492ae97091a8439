/*
 * Data-binding class for item_recommend_portrait_banner. The layout has a CardView root holding an
 * image, a CustomTextView title and two more image views, each exposed as a final field, plus one
 * bindable PhotoStyleRecommend variable. The inflate and bind overloads all end in ViewDataBinding
 * calls with this layout id, using the default component unless one is given. The fields are fixed
 * at construction from the subclass's mapped view array, so callers can update the views directly
 * through them.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public abstract class ItemRecommendPortraitBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFlagAi;

  @NonNull
  public final ImageView ivFlagNew;

  @NonNull
  public final ImageView ivPic;

  /**
   * The CardView root. Constructor parameters list views in name order, not layout order, so
   * lyRoot comes fourth.
   */
  @NonNull
  public final CardView lyRoot;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Last item assigned through setItem; it is null until then.
   */
  @Bindable
  protected PhotoStyleRecommend mItem;

  /**
   * Parameters are in alphabetical field order. The subclass must pass each view in the matching
   * position, because the three ImageView parameters accept each other's views without a compile
   * error.
   */
  protected ItemRecommendPortraitBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFlagAi, ImageView ivFlagNew, ImageView ivPic,
      CardView lyRoot, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlagAi = ivFlagAi;
    this.ivFlagNew = ivFlagNew;
    this.ivPic = ivPic;
    this.lyRoot = lyRoot;
    this.tvTitle = tvTitle;
  }

  /**
   * Null is accepted and replaces any stored item.
   */
  public abstract void setItem(@Nullable PhotoStyleRecommend item);

  @Nullable
  public PhotoStyleRecommend getItem() {
    return mItem;
  }

  /**
   * Inflates detached, using the default component.
   */
  @NonNull
  public static ItemRecommendPortraitBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRecommendPortraitBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent and attachToRoot false, no layout params are generated for the root
    // CardView from a container.
    return ViewDataBinding.<ItemRecommendPortraitBannerBinding>inflateInternal(inflater, R.layout.item_recommend_portrait_banner, null, false, _bindingComponent);
  }

  /**
   * Gives the inflater the parent for layout params; attachToRoot true would also add the card to
   * that parent.
   */
  @NonNull
  public static ItemRecommendPortraitBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRecommendPortraitBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemRecommendPortraitBannerBinding>inflateInternal(inflater, R.layout.item_recommend_portrait_banner, root, attachToRoot, _bindingComponent);
  }

  /**
   * Use this for a view already inflated from this layout.
   */
  public static ItemRecommendPortraitBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemRecommendPortraitBannerBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast relies on the binding made for this layout id being of this type.
    return (ItemRecommendPortraitBannerBinding)bind(_bindingComponent, view, R.layout.item_recommend_portrait_banner);
  }
}
