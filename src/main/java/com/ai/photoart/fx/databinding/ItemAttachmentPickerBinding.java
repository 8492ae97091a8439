/*
 * Gives typed access to the item_attachment_picker layout and the static ways to create that
 * binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_attachment_picker. The short forms fill in the default binding component, and the
 * inflater-only form also uses a null parent with attachToRoot false. bind does the same job for a
 * view that is already inflated. The concrete subclass finds iv_add_photo and passes it in through
 * the protected constructor.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoeditor.fx.R;

/**
 * Binding for item_attachment_picker: the tile that adds an attachment.
 */
public abstract class ItemAttachmentPickerBinding extends ViewDataBinding {
  /**
   * The view with id iv_add_photo. It is assigned once in the constructor and holds whatever view
   * the subclass found under that id.
   */
  @NonNull
  public final ImageView ivAddPhoto;

  protected ItemAttachmentPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddPhoto = ivAddPhoto;
  }

  @NonNull
  public static ItemAttachmentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with a null parent and
    // attachToRoot false. The view therefore comes back detached and without layout params from
    // any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAttachmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when the item must be measured with its parent's layout params, as in a list
    // row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAttachmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAttachmentPickerBinding>inflateInternal(inflater, R.layout.item_attachment_picker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAttachmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAttachmentPickerBinding>inflateInternal(inflater, R.layout.item_attachment_picker, null, false, component);
  }

  public static ItemAttachmentPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttachmentPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view must come from, and the result is
    // cast to this type.
    return (ItemAttachmentPickerBinding)bind(component, view, R.layout.item_attachment_picker);
  }
}
