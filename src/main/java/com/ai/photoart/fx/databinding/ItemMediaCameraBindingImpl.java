/*
 * Concrete binding for item_media_camera. The public constructor asks mapBindings to fill four
 * slots, and the private constructor casts them into the parent's fields: slot 0 becomes
 * rootLayout, and slots 1 to 3 become btnCamera, ivIcon and tvTitle. With no variable, the dirty
 * flag is the only state. It is set to 0x1 on invalidation and cleared by executeBindings, which
 * writes nothing to the views.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ai.photoeditor.fx.R;

public class ItemMediaCameraBindingImpl extends ItemMediaCameraBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Ids of the three child views mapped to slots 1 to 3. The root takes slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_camera, 1);
    sViewsWithIds.put(R.id.iv_icon, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
  }
  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;

  public ItemMediaCameraBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 4 is the root plus the three listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemMediaCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.ai.photoart.fx.widget.CustomTextView) bindings[3]
        );
    // Clears the mapping tag on the root and then records this binding on it through setRootTag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This binding uses 0x1 as its invalidation bit, while the item bindings with a variable
        // use 0x2.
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
    // Returns true for any id and stores nothing, since this binding has no variable field.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, there is never an observed field to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
