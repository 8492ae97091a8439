/*
 * Declares the typed views of the item_task_history layout, plus an AiPhotoTask item. The layout
 * is a CardView root with reload, image, video and error views, several LinearLayout groups and a
 * stroke View. Static inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.item_task_history, filling in the default DataBindingComponent when none is given, and
 * bind wraps a view already inflated from that layout. Which groups are shown for a task is
 * decided by code that reads these public fields, since the binding pass does not touch them.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.db.entity.AiPhotoTask;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

/**
 * Binding for item_task_history: a task of the creation history.
 */
public abstract class ItemTaskHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnReload;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout lyError;

  @NonNull
  public final LinearLayout lyInfo;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final LinearLayout lyReload;

  /**
   * This is the root view of the inflated layout.
   */
  @NonNull
  public final CardView lyRoot;

  @NonNull
  public final CustomTextView tvError;

  @NonNull
  public final View viewStroke;

  /**
   * Null until setItem stores a task.
   */
  @Bindable
  protected AiPhotoTask item;

  /**
   * Views must arrive in this exact order; lyRoot, the CardView root, sits eighth between lyReload
   * and tvError.
   */
  protected ItemTaskHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnReload, ImageView ivImg, ImageView ivVideo, LinearLayout lyError,
      LinearLayout lyInfo, LinearLayout lyLoading, LinearLayout lyReload, CardView lyRoot,
      CustomTextView tvError, View viewStroke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReload = btnReload;
    this.ivImg = ivImg;
    this.ivVideo = ivVideo;
    this.lyError = lyError;
    this.lyInfo = lyInfo;
    this.lyLoading = lyLoading;
    this.lyReload = lyReload;
    this.lyRoot = lyRoot;
    this.tvError = tvError;
    this.viewStroke = viewStroke;
  }

  public abstract void setItem(@Nullable AiPhotoTask item);

  @Nullable
  public AiPhotoTask getItem() {
    return item;
  }

  @NonNull
  public static ItemTaskHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules: with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskHistoryBinding>inflateInternal(inflater, R.layout.item_task_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the new view.
    return ViewDataBinding.<ItemTaskHistoryBinding>inflateInternal(inflater, R.layout.item_task_history, null, false, component);
  }

  public static ItemTaskHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_task_history layout for the lookup by layout id to yield
    // this type.
    return (ItemTaskHistoryBinding)bind(component, view, R.layout.item_task_history);
  }
}
