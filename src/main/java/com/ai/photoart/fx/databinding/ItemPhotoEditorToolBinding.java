/*
 * Declares the binding for a photo editor tool item, exposing the icon, root container, the AI
 * flag label and title label as final fields, and holding a PhotoEditorToolBusiness variable that
 * subclasses store. Callers inflate item_photo_editor_tool through inflateInternal or wrap an
 * existing view through bind; the overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.beans.PhotoEditorToolBusiness;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemPhotoEditorToolBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView ivIcon;
    @NonNull
    public final ConstraintLayout lyRoot;
    @NonNull
    public final CustomTextView tvAIFlag;
    @NonNull
    public final CustomTextView tvTitle;
    /**
     * Stays null until setPhotoEditorTool runs in a subclass; getPhotoEditorTool returns the
     * stored reference as is.
     */
    @Bindable
    protected PhotoEditorToolBusiness mPhotoEditorTool;

    /**
     * tvAIFlag and tvTitle share a type, so passing them in swapped order compiles but binds each
     * field to the other label.
     */
    protected ItemPhotoEditorToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeableImageView ivIcon, ConstraintLayout lyRoot, CustomTextView tvAIFlag,
        CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.lyRoot = lyRoot;
        this.tvAIFlag = tvAIFlag;
        this.tvTitle = tvTitle;
    }

    public abstract void setPhotoEditorTool(@Nullable PhotoEditorToolBusiness photoEditorTool);

    @Nullable
    public PhotoEditorToolBusiness getPhotoEditorTool() {
        return mPhotoEditorTool;
    }

    @NonNull
    public static ItemPhotoEditorToolBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPhotoEditorToolBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params; the tree is added to it only when attachToRoot
        // is true.
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPhotoEditorToolBinding bindView(@NonNull View root) {
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPhotoEditorToolBinding inflateViewWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root with attachToRoot false means the caller attaches the view later.
        return ViewDataBinding.<ItemPhotoEditorToolBinding>inflateInternal(inflater, R.layout.item_photo_editor_tool, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemPhotoEditorToolBinding inflateViewWithRootAndComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ItemPhotoEditorToolBinding>inflateInternal(inflater, R.layout.item_photo_editor_tool, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemPhotoEditorToolBinding bindViewWithComponent(@NonNull View root,
        @Nullable Object component) {
        // Uses a view already inflated from item_photo_editor_tool, and the result is cast to this
        // type.
        return (ItemPhotoEditorToolBinding)bind(component, root, R.layout.item_photo_editor_tool);
    }
}
