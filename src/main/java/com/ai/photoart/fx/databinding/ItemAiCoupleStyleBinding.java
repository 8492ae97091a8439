/*
 * Binding base class for item_ai_couple_style, with no view fields or variables of its own. Its
 * static methods either inflate the layout or attach to an existing view. Each overload without a
 * component fills it in with DataBindingUtil.getDefaultComponent() and forwards to a deprecated
 * overload. Only the deprecated overloads call into ViewDataBinding with the layout id.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoeditor.fx.R;

/**
 * Binding for item_ai_couple_style: a style of the AI couple screen.
 */
public abstract class ItemAiCoupleStyleBinding extends ViewDataBinding {
  protected ItemAiCoupleStyleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAiCoupleStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAiCoupleStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiCoupleStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unless attachToRoot is true, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ItemAiCoupleStyleBinding>inflateInternal(inflater, R.layout.item_ai_couple_style, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAiCoupleStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ItemAiCoupleStyleBinding>inflateInternal(inflater, R.layout.item_ai_couple_style, null, false, component);
  }

  public static ItemAiCoupleStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiCoupleStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to this type.
    return (ItemAiCoupleStyleBinding)bind(component, view, R.layout.item_ai_couple_style);
  }
}
