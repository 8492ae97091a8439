/*
 * Gives typed access to the crop option row, an icon and a title, and holds the CropItem bound to
 * it. A caller either inflates R.layout.item_crop through one of the inflate overloads or wraps an
 * existing view with bind, and in both cases receives the concrete implementation. The item is
 * stored through the abstract setCropItem and read back with getCropItem.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.velritia.collage.model.CropItem;

public abstract class ItemCropBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final CustomTextView titleText;

    @Bindable
    protected CropItem cropItem;

    protected ItemCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivIcon, CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = ivIcon;
        this.titleText = tvTitle;
    }

    public abstract void setCropItem(@Nullable CropItem cropItem);

    @Nullable
    public CropItem getCropItem() {
        return cropItem;
    }

    @NonNull
    public static ItemCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the row comes back detached, and the caller
        // must add it to a container itself.
        return ViewDataBinding.<ItemCropBinding>inflateInternal(inflater, R.layout.item_crop, null, false, component);
    }

    @NonNull
    public static ItemCropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating with a parent but attachToRoot false gives the row its parent's layout params
        // without adding it to the parent.
        return ViewDataBinding.<ItemCropBinding>inflateInternal(inflater, R.layout.item_crop, root, attachToRoot, component);
    }

    public static ItemCropBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCropBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCropBinding)bind(component, view, R.layout.item_crop);
    }
}
