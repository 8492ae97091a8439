/*
 * Concrete binding for item_media. The public constructor has mapBindings fill four slots: the
 * root ConstraintLayout at slot 0 and the image, duration row and duration text at slots 1 to 3.
 * The private constructor passes slots 1 to 3 to the parent and keeps the root in its own private
 * field. Dirty flags mark pending work: invalidateAll sets bit 0x2 and asks for a rebind, and
 * executeBindings clears the flags. setVariable maps id 1 to setFaceInfo.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ai.photoart.fx.beans.LocalMediaFaceInfo;
import com.ai.photoeditor.fx.R;

public class ItemMediaBindingImpl extends ItemMediaBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Child ids and their array slots. The root is absent and is found in slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_image, 1);
    sViewsWithIds.put(R.id.ly_duration, 2);
    sViewsWithIds.put(R.id.tv_duration, 3);
  }
  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;
  /**
   * The root view kept privately, because the parent class has no field for it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemMediaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 equals the root plus the three mapped child ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (com.ai.photoart.fx.widget.CustomTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root tag used for mapping, then setRootTag links this binding to the root view
    // for later lookups.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Stores 0x2 under the lock, so hasPendingBindings sees a non-zero value until
        // executeBindings runs.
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
    // Id 1 is cast to LocalMediaFaceInfo, which throws for a wrong type. Other ids return false.
    if (1 == variableId) {
      setFaceInfo((LocalMediaFaceInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFaceInfo(@Nullable LocalMediaFaceInfo Item) {
    this.mFaceInfo = Item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (count 0), so nothing is reported as changed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
