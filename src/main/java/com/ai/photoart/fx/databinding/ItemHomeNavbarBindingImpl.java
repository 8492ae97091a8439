/*
 * Resolves the inflated item_home_navbar tree into the parent's view fields. The static id table
 * gives each view a slot, mapBindings fills a six-slot array, slots 1 to 5 go to the parent, and
 * slot 0 is kept as the ConstraintLayout root. dirtyFlags is guarded by synchronized(this) and
 * records whether a rebind is pending: invalidateAll raises it and requests a rebind, and
 * executeBindings lowers it without touching any view.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.airbnb.lottie.LottieAnimationView;

public class ItemHomeNavbarBindingImpl extends ItemHomeNavbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must match the indices the private constructor reads; the root takes slot 0
        // and has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_cover, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.lat_cover, 3);
        sViewsWithIds.put(R.id.tv_tag, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    
    /**
     * Starts nonzero, so the binding reports pending work even before the constructor's
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public ItemHomeNavbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemHomeNavbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[2], (LottieAnimationView) bindings[3], (CustomTextView) bindings[4], (CustomTextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Runs after the root's own tag is cleared, so the root then carries this binding for
        // later lookups by view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Taking the lock also keeps the 64-bit write atomic for threads reading through
            // hasPendingBindings.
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
        // Requested outside the lock, so the parent's scheduling does not run while this instance
        // is held.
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
            // A null passes the cast; an object of any other type throws ClassCastException.
            setStyleRecommend((PhotoStyleRecommend) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStyleRecommend(@Nullable PhotoStyleRecommend Item) {
        // Leaves dirtyFlags as it is, so storing a value schedules no rebind.
        this.styleRecommend = Item;
    }
}
