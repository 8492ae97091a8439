/*
 * Gives typed access to the views of the item_language layout and holds one LanguageItem variable
 * for it. The inflate and bind factories pass R.layout.item_language to the ViewDataBinding
 * helpers, which create the concrete subclass and give the protected constructor the country icon,
 * the root LinearLayout and the country text view. Overloads without a component substitute the
 * default DataBindingComponent and forward to the overload that takes one. The language is read
 * through getLanguage, and the subclass decides how setLanguage stores it.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ai.photoart.fx.settings.LanguageItem;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public abstract class ItemLanguageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView icCountry;

  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final CustomTextView tvCountry;

  /**
   * Holds the item passed to setLanguage and stays null until one is set.
   */
  @Bindable
  protected LanguageItem mLanguage;

  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icCountry, LinearLayout lyRoot, CustomTextView tvCountry) {
    // The view fields are final and assigned once here from the views the factory located.
    super(_bindingComponent, _root, _localFieldCount);
    this.icCountry = icCountry;
    this.lyRoot = lyRoot;
    this.tvCountry = tvCountry;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the returned root belongs to no
    // container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params to the inflated view. The view is added to root only
    // when attachToRoot is true.
    return androidx.databinding.ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, null, false, component);
  }

  public static ItemLanguageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_language, because the layout id selects
    // which binding class the base bind creates.
    return (ItemLanguageBinding)bind(component, view, R.layout.item_language);
  }

  @Nullable
  public LanguageItem getLanguage() {
    return mLanguage;
  }

  /**
   * Left abstract so callers holding this type can set the item without naming the subclass.
   */
  public abstract void setLanguage(@Nullable LanguageItem language);
}
