/*
 * Gives typed access to the four views of item_filter_folder: an icon, a lock image, a ProgressBar
 * and a title. It also holds one bindable FilterGroupInfo. The inflate and bind overloads all
 * resolve R.layout.item_filter_folder through ViewDataBinding, and the short forms fill in the
 * default component. The subclass implements setFilterGroupInfo. getFilterGroupInfo only returns
 * the last stored value, or null if none has been set.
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
import com.velritia.collage.filter.FilterGroupInfo;

/**
 * Binding for item_filter_folder: a filter group (folder) of the filter list.
 */
public abstract class ItemFilterFolderBinding extends ViewDataBinding {
  /**
   * The view with id iv_icon. It and the three views below are assigned once in the constructor.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLock;

  /**
   * A ProgressBar exposed as loadingView. Whether it shows is left to whoever holds the binding.
   */
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final CustomTextView tvTitle;

  @Bindable
  protected FilterGroupInfo filterGroupInfo;

  /**
   * The argument order is ivIcon, ivLock, loadingView, tvTitle. The two ImageViews share a type,
   * so swapping them would compile but mix up the fields.
   */
  protected ItemFilterFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivLock, ProgressBar loadingView, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivLock = ivLock;
    this.loadingView = loadingView;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass implements this and reaches it through setVariable as well.
   */
  public abstract void setFilterGroupInfo(@Nullable FilterGroupInfo filterGroupInfo);

  @Nullable
  public FilterGroupInfo getFilterGroupInfo() {
    return filterGroupInfo;
  }

  @NonNull
  public static ItemFilterFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the folder item is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supply the parent when the item must use its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterFolderBinding>inflateInternal(inflater, R.layout.item_filter_folder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFilterFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the root is never attached here.
    return ViewDataBinding.<ItemFilterFolderBinding>inflateInternal(inflater, R.layout.item_filter_folder, null, false, component);
  }

  public static ItemFilterFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_filter_folder, because that layout id is given to
    // the base bind.
    return (ItemFilterFolderBinding)bind(component, view, R.layout.item_filter_folder);
  }
}
