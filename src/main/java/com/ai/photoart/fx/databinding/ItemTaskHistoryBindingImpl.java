/*
 * Connects the item_task_history layout to its binding. The constructors map ten views into an
 * array, nine by id and the CardView root at slot 0, and hand them to the parent in its parameter
 * order. invalidateAll marks a pending pass at construction, setItem only stores the AiPhotoTask,
 * and executeBindings only clears the flags, so no view is changed by a binding pass.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.db.entity.AiPhotoTask;
import com.ai.photoeditor.fx.R;

public class ItemTaskHistoryBindingImpl extends ItemTaskHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's slot in the ten-entry bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.btn_reload, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.iv_video, 3);
        sViewsWithIds.put(R.id.ly_error, 4);
        sViewsWithIds.put(R.id.ly_info, 5);
        sViewsWithIds.put(R.id.ly_loading, 6);
        sViewsWithIds.put(R.id.ly_reload, 7);
        sViewsWithIds.put(R.id.tv_error, 8);
        sViewsWithIds.put(R.id.view_stroke, 9);
    }

    public ItemTaskHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTaskHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 fill the first seven parameters, slot 0 goes eighth as lyRoot, then slots 8
        // and 9 follow.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.lyRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it keeps hasPendingBindings true until the first
                // pass.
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
        // Variable id 1 is the item; any other id returns false.
        if (1 == variableId) {
            setItem((com.ai.photoart.fx.db.entity.AiPhotoTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AiPhotoTask Item) {
        // Only the field changes: no dirty bit is raised and no rebind is requested.
        this.item = Item;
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
