/*
 * Declares the binding for the font item layout: three public view references (selection image,
 * progress bar, name text) and a bindable TextFontInfo that subclasses assign. Every static
 * inflate and bind overload funnels into ViewDataBinding.inflateInternal or bind with
 * R.layout.item_font. When no component is given, these overloads pass DataBindingUtil's default
 * component. The object returned is whichever concrete subclass the data binding library builds
 * for that layout.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.velritia.collage.ui.custom.text.helpr.TextFontInfo;

/**
 * Binding for item_font: a font of the text editor.
 */
public abstract class ItemFontBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final CustomTextView tvName;

  /**
   * Read through getFontInfo; only subclasses write it, through setFontInfo.
   */
  @Bindable
  protected TextFontInfo fontInfo;

  /**
   * _localFieldCount tells the base class how many observable fields it must track. The view
   * arguments are simply kept in the public finals.
   */
  protected ItemFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelected, ProgressBar loadingView, CustomTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelected = ivSelected;
    this.loadingView = loadingView;
    this.tvName = tvName;
  }

  public abstract void setFontInfo(@Nullable TextFontInfo fontInfo);

  @Nullable
  public TextFontInfo getFontInfo() {
    return fontInfo;
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_font against root. With attachToRoot false, root only supplies layout params
    // and the new view is not added to it.
    return ViewDataBinding.<ItemFontBinding>inflateInternal(inflater, R.layout.item_font, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view gets no layout params from a container.
    return ViewDataBinding.<ItemFontBinding>inflateInternal(inflater, R.layout.item_font, null, false, component);
  }

  public static ItemFontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFontBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of an inflated item_font, because the result is cast
    // straight to ItemFontBinding.
    return (ItemFontBinding)bind(component, view, R.layout.item_font);
  }
}
