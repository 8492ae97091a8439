/*
 * Concrete binding for the optional style item: it maps the inflated tree into a four-slot array,
 * passes the views to the parent in its constructor order, and routes the generic setVariable call
 * to setPhotoStyle. The stored style is not applied to any view here, so executeBindings only
 * resets the dirty flag that invalidateAll raised.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoeditor.fx.R;

public class ItemOptionalStyleBindingImpl extends ItemOptionalStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root ConstraintLayout; iv_img, ly_none and iv_stroke take slots 1 to 3,
        // which is why the constructor reads bindings[3] for ivStroke and bindings[2] for lyNone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_img, 1);
        sViewsWithIds.put(R.id.ly_none, 2);
        sViewsWithIds.put(R.id.iv_stroke, 3);
    }
    private long mDirtyFlags = -1L;

    public ItemOptionalStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOptionalStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.lyRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // zeroes it.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 1 is accepted; any other id returns false so the caller knows this
            // layout lacks that variable, and a value of the wrong type fails the cast.
            if (1 == variableId) {
                setPhotoStyle((com.ai.photoart.fx.beans.PhotoStyle) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPhotoStyle(@Nullable PhotoStyle PhotoStyle) {
        this.mPhotoStyle = PhotoStyle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
