/*
 * Maps the inflated item_home_styles_grid tree into the parent's fields. mapBindings fills five
 * slots: the LinearLayout root in slot 0 and the four id-mapped children in slots 1 to 4, which
 * the private constructor passes on in the parent's parameter order. dirtyFlags, guarded by
 * synchronized(this), marks a pending rebind: invalidateAll sets it and requests one,
 * executeBindings clears it, and setBusiness only stores its value.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.beans.PhotoStyleBusiness;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public class ItemHomeStylesGridBindingImpl extends ItemHomeStylesGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slot order here is title, flag, button, list; the constructor depends on these exact
        // numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_flag, 2);
        sViewsWithIds.put(R.id.btn_see_all, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ItemHomeStylesGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, for the root plus four children; adding an id to the table means raising
        // this count with it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHomeStylesGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through: slot 3 (btn_see_all) becomes seeAllButton and slot 1 (tv_title) becomes
        // titleText. Each slot holds a different view type, so a wrong index fails its cast at
        // runtime.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (ImageView) bindings[2], (RecyclerView) bindings[4], (CustomTextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending mark without writing to any view.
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
            setBusiness((PhotoStyleBusiness) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBusiness(@Nullable PhotoStyleBusiness Item) {
        this.business = Item;
    }
}
