/*
 * Exposes the six views of item_home_style as final fields, including its CardView root, and
 * carries one bindable DisplayableStyle. The static inflate and bind factories pass
 * R.layout.item_home_style to ViewDataBinding, and the shorter forms fill in DataBindingUtil's
 * default component. A subclass implements setStyle and writes the protected field that getStyle
 * returns.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.beans.DisplayableStyle;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public abstract class ItemHomeStyleBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final ImageView flagImage;

    @NonNull
    public final ImageView flagAiImage;

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final CustomTextView idText;

    @NonNull
    public final CustomTextView nameText;

    /**
     * Null until setStyle runs; the subclass owns the writes and this class only reads the value
     * back in getStyle.
     */
    @Bindable
    protected DisplayableStyle style;

    /**
     * lyRoot is the layout's root card, so unlike the other bindings here the root is reachable
     * through a public field, rootCard.
     */
    protected ItemHomeStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout content, ImageView ivFlag, ImageView ivFlagAi, CardView lyRoot, CustomTextView tvId, CustomTextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = content;
        this.flagImage = ivFlag;
        this.flagAiImage = ivFlagAi;
        this.rootCard = lyRoot;
        this.idText = tvId;
        this.nameText = tvName;
    }

    public abstract void setStyle(@Nullable DisplayableStyle Item);

    @Nullable
    public DisplayableStyle getStyle() {
        return style;
    }

    @NonNull
    public static ItemHomeStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeStyleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates item_home_style; when attachToRoot is false the new view is returned unattached
        // and the caller must add it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_style, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemHomeStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent, so the root card gets no layout params from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_style, null, false, component);
    }

    public static ItemHomeStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeStyleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_home_style.
        return (ItemHomeStyleBinding) ViewDataBinding.bind(component, view, R.layout.item_home_style);
    }
}
