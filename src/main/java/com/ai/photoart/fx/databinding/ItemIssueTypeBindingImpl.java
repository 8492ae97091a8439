/*
 * Maps the inflated item_issue_type tree into the parent's fields. mapBindings fills three slots:
 * the LinearLayout root in slot 0, the radio image in slot 1 and the issue text in slot 2.
 * dirtyFlags, guarded by synchronized(this), marks a pending rebind: invalidateAll sets it and
 * requests one, executeBindings clears it, and setIssue only stores its value.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.model.IssueType;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public class ItemIssueTypeBindingImpl extends ItemIssueTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_radio, 1);
        sViewsWithIds.put(R.id.tv_issue, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1 so work counts as pending until the constructor's invalidateAll replaces the
     * value.
     */
    private long dirtyFlags = -1L;

    public ItemIssueTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, iv_radio and tv_issue.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemIssueTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (CustomTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock as the writers avoids seeing a torn 64-bit value.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the count passed up is 0, so there is nothing
        // to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the binding id of the layout's item variable
        if (1 == variableId) {
            setIssue((IssueType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIssue(@Nullable IssueType Item) {
        this.issue = Item;
    }
}
