/*
 * Data-binding class for item_result_style. It exposes nine views of that layout as final fields,
 * plus one bindable PhotoStyle variable. The views are ImageViews named ivCredit, ivDone, ivFlag
 * and ivPro, two ShapeableImageViews (ivImg and ivStroke), an AnimatedShapeImageView (ivLoading)
 * and two FrameLayouts (lyLoading and lyRoot). The static inflate and bind overloads reach
 * ViewDataBinding with this layout id, using DataBindingUtil.getDefaultComponent() when no
 * component is given. A subclass supplies the views and implements setStyle.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.widget.AnimatedShapeImageView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemResultStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCredit;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ShapeableImageView ivImg;

  /**
   * Typed as AnimatedShapeImageView, so callers can use that widget's own methods without casting.
   */
  @NonNull
  public final AnimatedShapeImageView ivLoading;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final ShapeableImageView ivStroke;

  @NonNull
  public final FrameLayout lyLoading;

  @NonNull
  public final FrameLayout lyRoot;

  /**
   * Style last assigned through setStyle; it is null until then.
   */
  @Bindable
  protected PhotoStyle mStyle;

  /**
   * Arguments follow alphabetical field order. Four ImageView, two ShapeableImageView and two
   * FrameLayout parameters share types, so a subclass that swaps two of them still compiles but
   * wires the wrong views.
   */
  protected ItemResultStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCredit, ImageView ivDone, ImageView ivFlag, ShapeableImageView ivImg,
      AnimatedShapeImageView ivLoading, ImageView ivPro, ShapeableImageView ivStroke,
      FrameLayout lyLoading, FrameLayout lyRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCredit = ivCredit;
    this.ivDone = ivDone;
    this.ivFlag = ivFlag;
    this.ivImg = ivImg;
    this.ivLoading = ivLoading;
    this.ivPro = ivPro;
    this.ivStroke = ivStroke;
    this.lyLoading = lyLoading;
    this.lyRoot = lyRoot;
  }

  /**
   * Implemented by the subclass; accepts null.
   */
  public abstract void setStyle(@Nullable PhotoStyle style);

  @Nullable
  public PhotoStyle getStyle() {
    return mStyle;
  }

  /**
   * Inflates detached, using the default component.
   */
  @NonNull
  public static ItemResultStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemResultStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent and attachToRoot false, no layout params come from a container.
    return ViewDataBinding.<ItemResultStyleBinding>inflateInternal(inflater, R.layout.item_result_style, null, false, _bindingComponent);
  }

  /**
   * Use this inside a container such as a list: the parent supplies layout params, and
   * attachToRoot false leaves adding the view to the caller.
   */
  @NonNull
  public static ItemResultStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemResultStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemResultStyleBinding>inflateInternal(inflater, R.layout.item_result_style, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from item_result_style.
   */
  public static ItemResultStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemResultStyleBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The library builds the binding for this layout id, and the cast returns it as this type.
    return (ItemResultStyleBinding)bind(_bindingComponent, view, R.layout.item_result_style);
  }
}
