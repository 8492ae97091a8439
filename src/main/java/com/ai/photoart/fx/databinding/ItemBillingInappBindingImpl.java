/*
 * Concrete binding for item_billing_inapp. It finds the root FrameLayout and five id-tagged views
 * in one pass, then keeps a dirty-flag word so the binding framework knows when executeBindings
 * must run. setVariable sends variable id 1 to setBillingItem, and that setter only stores the
 * ProductInfo. executeBindings clears the flags without touching any view, so this class writes no
 * product data into the views.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.billing.beans.ProductInfo;
import com.ai.photoeditor.fx.R;

public class ItemBillingInappBindingImpl extends ItemBillingInappBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index map: background 1, credits_num 2, off_flag 3, origin_price 4, price 5. The casts
        // in the private constructor read the same indices.
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.credits_num, 2);
        sViewsWithIds.put(R.id.off_flag, 3);
        sViewsWithIds.put(R.id.origin_price, 4);
        sViewsWithIds.put(R.id.price, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemBillingInappBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6: the root at 0 plus five views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBillingInappBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable is watched. That is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[2]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[3]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[4]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag on the root so the framework no longer treats the view as unbound.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Must run last, after every view field is set, because it schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets. Any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        // Variable id 1 is billingItem. For example, setVariable(1, product) stores product and
        // returns true, while setVariable(2, x) changes nothing and returns false. An id of 1 with
        // an object that is not a ProductInfo throws ClassCastException at the cast.
        if (1 == variableId) {
            setBillingItem((com.ai.photoart.fx.billing.beans.ProductInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBillingItem(@Nullable ProductInfo BillingItem) {
        // Only keeps the reference. It sets no dirty bit and requests no rebind.
        this.billingItem = BillingItem;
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
