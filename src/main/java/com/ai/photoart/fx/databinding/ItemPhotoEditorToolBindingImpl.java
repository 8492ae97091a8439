/*
 * Concrete binding for the photo editor tool item: mapBindings fills a four-slot array whose slot
 * 0 is the root ConstraintLayout, and the constructor passes the slots to the parent in its field
 * order. setVariable routes id 1 to setPhotoEditorTool, which only stores the value, so
 * executeBindings has no view to update and just resets the dirty flag.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.beans.PhotoEditorToolBusiness;
import com.ai.photoeditor.fx.R;

public class ItemPhotoEditorToolBindingImpl extends ItemPhotoEditorToolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers, not the parent's field order, decide the array index: tv_title is slot
        // 2 and tv_AI_flag slot 3, so the constructor passes bindings[3] for tvAIFlag before
        // bindings[2] for tvTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_AI_flag, 3);
    }
    private long mDirtyFlags = -1L;

    public ItemPhotoEditorToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPhotoEditorToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.ai.photoart.fx.widget.CustomTextView) bindings[3]
                , (com.ai.photoart.fx.widget.CustomTextView) bindings[2]
        );
        // lyRoot is the root view, so its tag is cleared before setRootTag stores this binding on
        // it.
        this.lyRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero keeps hasPendingBindings true until executeBindings.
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
            // Any other id returns false to tell the caller this layout has no such variable.
            if (1 == variableId) {
                setPhotoEditorTool((com.ai.photoart.fx.beans.PhotoEditorToolBusiness) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPhotoEditorTool(@Nullable PhotoEditorToolBusiness PhotoEditorTool) {
        this.mPhotoEditorTool = PhotoEditorTool;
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
