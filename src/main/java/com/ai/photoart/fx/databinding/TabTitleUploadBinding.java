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

public abstract class TabTitleUploadBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView titleNormal;

    @NonNull
    public final CustomTextView titleSelected;

    protected TabTitleUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView tvTitleNormal, CustomTextView tvTitleSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleNormal = tvTitleNormal;
        this.titleSelected = tvTitleSelected;
    }

    public static TabTitleUploadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabTitleUploadBinding bind(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.<TabTitleUploadBinding>bind(component, view, R.layout.tab_title_upload);
    }

    @NonNull
    public static TabTitleUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabTitleUploadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabTitleUploadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TabTitleUploadBinding>inflateInternal(inflater, R.layout.tab_title_upload, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TabTitleUploadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<TabTitleUploadBinding>inflateInternal(inflater, R.layout.tab_title_upload, null, false, component);
    }
}
