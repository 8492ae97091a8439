/*
 * Wires the font item layout to ItemFontBinding. The constructor resolves the FrameLayout root and
 * three children through sViewsWithIds, hands the children to the base, then marks the binding
 * dirty and requests a rebind. A TextFontInfo set through setVariable or setFontInfo is only
 * stored. executeBindings clears mDirtyFlags without writing to any view. All reads and writes of
 * mDirtyFlags happen under synchronized(this).
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.photoeditor.fx.R;
import com.velritia.collage.ui.custom.text.helpr.TextFontInfo;

public class ItemFontBindingImpl extends ItemFontBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 to 3 to the child ids; slot 0 belongs to the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_selected, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemFontBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 is the root plus three ids. For example, R.id.loading_view goes to
        // bindings[2] and becomes the ProgressBar argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the inflation tag on the root before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the scheduled rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings returns true until executeBindings resets the
                // flags.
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
            // Throws ClassCastException if something other than a TextFontInfo arrives under id 1.
            setFontInfo((com.velritia.collage.ui.custom.text.helpr.TextFontInfo) variable);
        }
        else {
            // Unknown ids change nothing and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFontInfo(@Nullable TextFontInfo FontInfo) {
        // Stores the value only; hasPendingBindings is not affected by this call.
        this.fontInfo = FontInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so this always returns false.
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
