package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public abstract class TabTitleViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView adImage;

    @NonNull
    public final CustomTextView titleNormal;

    @NonNull
    public final CustomTextView titleSelected;

    protected TabTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivAd, CustomTextView tvTitleNormal, CustomTextView tvTitleSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adImage = ivAd;
        this.titleNormal = tvTitleNormal;
        this.titleSelected = tvTitleSelected;
    }

    public static TabTitleViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabTitleViewBinding bind(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.<TabTitleViewBinding>bind(component, view, R.layout.tab_title_view);
    }

    @NonNull
    public static TabTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabTitleViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabTitleViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TabTitleViewBinding>inflateInternal(inflater, R.layout.tab_title_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TabTitleViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<TabTitleViewBinding>inflateInternal(inflater, R.layout.tab_title_view, null, false, component);
    }
}
