/*
 * Concrete binding for item_kiss_scene_style. The public constructor asks mapBindings to fill a
 * four-slot array of views, and the private constructor casts those views into the parent's
 * fields. A dirty-flag word records whether a rebind is pending. Slot 0 is the root
 * ConstraintLayout, and the static table places the three child ids in slots 1 to 3. setVariable
 * sends variable id 1 to setPhotoStyle, and executeBindings only clears the flags, so the stored
 * style writes to no view here.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoeditor.fx.R;

public class ItemKissSceneStyleBindingImpl extends ItemKissSceneStyleBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids and values are slots in the bindings array. The root is not listed because
   * it fills slot 0, as the cast of bindings[0] to lyRoot shows.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_image, 1);
    sViewsWithIds.put(R.id.iv_selected, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
  }
  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;

  public ItemKissSceneStyleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 4 sizes the bindings array: the root plus the three ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemKissSceneStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.ai.photoart.fx.widget.CustomTextView) bindings[3]
        );
    // Clears the tag mapBindings read from the root. setRootTag then stores this binding on the
    // root view so a later bind on that view can find it.
    this.lyRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings return true until executeBindings resets the
        // flags to 0.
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
    // Id 1 is the one variable id this binding accepts. Any other id returns false, and a
    // non-PhotoStyle object under id 1 throws ClassCastException.
    if (1 == variableId) {
      setPhotoStyle((PhotoStyle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPhotoStyle(@Nullable PhotoStyle Item) {
    this.mPhotoStyle = Item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field exists to report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
