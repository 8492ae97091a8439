/*
 * Implements the credit history row binding by pulling the inflated views into fields and tracking
 * a single dirty-flag word. The constructor collects the views, tags the root and marks everything
 * dirty, and executeBindings later clears the flags. Storing a CreditHistory through setVariable
 * or setCreditHistory only keeps the reference. The setter raises no dirty bit, and
 * executeBindings writes nothing to the views, so the item never reaches a view through this
 * class.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.db.entity.CreditHistory;
import com.ai.photoeditor.fx.R;

public class ItemCreditHistoryBindingImpl extends ItemCreditHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so tv_title,
        // tv_time and tv_credit land in slots 1, 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_credit, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ItemCreditHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array to hold the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCreditHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[3]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[2]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the view, so
        // DataBindingUtil can later find the binding from the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is read and written under the binding's own lock, so invalidateAll,
        // hasPendingBindings and executeBindings see one consistent value across threads.
        synchronized(this) {
                // Any nonzero value counts as pending, so after construction hasPendingBindings
                // stays true until executeBindings runs.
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
            setCreditHistory((CreditHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreditHistory(@Nullable CreditHistory Item) {
        this.creditHistory = Item;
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
