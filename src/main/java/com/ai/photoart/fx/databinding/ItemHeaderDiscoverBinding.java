/*
 * Declares the binding for the discover header card: a content FrameLayout, the CardView root and
 * a name text, plus a bindable PhotoStyleRecommend that subclasses assign. The static inflate
 * overloads call ViewDataBinding.inflateInternal with R.layout.item_header_discover. The bind
 * overloads call the base bind with the same layout id. Overloads without a component argument
 * substitute DataBindingUtil's default component, then delegate to the deprecated overload that
 * takes one.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

/**
 * Binding for item_header_discover: a card of the discover header.
 */
public abstract class ItemHeaderDiscoverBinding extends ViewDataBinding {
  /**
   * Container inside the card; callers reach it directly because it is public.
   */
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * This is the root view of the inflated layout.
   */
  @NonNull
  public final CardView lyRoot;

  @NonNull
  public final CustomTextView nameText;

  /**
   * Backs getPhotoStyleRecommend; only a subclass writes it, through setPhotoStyleRecommend.
   */
  @Bindable
  protected PhotoStyleRecommend photoStyleRecommend;

  /**
   * The root card arrives as the lyRoot argument, unlike layouts whose root is kept privately by
   * the subclass.
   */
  protected ItemHeaderDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, CardView lyRoot, CustomTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.lyRoot = lyRoot;
    this.nameText = nameText;
  }

  public abstract void setPhotoStyleRecommend(@Nullable PhotoStyleRecommend photoStyleRecommend);

  @Nullable
  public PhotoStyleRecommend getPhotoStyleRecommend() {
    return photoStyleRecommend;
  }

  @NonNull
  public static ItemHeaderDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null when none has been installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeaderDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout params; the card is not added to it.
    return ViewDataBinding.<ItemHeaderDiscoverBinding>inflateInternal(inflater, R.layout.item_header_discover, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHeaderDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the card has no layout params from a container.
    return ViewDataBinding.<ItemHeaderDiscoverBinding>inflateInternal(inflater, R.layout.item_header_discover, null, false, component);
  }

  public static ItemHeaderDiscoverBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to ItemHeaderDiscoverBinding, so the view should be the root of an
    // inflated item_header_discover.
    return (ItemHeaderDiscoverBinding)bind(component, view, R.layout.item_header_discover);
  }
}
