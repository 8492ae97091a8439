/*
 * Exposes the five views of the item_home_navbar layout as final fields and carries one bindable
 * PhotoStyleRecommend, so code showing a navbar item reaches each view without searching the tree.
 * The static inflate and bind factories pass R.layout.item_home_navbar to ViewDataBinding, and the
 * shorter forms fill in DataBindingUtil's default component. A subclass implements
 * setStyleRecommend and writes the protected field that getStyleRecommend reads.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ItemHomeNavbarBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout coverLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final LottieAnimationView coverAnimation;

    @NonNull
    public final CustomTextView tagText;

    @NonNull
    public final CustomTextView titleText;

    /**
     * Shared with the subclass: its setter writes this field and getStyleRecommend returns it, so
     * it stays null until a value is first set.
     */
    @Bindable
    protected PhotoStyleRecommend styleRecommend;

    /**
     * The views arrive already resolved, so each final field is fixed once construction ends;
     * _localFieldCount sizes the parent's table of observed fields.
     */
    protected ItemHomeNavbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flCover, ImageView ivCover, LottieAnimationView latCover, CustomTextView tvTag,
            CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverLayout = flCover;
        this.coverImage = ivCover;
        this.coverAnimation = latCover;
        this.tagText = tvTag;
        this.titleText = tvTitle;
    }

    public abstract void setStyleRecommend(@Nullable PhotoStyleRecommend Item);

    @Nullable
    public PhotoStyleRecommend getStyleRecommend() {
        return styleRecommend;
    }

    @NonNull
    public static ItemHomeNavbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload that takes a component, not the four-argument
        // one, so the view is inflated with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeNavbarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeNavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params and may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_navbar, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemHomeNavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_navbar, null, false, component);
    }

    /**
     * For a view already inflated from item_home_navbar; the cast assumes the view came from that
     * layout.
     */
    public static ItemHomeNavbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeNavbarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeNavbarBinding) ViewDataBinding.bind(component, view, R.layout.item_home_navbar);
    }
}
