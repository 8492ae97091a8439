package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.beans.PhotoEditorAdjustItem;
import com.ai.photoart.fx.widget.CircleProgressView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public abstract class ItemAdjustBinding extends ViewDataBinding {
  @NonNull
  public final CardView selectCard;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView iconBackground;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final CustomTextView levelText;

  @NonNull
  public final CustomTextView titleNormalText;

  @NonNull
  public final CustomTextView titleSelectText;

  @Bindable
  protected PhotoEditorAdjustItem adjustItem;

  protected ItemAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvSelect, ImageView ivIcon, ImageView ivIconBg, ConstraintLayout lyRoot,
      CircleProgressView progressBar, CustomTextView tvLevel, CustomTextView tvTitleNormal,
      CustomTextView tvTitleSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectCard = cvSelect;
    this.iconView = ivIcon;
    this.iconBackground = ivIconBg;
    this.rootLayout = lyRoot;
    this.progressView = progressBar;
    this.levelText = tvLevel;
    this.titleNormalText = tvTitleNormal;
    this.titleSelectText = tvTitleSelect;
  }

  public abstract void setAdjustItem(@Nullable PhotoEditorAdjustItem adjustItem);

  @Nullable
  public PhotoEditorAdjustItem getAdjustItem() {
    return adjustItem;
  }

  @NonNull
  public static ItemAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdjustBinding>inflateInternal(inflater, R.layout.item_adjust, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdjustBinding>inflateInternal(inflater, R.layout.item_adjust, null, false, component);
  }

  public static ItemAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdjustBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdjustBinding)bind(component, view, R.layout.item_adjust);
  }
}
