package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public abstract class ItemDiscoverImageType2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView btnExtend;

  @NonNull
  public final LinearLayout btnTryPrompt;

  @NonNull
  public final CardView content;

  @NonNull
  public final ConstraintLayout lyPicContent;

  @NonNull
  public final ConstraintLayout lyRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvPrompt;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTryPrompt;

  @Bindable
  protected PhotoStyleRecommend item;

  protected ItemDiscoverImageType2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnExtend, LinearLayout btnTryPrompt, CardView content, ConstraintLayout lyPicContent,
      ConstraintLayout lyRoot, RecyclerView recyclerView, CustomTextView tvPrompt,
      CustomTextView tvTitle, CustomTextView tvTryPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExtend = btnExtend;
    this.btnTryPrompt = btnTryPrompt;
    this.content = content;
    this.lyPicContent = lyPicContent;
    this.lyRoot = lyRoot;
    this.recyclerView = recyclerView;
    this.tvPrompt = tvPrompt;
    this.tvTitle = tvTitle;
    this.tvTryPrompt = tvTryPrompt;
  }

  public abstract void setItem(@Nullable PhotoStyleRecommend item);

  @Nullable
  public PhotoStyleRecommend getItem() {
    return item;
  }

  @NonNull
  public static ItemDiscoverImageType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscoverImageType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverImageType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscoverImageType2Binding>inflateInternal(inflater, R.layout.item_discover_image_type2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverImageType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDiscoverImageType2Binding>inflateInternal(inflater, R.layout.item_discover_image_type2, null, false, component);
  }

  public static ItemDiscoverImageType2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoverImageType2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDiscoverImageType2Binding)bind(component, view, R.layout.item_discover_image_type2);
  }
}
