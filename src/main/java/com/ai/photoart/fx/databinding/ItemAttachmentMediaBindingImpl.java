/*
 * Builds the attachment item binding from a mapped slot array and keeps a dirty flag that tells
 * the library whether a rebind is pending. Its single variable, the path, reaches the field
 * through setVariable or setPath. executeBindings writes to no view and only clears the flag.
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
 * Concrete binding for item_attachment_media: slot 0 is the root, iv_cover and btn_remove take slots 1 and 2.
 */
public class ItemAttachmentMediaBindingImpl extends ItemAttachmentMediaBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_cover, 1);
    sViewsWithIds.put(R.id.btn_remove, 2);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ItemAttachmentMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: index 0 for the root, and 1 and 2 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemAttachmentMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes btnRemove before ivCover, so slot 2 is passed first and slot 1
    // second. Swapping them would give each field the other view.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks the binding as pending; hasPendingBindings stays true until executeBindings
        // sets the flag to zero.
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
    // setVariable(1, "a.jpg") stores the path and returns true; any other id returns false. A
    // non-String value fails the cast, while null is stored as is.
    if (1 == variableId) {
      setPath((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPath(@Nullable String Item) {
    this.path = Item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing to zero under the lock makes hasPendingBindings return false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
