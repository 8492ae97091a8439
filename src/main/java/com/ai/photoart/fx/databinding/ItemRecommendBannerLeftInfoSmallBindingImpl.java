/*
 * Wires the small left-info banner layout to ItemRecommendBannerLeftInfoSmallBinding. The
 * constructor resolves the FrameLayout root and seven children through sViewsWithIds, hands the
 * children to the base, clears the root tag, then marks the binding dirty and requests a rebind.
 * With no variables, setVariable keeps nothing and executeBindings only resets mDirtyFlags. Every
 * access to mDirtyFlags is guarded by synchronized(this).
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.photoeditor.fx.R;

public class ItemRecommendBannerLeftInfoSmallBindingImpl extends ItemRecommendBannerLeftInfoSmallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 follow the base constructor's parameter order; the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_try, 1);
        sViewsWithIds.put(R.id.iv_flag_ai, 2);
        sViewsWithIds.put(R.id.iv_flag_new, 3);
        sViewsWithIds.put(R.id.iv_pic, 4);
        sViewsWithIds.put(R.id.tv_button, 5);
        sViewsWithIds.put(R.id.tv_intro, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemRecommendBannerLeftInfoSmallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8 is the root plus seven ids. For example, R.id.tv_title ends up in
        // bindings[7], the last view argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRecommendBannerLeftInfoSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or a ClassCastException is raised
        // during construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[5]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[6]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the inflation tag on the root; setRootTag then associates the root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
            // Returns true for any id and ignores the value, because no variables are declared.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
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
