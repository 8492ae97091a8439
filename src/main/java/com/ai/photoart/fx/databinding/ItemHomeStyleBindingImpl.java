/*
 * Maps the inflated item_home_style tree into the parent's fields. The static table assigns slots
 * 1 to 5 to the child views, mapBindings fills six slots with the root card in slot 0, and the
 * private constructor reorders the slots into the parent's parameter order. dirtyFlags, guarded by
 * synchronized(this), marks a pending rebind that invalidateAll sets and executeBindings clears;
 * setStyle only stores its value.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.beans.DisplayableStyle;
import com.ai.photoart.fx.widget.CustomTextView;
import com.appsflyer.R;

public class ItemHomeStyleBindingImpl extends ItemHomeStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These slots do not follow the parent's field order, so the constructor's indices must be
        // kept in step with this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(com.ai.photoeditor.fx.R.id.tv_name, 2);
        sViewsWithIds.put(com.ai.photoeditor.fx.R.id.iv_flag, 3);
        sViewsWithIds.put(com.ai.photoeditor.fx.R.id.iv_flag_ai, 4);
        sViewsWithIds.put(com.ai.photoeditor.fx.R.id.tv_id, 5);
    }

    private long dirtyFlags = -1L;

    public ItemHomeStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemHomeStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the table, not argument position: slot 5 (tv_id) becomes idText and
        // slot 2 (tv_name) becomes nameText. A mix-up would swap the two text views without any
        // cast error.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4], (CardView) bindings[0], (CustomTextView) bindings[5], (CustomTextView) bindings[2]);
        // The root card is reached through the parent's rootCard field, so no separate root field
        // is kept here.
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
            dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the binding id of the layout's item variable
        if (1 == variableId) {
            // Null is accepted; a value of another type throws ClassCastException.
            setStyle((DisplayableStyle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStyle(@Nullable DisplayableStyle Item) {
        this.style = Item;
    }
}
