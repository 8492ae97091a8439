/*
 * Gives typed access to the five views of item_billing_inapp and holds one bindable ProductInfo,
 * billingItem. The factory methods inflate or bind R.layout.item_billing_inapp through
 * ViewDataBinding, using the default component when the caller gives none. The subclass decides
 * what setBillingItem does. getBillingItem only returns the last value stored, or null before any
 * value is set.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.billing.beans.ProductInfo;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

/**
 * Binding for item_billing_inapp: a credits pack of the paywall.
 */
public abstract class ItemBillingInappBinding extends ViewDataBinding {
  /**
   * The view with id background. This field and the four text views below are assigned once, in
   * the order the subclass passes them.
   */
  @NonNull
  public final View background;

  @NonNull
  public final CustomTextView creditsNum;

  @NonNull
  public final CustomTextView offFlag;

  @NonNull
  public final CustomTextView originPrice;

  @NonNull
  public final CustomTextView price;

  @Bindable
  protected ProductInfo billingItem;

  /**
   * The parameter order must match the array indices the subclass casts: background, creditsNum,
   * offFlag, originPrice, price. Swapping two views of the same type would compile but put each
   * view in the wrong field.
   */
  protected ItemBillingInappBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, CustomTextView creditsNum, CustomTextView offFlag, CustomTextView originPrice,
      CustomTextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.creditsNum = creditsNum;
    this.offFlag = offFlag;
    this.originPrice = originPrice;
    this.price = price;
  }

  /**
   * The subclass implements this and also routes setVariable calls for this variable to it.
   */
  public abstract void setBillingItem(@Nullable ProductInfo billingItem);

  @Nullable
  public ProductInfo getBillingItem() {
    // Returns null until a product has been set.
    return billingItem;
  }

  @NonNull
  public static ItemBillingInappBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the returned root is not attached to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBillingInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the parent here when the item needs that parent's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBillingInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBillingInappBinding>inflateInternal(inflater, R.layout.item_billing_inapp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBillingInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBillingInappBinding>inflateInternal(inflater, R.layout.item_billing_inapp, null, false, component);
  }

  public static ItemBillingInappBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBillingInappBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_billing_inapp, because that layout id is what the
    // base bind is given.
    return (ItemBillingInappBinding)bind(component, view, R.layout.item_billing_inapp);
  }
}
