/*
 * Gives typed access to the views of the item_media_loading layout: a loading row, the root
 * FrameLayout and the loading text. There is no bindable variable, so the class only exposes
 * views. The inflate and bind factories hand R.layout.item_media_loading to the ViewDataBinding
 * helpers, which create the subclass and call the protected constructor with the views in order.
 * Overloads missing a component argument add the default DataBindingComponent and forward to the
 * overload that accepts it.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public abstract class ItemMediaLoadingBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Held as a LinearLayout, so code that changes the loading row can use LinearLayout methods
   * directly.
   */
  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final CustomTextView tvLoading;

  protected ItemMediaLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyLoading, FrameLayout rootLayout, CustomTextView tvLoading) {
    // The three view references are final and set only here, from the views located by the
    // factory.
    super(_bindingComponent, _root, _localFieldCount);
    this.lyLoading = lyLoading;
    this.rootLayout = rootLayout;
    this.tvLoading = tvLoading;
  }

  @NonNull
  public static ItemMediaLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, returning a detached root view.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMediaLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's root and attachToRoot choices.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMediaLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params for the inflated FrameLayout, which is added to root
    // only when attachToRoot is true.
    return androidx.databinding.ViewDataBinding.<ItemMediaLoadingBinding>inflateInternal(inflater, R.layout.item_media_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMediaLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemMediaLoadingBinding>inflateInternal(inflater, R.layout.item_media_loading, null, false, component);
  }

  public static ItemMediaLoadingBinding bind(@NonNull View view) {
    // Uses the default component, so the view must already hold the item_media_loading hierarchy.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMediaLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the base bind returns. The cast succeeds only for
    // a view from item_media_loading.
    return (ItemMediaLoadingBinding)bind(component, view, R.layout.item_media_loading);
  }
}
