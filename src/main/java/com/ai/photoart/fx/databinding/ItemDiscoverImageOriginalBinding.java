/*
 * Gives typed access to a discover row that shows one shaped image with a text label, and holds a
 * String kept as picPath. The inflate overloads build the tree from
 * R.layout.item_discover_image_original, and bind wraps an existing view from that layout. Both
 * return the concrete implementation through ViewDataBinding. The string goes in through the
 * abstract setPicPath and comes back unchanged from getPicPath.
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

import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemDiscoverImageOriginalBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView picView;

    @NonNull
    public final CustomTextView picLabel;

    /**
     * Null until setPicPath stores a value; the getter returns the last stored string, empty
     * strings included.
     */
    @Bindable
    protected String picPath;

    protected ItemDiscoverImageOriginalBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ShapeableImageView ivPic, CustomTextView tvPic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picView = ivPic;
        this.picLabel = tvPic;
    }

    public abstract void setPicPath(@Nullable String picPath);

    @Nullable
    public String getPicPath() {
        return picPath;
    }

    @NonNull
    public static ItemDiscoverImageOriginalBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent, so the root is returned
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDiscoverImageOriginalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemDiscoverImageOriginalBinding>inflateInternal(inflater, R.layout.item_discover_image_original, null, false, component);
    }

    @NonNull
    public static ItemDiscoverImageOriginalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root only supplies layout params unless
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDiscoverImageOriginalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here decides which binding ViewDataBinding builds for the inflated
        // tree.
        return ViewDataBinding.<ItemDiscoverImageOriginalBinding>inflateInternal(inflater, R.layout.item_discover_image_original, root, attachToRoot, component);
    }

    public static ItemDiscoverImageOriginalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDiscoverImageOriginalBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemDiscoverImageOriginalBinding)bind(component, view, R.layout.item_discover_image_original);
    }
}
