/*
 * Concrete binding for item_filter. It resolves a root ConstraintLayout and six id-tagged views,
 * two CardViews, an ImageView, a ShapeableImageView and two CustomTextViews, in one mapBindings
 * pass. It then tracks pending work in a dirty-flag word. setVariable accepts only id 1 and passes
 * it to setFilterInfo, which stores the FilterInfo in the inherited filterInfo field.
 * executeBindings clears the flags and updates no view, so no filter data reaches the views from
 * here.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.photoeditor.fx.R;
import com.velritia.collage.filter.FilterInfo;

public class ItemFilterBindingImpl extends ItemFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index map: cv_img 1, fl_select 2, iv_img 3, iv_stroke 4, tv_filter_level 5, tv_title 6.
        // The casts in the private constructor follow the same order.
        sViewsWithIds.put(R.id.cv_img, 1);
        sViewsWithIds.put(R.id.fl_select, 2);
        sViewsWithIds.put(R.id.iv_img, 3);
        sViewsWithIds.put(R.id.iv_stroke, 4);
        sViewsWithIds.put(R.id.tv_filter_level, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 7: the root at 0 plus six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so nothing is observed and onFieldChange always returns false.
        // Each cast must match the widget type declared in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[5]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag so the framework no longer treats the view as unbound.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up later.
        setRootTag(root);
        // Runs last so that all view fields exist before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. hasPendingBindings reports true until
                // executeBindings sets the word back to 0.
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
        // Variable id 1 is filterInfo. For example, setVariable(1, info) stores info and returns
        // true, while setVariable(2, info) returns false and leaves the field unchanged. Passing
        // an object that is not a FilterInfo under id 1 throws ClassCastException.
        if (1 == variableId) {
            setFilterInfo((com.velritia.collage.filter.FilterInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterInfo(@Nullable FilterInfo FilterInfo) {
        // Assigns the field only. It sets no dirty bit and requests no rebind.
        this.filterInfo = FilterInfo;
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
