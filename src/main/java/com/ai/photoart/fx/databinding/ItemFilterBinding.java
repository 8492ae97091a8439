package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.velritia.collage.filter.FilterInfo;

public abstract class ItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvImg;

  @NonNull
  public final CardView flSelect;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ShapeableImageView ivStroke;

  @NonNull
  public final CustomTextView tvFilterLevel;

  @NonNull
  public final CustomTextView tvTitle;

  @Bindable
  protected FilterInfo filterInfo;

  protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvImg, CardView flSelect, ImageView ivImg, ShapeableImageView ivStroke,
      CustomTextView tvFilterLevel, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImg = cvImg;
    this.flSelect = flSelect;
    this.ivImg = ivImg;
    this.ivStroke = ivStroke;
    this.tvFilterLevel = tvFilterLevel;
    this.tvTitle = tvTitle;
  }

  public abstract void setFilterInfo(@Nullable FilterInfo filterInfo);

  @Nullable
  public FilterInfo getFilterInfo() {
    return filterInfo;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, null, false, component);
  }

  public static ItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFilterBinding)bind(component, view, R.layout.item_filter);
  }
}
