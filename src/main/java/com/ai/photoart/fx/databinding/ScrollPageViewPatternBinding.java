package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.tabs.TabLayout;
import com.velritia.collage.model.PatternInfo;

public abstract class ScrollPageViewPatternBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final ImageView btnExtend;

  @NonNull
  public final ImageView btnNone;

  @NonNull
  public final LinearLayout lySeekBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar sbBoder;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTextView tvTitle;

  @Bindable
  protected PatternInfo mPatternInfo;

  protected ScrollPageViewPatternBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView btnDone, ImageView btnExtend, ImageView btnNone,
      LinearLayout lySeekBar, RecyclerView recyclerView, SeekBar sbBoder, TabLayout tabLayout,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.btnExtend = btnExtend;
    this.btnNone = btnNone;
    this.lySeekBar = lySeekBar;
    this.recyclerView = recyclerView;
    this.sbBoder = sbBoder;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
  }

  public abstract void setPatternInfo(@Nullable PatternInfo patternInfo);

  @Nullable
  public PatternInfo getPatternInfo() {
    return mPatternInfo;
  }

  @NonNull
  public static ScrollPageViewPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScrollPageViewPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScrollPageViewPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScrollPageViewPatternBinding>inflateInternal(inflater, R.layout.scroll_page_view_pattern, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScrollPageViewPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScrollPageViewPatternBinding>inflateInternal(inflater, R.layout.scroll_page_view_pattern, null, false, component);
  }

  public static ScrollPageViewPatternBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScrollPageViewPatternBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ScrollPageViewPatternBinding)bind(component, view, R.layout.scroll_page_view_pattern);
  }
}
