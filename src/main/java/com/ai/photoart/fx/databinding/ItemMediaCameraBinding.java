/*
 * Gives typed access to the views of the item_media_camera layout: a camera button container, an
 * icon, the root and a title. The binding carries no variable, so it only locates views. The
 * static inflate and bind factories pass the layout id to the ViewDataBinding helpers, which build
 * the subclass and feed the found views to the protected constructor. Each factory without a
 * component argument supplies the default DataBindingComponent and forwards to one that has it.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public abstract class ItemMediaCameraBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Both btnCamera and rootLayout are ConstraintLayouts, and the subclass fills them from
   * different slots of the bindings array.
   */
  @NonNull
  public final ConstraintLayout btnCamera;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CustomTextView tvTitle;

  protected ItemMediaCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnCamera, ImageView ivIcon, ConstraintLayout rootLayout,
      CustomTextView tvTitle) {
    // Stores the located views once. There is no @Bindable field, so nothing else needs to be set
    // up.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera = btnCamera;
    this.ivIcon = ivIcon;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMediaCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item's root carries no container layout params.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMediaCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMediaCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when present, provides layout params, and attachToRoot chooses whether to add the new
    // view to it.
    return androidx.databinding.ViewDataBinding.<ItemMediaCameraBinding>inflateInternal(inflater, R.layout.item_media_camera, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMediaCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemMediaCameraBinding>inflateInternal(inflater, R.layout.item_media_camera, null, false, component);
  }

  public static ItemMediaCameraBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMediaCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_media_camera, or the cast on the result fails.
    return (ItemMediaCameraBinding)bind(component, view, R.layout.item_media_camera);
  }
}
