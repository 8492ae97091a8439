/*
 * Gives typed access to the views of the item_media layout and holds one LocalMediaFaceInfo
 * variable for it. Static inflate and bind calls forward the item_media layout id to the
 * ViewDataBinding helpers, which construct the subclass and pass in the image view, the duration
 * row and the duration text. Overloads that take no component use the default
 * DataBindingComponent. Unlike the other item bindings, this class exposes no root field, so the
 * root is reached only through the base class. The face info is read via getFaceInfo and written
 * by the subclass's setFaceInfo.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ai.photoart.fx.beans.LocalMediaFaceInfo;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemMediaBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final LinearLayout lyDuration;

  @NonNull
  public final CustomTextView tvDuration;

  /**
   * The face info last given to setFaceInfo, or null before any call.
   */
  @Bindable
  protected LocalMediaFaceInfo mFaceInfo;

  protected ItemMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivImage, LinearLayout lyDuration, CustomTextView tvDuration) {
    // The three references are final and come from the views found during inflation or bind.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.lyDuration = lyDuration;
    this.tvDuration = tvDuration;
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the root view free to be added by the caller.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, it supplies the layout params for the item's root view, and
    // attachToRoot decides whether the view is also added to root.
    return androidx.databinding.ViewDataBinding.<ItemMediaBinding>inflateInternal(inflater, R.layout.item_media, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemMediaBinding>inflateInternal(inflater, R.layout.item_media, null, false, component);
  }

  public static ItemMediaBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from item_media, since the layout id picks the class returned
    // and the cast assumes it.
    return (ItemMediaBinding)bind(component, view, R.layout.item_media);
  }

  @Nullable
  public LocalMediaFaceInfo getFaceInfo() {
    return mFaceInfo;
  }

  /**
   * Abstract here and implemented in the subclass, which stores the value in mFaceInfo.
   */
  public abstract void setFaceInfo(@Nullable LocalMediaFaceInfo faceInfo);
}
