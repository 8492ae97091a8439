/*
 * Gives typed access to the views of the item_kiss_scene_style layout and holds one PhotoStyle
 * variable for it. The static inflate and bind methods pass that layout id to the ViewDataBinding
 * helpers, which build the concrete subclass and hand the views they find to the protected
 * constructor. Each overload that takes no component fills in the default DataBindingComponent and
 * forwards to one that does, so every path ends in inflateInternal or the base bind. The style is
 * read here through getPhotoStyle, while storing it is left to the subclass's setPhotoStyle.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemKissSceneStyleBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView ivSelected;

  @NonNull
  public final ConstraintLayout lyRoot;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Holds the style last passed to setPhotoStyle and is null until a caller sets one.
   * getPhotoStyle returns it unchanged.
   */
  @Bindable
  protected PhotoStyle mPhotoStyle;

  protected ItemKissSceneStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivImage, ShapeableImageView ivSelected, ConstraintLayout lyRoot,
      CustomTextView tvTitle) {
    // The base class keeps the root and the local field count, and the four view references are
    // fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivSelected = ivSelected;
    this.lyRoot = lyRoot;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemKissSceneStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the item's root view is returned unattached and gets no layout params
    // from a container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemKissSceneStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemKissSceneStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is not null, it supplies layout params for the inflated root. attachToRoot decides
    // whether the view is also added to root as a child.
    return androidx.databinding.ViewDataBinding.<ItemKissSceneStyleBinding>inflateInternal(inflater, R.layout.item_kiss_scene_style, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemKissSceneStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemKissSceneStyleBinding>inflateInternal(inflater, R.layout.item_kiss_scene_style, null, false, component);
  }

  public static ItemKissSceneStyleBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKissSceneStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_kiss_scene_style. The cast relies on the base bind returning
    // the binding class for that layout id.
    return (ItemKissSceneStyleBinding)bind(component, view, R.layout.item_kiss_scene_style);
  }

  @Nullable
  public PhotoStyle getPhotoStyle() {
    return mPhotoStyle;
  }

  /**
   * Declared abstract so callers can set the style through this type without knowing which
   * subclass was built.
   */
  public abstract void setPhotoStyle(@Nullable PhotoStyle photoStyle);
}
