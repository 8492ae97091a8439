/*
 * Wires the filter-folder item layout to its ItemFilterFolderBinding base. The constructor
 * resolves the LinearLayout root and four child views through sViewsWithIds, passes the children
 * up, then marks the binding dirty and requests a rebind. A FilterGroupInfo reaches the binding
 * through setVariable or setFilterGroupInfo and is only stored. executeBindings only clears
 * mDirtyFlags, so no view is written from here. mDirtyFlags is the one piece of shared state;
 * invalidateAll, hasPendingBindings and executeBindings each touch it inside synchronized(this).
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.photoeditor.fx.R;
import com.velritia.collage.filter.FilterGroupInfo;

public class ItemFilterFolderBindingImpl extends ItemFilterFolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. Slot 0 is kept for the root,
        // so the ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.iv_lock, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFilterFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size: the root at index 0 plus the four ids above. For example,
        // R.id.tv_title lands in bindings[4] and becomes the CustomTextView argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFilterFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag placed on the root during inflation; setRootTag then ties the root view
        // to this binding instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so every field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // sets it back to 0.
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
        if (1 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under id
            // 1.
            setFilterGroupInfo((com.velritia.collage.filter.FilterGroupInfo) variable);
        }
        else {
            // Any id other than 1 leaves the binding unchanged and returns false, telling the
            // caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterGroupInfo(@Nullable FilterGroupInfo FilterGroupInfo) {
        // Only stores the value; it neither sets a dirty bit nor requests a rebind.
        this.filterGroupInfo = FilterGroupInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so there is nothing observed and no change ever asks
        // for a rebind.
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
