/*
 * Binding base for the attachment media item. It holds the two views a subclass passes to its
 * constructor, plus the path variable, and offers static factories. Inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.item_attachment_media. Subclasses decide
 * how setPath stores the value; getPath reads the protected field back.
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

import com.ai.photoeditor.fx.R;

/**
 * Binding for item_attachment_media: the picture of an attached file and the button that removes it, bound to the
 * file's path.
 */
public abstract class ItemAttachmentMediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final ImageView ivCover;

  /**
   * The attached file's path, null until setPath is called.
   */
  @Bindable
  protected String path;

  protected ItemAttachmentMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnRemove, ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both views arrive already found and cast by the subclass; the fields are final and never
    // reassigned.
    this.btnRemove = btnRemove;
    this.ivCover = ivCover;
  }

  /**
   * Abstract, so each concrete binding decides what happens beyond storing the path.
   */
  public abstract void setPath(@Nullable String path);

  @Nullable
  public String getPath() {
    // Returns whatever was last stored in path, or null if nothing was set.
    return path;
  }

  @NonNull
  public static ItemAttachmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAttachmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAttachmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads are the only ones that reach inflateInternal; the others end up
    // here.
    return ViewDataBinding.<ItemAttachmentMediaBinding>inflateInternal(inflater, R.layout.item_attachment_media, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAttachmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view with no parent and leaves it detached.
    return ViewDataBinding.<ItemAttachmentMediaBinding>inflateInternal(inflater, R.layout.item_attachment_media, null, false, component);
  }

  public static ItemAttachmentMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttachmentMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id on view.
    return (ItemAttachmentMediaBinding)bind(component, view, R.layout.item_attachment_media);
  }
}
