/*
 * Gives typed access to the six views of item_billing_subs and carries one bindable ProductInfo,
 * billingItem. All inflate and bind overloads resolve R.layout.item_billing_subs through
 * ViewDataBinding, filling in the default component when none is passed. The subclass implements
 * setBillingItem. getBillingItem returns whatever was stored last, or null if nothing has been
 * stored.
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
 * Binding for item_billing_subs: a subscription plan of the paywall.
 */
public abstract class ItemBillingSubsBinding extends ViewDataBinding {
  /**
   * The view with id background. It and the five text views below are set once in the constructor
   * and never reassigned.
   */
  @NonNull
  public final View background;

  @NonNull
  public final CustomTextView offFlag;

  @NonNull
  public final CustomTextView originPrice;

  @NonNull
  public final CustomTextView price;

  @NonNull
  public final CustomTextView title;

  /**
   * The text view with id title_off. It is a separate view from title, and both are exposed for
   * the caller to fill.
   */
  @NonNull
  public final CustomTextView titleOff;

  @Bindable
  protected ProductInfo billingItem;

  /**
   * The argument order is background, offFlag, originPrice, price, title, titleOff. It must match
   * the indices the subclass casts, because several arguments share the CustomTextView type and a
   * mix-up would not fail to compile.
   */
  protected ItemBillingSubsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, CustomTextView offFlag, CustomTextView originPrice, CustomTextView price,
      CustomTextView title, CustomTextView titleOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.offFlag = offFlag;
    this.originPrice = originPrice;
    this.price = price;
    this.title = title;
    this.titleOff = titleOff;
  }

  /**
   * The subclass implements this and also reaches it from setVariable.
   */
  public abstract void setBillingItem(@Nullable ProductInfo billingItem);

  @Nullable
  public ProductInfo getBillingItem() {
    return billingItem;
  }

  @NonNull
  public static ItemBillingSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached, with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBillingSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass a parent when the row must take that parent's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBillingSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBillingSubsBinding>inflateInternal(inflater, R.layout.item_billing_subs, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBillingSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Runs with a null parent and attachToRoot false, so the root is never added to a parent here.
    return ViewDataBinding.<ItemBillingSubsBinding>inflateInternal(inflater, R.layout.item_billing_subs, null, false, component);
  }

  public static ItemBillingSubsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBillingSubsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from item_billing_subs, because that is the layout id the base
    // bind is given.
    return (ItemBillingSubsBinding)bind(component, view, R.layout.item_billing_subs);
  }
}
