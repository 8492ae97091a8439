/*
 * Exposes the four views of item_home_styles_grid as final fields: a title, a flag image, a
 * see-all button and a RecyclerView. It also carries one bindable PhotoStyleBusiness. Static
 * inflate and bind factories hand R.layout.item_home_styles_grid to ViewDataBinding, and the short
 * forms add DataBindingUtil's default component. A subclass implements setBusiness and writes the
 * field that getBusiness reads.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.beans.PhotoStyleBusiness;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public abstract class ItemHomeStylesGridBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout seeAllButton;

    @NonNull
    public final ImageView flagImage;

    /**
     * This binding sets no adapter or layout manager on the list.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomTextView titleText;

    /**
     * Null until the subclass's setBusiness runs.
     */
    @Bindable
    protected PhotoStyleBusiness business;

    /**
     * The parameters follow field order, which differs from the slot order the subclass uses.
     */
    protected ItemHomeStylesGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout btnSeeAll, ImageView ivFlag, RecyclerView recyclerView, CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seeAllButton = btnSeeAll;
        this.flagImage = ivFlag;
        this.recyclerView = recyclerView;
        this.titleText = tvTitle;
    }

    public abstract void setBusiness(@Nullable PhotoStyleBusiness business);

    @Nullable
    public PhotoStyleBusiness getBusiness() {
        return business;
    }

    @NonNull
    public static ItemHomeStylesGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeStylesGridBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeStylesGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With a null root, attachToRoot has no effect and no parent layout params are applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_styles_grid, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemHomeStylesGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates the view detached, for callers that add it themselves.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_styles_grid, null, false, component);
    }

    public static ItemHomeStylesGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeStylesGridBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_home_styles_grid.
        return (ItemHomeStylesGridBinding) ViewDataBinding.bind(component, view, R.layout.item_home_styles_grid);
    }
}
