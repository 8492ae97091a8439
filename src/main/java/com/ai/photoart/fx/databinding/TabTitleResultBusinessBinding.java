package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public abstract class TabTitleResultBusinessBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView titleNormal;

    @NonNull
    public final CustomTextView titleSelected;

    @NonNull
    public final View viewDot;

    protected TabTitleResultBusinessBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomTextView tvTitleNormal, CustomTextView tvTitleSelected,
        View viewDot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleNormal = tvTitleNormal;
        this.titleSelected = tvTitleSelected;
        this.viewDot = viewDot;
    }

    public static TabTitleResultBusinessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabTitleResultBusinessBinding bind(@NonNull View view,
        @Nullable Object component) {
        return ViewDataBinding.<TabTitleResultBusinessBinding>bind(component, view, R.layout.tab_title_result_business);
    }

    @NonNull
    public static TabTitleResultBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabTitleResultBusinessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabTitleResultBusinessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TabTitleResultBusinessBinding>inflateInternal(inflater, R.layout.tab_title_result_business, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TabTitleResultBusinessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<TabTitleResultBusinessBinding>inflateInternal(inflater, R.layout.tab_title_result_business, null, false, component);
    }
}
