/*
 * Finds the views of item_attachment_picker in one pass and keeps a dirty-flag word that tells the
 * binding framework whether a rebind is pending. The public constructor has mapBindings collect
 * the root and iv_add_photo into an array. It then hands the ImageView up and marks everything
 * dirty. The layout has no variables, so executeBindings only clears the flags.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.photoeditor.fx.R;

/**
 * Concrete binding for item_attachment_picker: slot 0 is the root, iv_add_photo takes slot 1.
 */
public class ItemAttachmentPickerBindingImpl extends ItemAttachmentPickerBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // iv_add_photo goes to index 1 of the bindings array, because index 0 always holds the root.
    sViewsWithIds.put(R.id.iv_add_photo, 1);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ItemAttachmentPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 2: the root at 0 plus the one id-mapped view at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemAttachmentPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the layout tag on the root so the framework stops treating the view as not yet bound.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this layout uses. Any nonzero value makes hasPendingBindings return
        // true until executeBindings resets it.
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
    // The layout declares no variables, so every id is refused and nothing is stored.
    return false;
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
