/*
 * Concrete binding for item_color. One mapBindings pass finds the root FrameLayout, iv_color and
 * iv_selected. A dirty-flag word then tells the framework whether executeBindings must run.
 * setVariable forwards id 1 to setColorItem, which only stores the item. executeBindings resets
 * the flags and writes nothing to the views, so the colour and the selection mark are not applied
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
import com.velritia.collage.view.compose.color.ColorItem;

public class ItemColorBindingImpl extends ItemColorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_color goes to index 1 and iv_selected to index 2, the same indices the private
        // constructor casts.
        sViewsWithIds.put(R.id.iv_color, 1);
        sViewsWithIds.put(R.id.iv_selected, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 3: the root at 0 plus the two image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable is watched and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag so the framework stops treating the view as unbound.
        this.mboundView0.setTag(null);
        // Registers this binding on the root for later lookup from that view.
        setRootTag(root);
        // Runs after the view fields are set, because it schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. Any nonzero value keeps hasPendingBindings
                // true until executeBindings runs.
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
            // Variable id 1 is colorItem. For example, setVariable(1, item) stores item and
            // returns true, while any other id returns false and changes nothing. A non-ColorItem
            // object under id 1 throws ClassCastException.
            setColorItem((com.velritia.collage.view.compose.color.ColorItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorItem(@Nullable ColorItem ColorItem) {
        // Keeps the reference only. It sets no dirty bit and requests no rebind.
        this.colorItem = ColorItem;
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
