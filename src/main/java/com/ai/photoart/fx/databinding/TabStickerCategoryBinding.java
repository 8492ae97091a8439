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

public abstract class TabStickerCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivTab;

  protected TabStickerCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAd, ImageView ivTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAd = ivAd;
    this.ivTab = ivTab;
  }

  @NonNull
  public static TabStickerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabStickerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabStickerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabStickerCategoryBinding>inflateInternal(inflater, R.layout.tab_sticker_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TabStickerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabStickerCategoryBinding>inflateInternal(inflater, R.layout.tab_sticker_category, null, false, component);
  }

  public static TabStickerCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabStickerCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (TabStickerCategoryBinding)bind(component, view, R.layout.tab_sticker_category);
  }
}
