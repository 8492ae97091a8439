/*
 * Declares the binding for the pattern item, exposing two frames, the pattern image, two stroke
 * overlays and a progress bar as final view fields, plus a PatternInfo variable stored by
 * subclasses. Inflation goes through inflateInternal with item_pattern, and binding to an existing
 * view goes through bind; the overloads without a component argument pass DataBindingUtil's
 * default.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.velritia.collage.model.PatternInfo;

public abstract class ItemPatternBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView ivColorStroke;
    @NonNull
    public final ShapeableImageView ivImg;
    @NonNull
    public final ShapeableImageView ivSelectedStroke;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final FrameLayout lyItem;
    @NonNull
    public final FrameLayout lyLine;
    /**
     * Null until setPatternInfo is called; the getter returns whatever reference was last stored.
     */
    @Bindable
    protected PatternInfo mPatternInfo;

    /**
     * Three arguments share the ShapeableImageView type, so swapping them compiles but puts the
     * wrong view in ivColorStroke, ivImg or ivSelectedStroke.
     */
    protected ItemPatternBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeableImageView ivColorStroke, ShapeableImageView ivImg,
        ShapeableImageView ivSelectedStroke, ProgressBar loadingView, FrameLayout lyItem,
        FrameLayout lyLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivColorStroke = ivColorStroke;
        this.ivImg = ivImg;
        this.ivSelectedStroke = ivSelectedStroke;
        this.loadingView = loadingView;
        this.lyItem = lyItem;
        this.lyLine = lyLine;
    }

    public abstract void setPatternInfo(@Nullable PatternInfo patternInfo);

    @Nullable
    public PatternInfo getPatternInfo() {
        return mPatternInfo;
    }

    @NonNull
    public static ItemPatternBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates detached, without a parent.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPatternBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root, when non-null, supplies layout params; attachToRoot decides whether the tree is
        // added to it.
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPatternBinding bindView(@NonNull View root) {
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPatternBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemPatternBinding>inflateInternal(inflater, R.layout.item_pattern, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemPatternBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPatternBinding>inflateInternal(inflater, R.layout.item_pattern, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemPatternBinding bindViewWithComponent(@NonNull View root,
        @Nullable Object component) {
        // Binds an already inflated item_pattern view and casts the result to this type.
        return (ItemPatternBinding)bind(component, root, R.layout.item_pattern);
    }
}
