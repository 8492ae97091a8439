package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public abstract class LayoutCropRatioBinding extends ViewDataBinding {

    @NonNull
    public final View bgView;
    @NonNull
    public final View itemIcon;
    @NonNull
    public final ConstraintLayout itemIconContainer;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final CustomTextView itemTxt;

    protected LayoutCropRatioBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View bgView, View itemIcon, ConstraintLayout itemIconContainer,
            ConstraintLayout itemLayout, CustomTextView itemTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.itemIcon = itemIcon;
        this.itemIconContainer = itemIconContainer;
        this.itemLayout = itemLayout;
        this.itemTxt = itemTxt;
    }

    @NonNull
    public static LayoutCropRatioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCropRatioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCropRatioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutCropRatioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_crop_ratio, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutCropRatioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (LayoutCropRatioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_crop_ratio, null, false, component);
    }

    public static LayoutCropRatioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCropRatioBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutCropRatioBinding)bind(component, view, R.layout.layout_crop_ratio);
    }
}
