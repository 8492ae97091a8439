/*
 * Holds typed references to the four views of the item_photo_select layout plus a nullable photo
 * string, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Each factory without a component argument passes the default binding component
 * to the matching overload, which hands R.layout.item_photo_select to ViewDataBinding. The
 * concrete subclass supplies setPhoto.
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

import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemPhotoSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final CustomTextView tvOptional;

  /**
   * Written only through setPhoto in the subclass and read back unchanged by getPhoto; it stays
   * null until set.
   */
  @Bindable
  protected String photo;

  protected ItemPhotoSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnRemove, ImageView ivAddPhoto, ShapeableImageView ivCover,
      CustomTextView tvOptional) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.ivAddPhoto = ivAddPhoto;
    this.ivCover = ivCover;
    this.tvOptional = tvOptional;
  }

  public abstract void setPhoto(@Nullable String photo);

  @Nullable
  public String getPhoto() {
    return photo;
  }

  /**
   * Inflates with no parent, so the returned root carries no layout params from a container until
   * it is added to one.
   */
  @NonNull
  public static ItemPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated views are added to root; when false, root only supplies
   * layout params.
   */
  @NonNull
  public static ItemPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoSelectBinding>inflateInternal(inflater, R.layout.item_photo_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoSelectBinding>inflateInternal(inflater, R.layout.item_photo_select, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_photo_select instead of inflating a new one.
   */
  public static ItemPhotoSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPhotoSelectBinding)bind(component, view, R.layout.item_photo_select);
  }
}
