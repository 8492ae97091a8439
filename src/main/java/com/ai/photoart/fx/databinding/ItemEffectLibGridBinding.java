package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

import java.util.ArrayList;

public abstract class ItemEffectLibGridBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvTitle;

  @Bindable
  protected ArrayList<PhotoStyle> items;

  protected ItemEffectLibGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public abstract void setItems(@Nullable ArrayList<PhotoStyle> items);

  @Nullable
  public ArrayList<PhotoStyle> getItems() {
    return items;
  }

  @NonNull
  public static ItemEffectLibGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEffectLibGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEffectLibGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEffectLibGridBinding>inflateInternal(inflater, R.layout.item_effect_lib_grid, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemEffectLibGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEffectLibGridBinding>inflateInternal(inflater, R.layout.item_effect_lib_grid, null, false, component);
  }

  public static ItemEffectLibGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEffectLibGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEffectLibGridBinding)bind(component, view, R.layout.item_effect_lib_grid);
  }
}
