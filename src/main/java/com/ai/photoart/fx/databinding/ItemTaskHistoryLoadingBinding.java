package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ItemTaskHistoryLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ImageView retryIcon;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CustomTextView descText;

  protected ItemTaskHistoryLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView ivLoading, ImageView ivRetry, LinearLayout lyRoot, CustomTextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = ivLoading;
    this.retryIcon = ivRetry;
    this.rootLayout = lyRoot;
    this.descText = tvDesc;
  }

  @NonNull
  public static ItemTaskHistoryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskHistoryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskHistoryLoadingBinding>inflateInternal(inflater, R.layout.item_task_history_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskHistoryLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskHistoryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaskHistoryLoadingBinding>inflateInternal(inflater, R.layout.item_task_history_loading, null, false, component);
  }

  public static ItemTaskHistoryLoadingBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskHistoryLoadingBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ItemTaskHistoryLoadingBinding)bind(component, view, R.layout.item_task_history_loading);
  }
}
