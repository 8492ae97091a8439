/*
 * Data-binding class for item_res_image. It exposes one ShapeableImageView and a bindable String
 * holding an image path. The static inflate and bind overloads pass this layout id to
 * ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is given. The
 * path is kept as plain state, readable through getImagePath.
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

import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemResImageBinding extends ViewDataBinding {
  /**
   * The only view with a field; the layout root has no public field here.
   */
  @NonNull
  public final ShapeableImageView ivImg;

  /**
   * Path last passed to setImagePath. It is null until set, and the string is stored as given.
   */
  @Bindable
  protected String mImagePath;

  /**
   * Receives the image view from the subclass's mapped view array.
   */
  protected ItemResImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
  }

  /**
   * Subclass hook; null is allowed.
   */
  public abstract void setImagePath(@Nullable String imagePath);

  @Nullable
  public String getImagePath() {
    return mImagePath;
  }

  /**
   * Inflates detached, using the default component.
   */
  @NonNull
  public static ItemResImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemResImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // There is no parent, so the root gets no layout params generated from one.
    return ViewDataBinding.<ItemResImageBinding>inflateInternal(inflater, R.layout.item_res_image, null, false, _bindingComponent);
  }

  /**
   * Pass the container to get layout params for it; attachToRoot decides whether the view is also
   * added now.
   */
  @NonNull
  public static ItemResImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemResImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemResImageBinding>inflateInternal(inflater, R.layout.item_res_image, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps an already inflated item_res_image view.
   */
  public static ItemResImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemResImageBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The result is cast to this type for the caller.
    return (ItemResImageBinding)bind(_bindingComponent, view, R.layout.item_res_image);
  }
}
