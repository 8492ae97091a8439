/*
 * Concrete binding for the pattern item: mapBindings fills a seven-slot array, and the constructor
 * hands slots 1 to 6 to the parent's view fields while keeping the root frame in its own private
 * field. setVariable routes id 1 to setPatternInfo, which only stores the value; no view reads it
 * here, so executeBindings just clears the dirty flag set by invalidateAll.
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
import com.velritia.collage.model.PatternInfo;

public class ItemPatternBindingImpl extends ItemPatternBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot decides which constructor argument receives that view: iv_color_stroke is
        // slot 3, so bindings[3] goes first, to ivColorStroke, while iv_img in slot 2 goes to
        // ivImg.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_item, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.iv_color_stroke, 3);
        sViewsWithIds.put(R.id.iv_selected_stroke, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
        sViewsWithIds.put(R.id.ly_line, 6);
    }
    /**
     * The root frame from slot 0; the parent has no field for it, so it is kept here to clear its
     * tag.
     */
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;
    public ItemPatternBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPatternBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[6]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero so hasPendingBindings reports true until the next executeBindings.
                mDirtyFlags = 2;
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
            // Ids other than 1 return false, and a value that is not a PatternInfo fails the cast.
            if (1 == variableId) {
                setPatternInfo((com.velritia.collage.model.PatternInfo) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPatternInfo(@Nullable PatternInfo PatternInfo) {
        this.mPatternInfo = PatternInfo;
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
