/*
 * Declares the binding for the output config item, whose only view is a CustomTextView held in
 * tvConfig, together with an untyped item variable. Callers either inflate item_output_config
 * through inflateInternal or attach to an existing view through bind, and the overloads without a
 * component argument pass DataBindingUtil's default one.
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

public abstract class ItemOutputConfigBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView tvConfig;
    /**
     * Typed as Object, so any value can be stored; code reading it back through getItem must cast
     * it itself.
     */
    @Bindable
    protected Object mItem;

    protected ItemOutputConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView tvConfig) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConfig = tvConfig;
    }

    public abstract void setItem(@Nullable Object item);

    @Nullable
    public Object getItem() {
        return mItem;
    }

    @NonNull
    public static ItemOutputConfigBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOutputConfigBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params; the tree joins root only when attachToRoot is
        // true.
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOutputConfigBinding bindView(@NonNull View root) {
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOutputConfigBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemOutputConfigBinding>inflateInternal(inflater, R.layout.item_output_config, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemOutputConfigBinding inflateViewWithRootAndComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ItemOutputConfigBinding>inflateInternal(inflater, R.layout.item_output_config, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemOutputConfigBinding bindViewWithComponent(@NonNull View root,
        @Nullable Object component) {
        // Reuses an already inflated item_output_config view instead of inflating a new one, and
        // the result is cast to this type.
        return (ItemOutputConfigBinding)bind(component, root, R.layout.item_output_config);
    }
}
