package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.velritia.collage.filter.FilterGroupInfo;

public abstract class ViewGroupFilterLandBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final CardView itemsContainer;

  @NonNull
  public final ShapeableImageView ivBanner;

  @NonNull
  public final ConstraintLayout lyUnlock;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvDes;

  @NonNull
  public final CustomTextView tvDownload;

  @NonNull
  public final CustomTextView tvTitle;

  @Bindable
  protected FilterGroupInfo mFilterGroupInfo;

  protected ViewGroupFilterLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnDownload, CardView itemsContainer, ShapeableImageView ivBanner,
      ConstraintLayout lyUnlock, RecyclerView recyclerView, CustomTextView tvDes,
      CustomTextView tvDownload, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.itemsContainer = itemsContainer;
    this.ivBanner = ivBanner;
    this.lyUnlock = lyUnlock;
    this.recyclerView = recyclerView;
    this.tvDes = tvDes;
    this.tvDownload = tvDownload;
    this.tvTitle = tvTitle;
  }

  public abstract void setFilterGroupInfo(@Nullable FilterGroupInfo item);

  @Nullable
  public FilterGroupInfo getFilterGroupInfo() {
    return mFilterGroupInfo;
  }

  @NonNull
  public static ViewGroupFilterLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGroupFilterLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGroupFilterLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGroupFilterLandBinding>inflateInternal(inflater, R.layout.view_group_filter_land, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewGroupFilterLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewGroupFilterLandBinding>inflateInternal(inflater, R.layout.view_group_filter_land, null, false, component);
  }

  public static ViewGroupFilterLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGroupFilterLandBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewGroupFilterLandBinding)bind(component, view, R.layout.view_group_filter_land);
  }
}
