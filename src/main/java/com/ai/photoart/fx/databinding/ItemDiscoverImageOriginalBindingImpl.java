/*
 * Implements the single-image discover binding. It maps the image and label views, keeps the
 * FrameLayout root privately and tracks one dirty-flag word under the binding's lock. setPicPath
 * and setVariable only keep the string, and executeBindings clears the flags without touching any
 * view.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.photoeditor.fx.R;

public class ItemDiscoverImageOriginalBindingImpl extends ItemDiscoverImageOriginalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the FrameLayout root, so iv_pic and tv_pic fill slots 1 and 2, matching the
        // count 3 passed to mapBindings.
        sViewsWithIds.put(R.id.iv_pic, 1);
        sViewsWithIds.put(R.id.tv_pic, 2);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public ItemDiscoverImageOriginalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDiscoverImageOriginalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding on it, where
        // DataBindingUtil looks it up.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction this leaves the word at 0x2, so hasPendingBindings stays true
                // until executeBindings sets it to 0.
                mDirtyFlags = 0x2L;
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
        // 1 is the id of the bound item variable
        if (1 == variableId) {
            // A non-String value for id 1 fails at this cast with ClassCastException, while null
            // passes and clears the stored path.
            setPicPath((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPicPath(@Nullable String Item) {
        this.picPath = Item;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
