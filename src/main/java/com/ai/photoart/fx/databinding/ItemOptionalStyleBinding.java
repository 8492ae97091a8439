/*
 * Declares the binding for the optional style item: it exposes the image, stroke overlay,
 * empty-state container and root views as final fields, and holds the PhotoStyle variable that
 * concrete subclasses store through setPhotoStyle. The static factories all funnel into two
 * routes, inflateInternal for a fresh inflation of item_optional_style and bind for a view that
 * already exists, with the non-deprecated overloads supplying DataBindingUtil's default component.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemOptionalStyleBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView ivImg;
    @NonNull
    public final ShapeableImageView ivStroke;
    @NonNull
    public final LinearLayout lyNone;
    @NonNull
    public final ConstraintLayout lyRoot;
    /**
     * Bindable so the data binding library treats it as a layout variable; only the subclass
     * setter writes it, and it stays null until then.
     */
    @Bindable
    protected PhotoStyle mPhotoStyle;

    protected ItemOptionalStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeableImageView ivImg, ShapeableImageView ivStroke, LinearLayout lyNone,
        ConstraintLayout lyRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.ivStroke = ivStroke;
        this.lyNone = lyNone;
        this.lyRoot = lyRoot;
    }

    public abstract void setPhotoStyle(@Nullable PhotoStyle photoStyle);

    @Nullable
    public PhotoStyle getPhotoStyle() {
        return mPhotoStyle;
    }

    @NonNull
    public static ItemOptionalStyleBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOptionalStyleBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params for the inflated views, and the tree is added to
        // it only when attachToRoot is true.
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOptionalStyleBinding bindView(@NonNull View root) {
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOptionalStyleBinding inflateViewWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOptionalStyleBinding>inflateInternal(inflater, R.layout.item_optional_style, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemOptionalStyleBinding inflateViewWithRootAndComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ItemOptionalStyleBinding>inflateInternal(inflater, R.layout.item_optional_style, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemOptionalStyleBinding bindViewWithComponent(@NonNull View root,
        @Nullable Object component) {
        // Wraps a view already inflated from item_optional_style; the cast assumes the binding
        // found for it is of this type.
        return (ItemOptionalStyleBinding)bind(component, root, R.layout.item_optional_style);
    }
}
