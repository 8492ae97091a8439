/*
 * Concrete binding for item_photo_select: it maps the inflated view tree into a slot array, hands
 * slots 1 to 4 to the parent's view fields and keeps slot 0 as the root layout. The photo value is
 * only stored; executeBindings writes nothing to the views and just clears the dirty flags that
 * invalidateAll set.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.photoeditor.fx.R;

public class ItemPhotoSelectBindingImpl extends ItemPhotoSelectBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array from mapBindings; for example, R.id.btn_remove
    // goes to slot 4, which the private constructor passes as btnRemove.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_add_photo, 1);
    sViewsWithIds.put(R.id.tv_optional, 2);
    sViewsWithIds.put(R.id.iv_cover, 3);
    sViewsWithIds.put(R.id.btn_remove, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemPhotoSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 5 covers slot 0 for the root plus the four ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemPhotoSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
        , (com.ai.photoart.fx.widget.CustomTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag before setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-bits-set initial value with 0x2, which is nonzero, so
        // hasPendingBindings reports true until executeBindings resets it to 0.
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
    // Only variable id 1 is accepted and routed to setPhoto; any other id leaves state unchanged
    // and returns false.
    if (1 == variableId) {
      setPhoto((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPhoto(@Nullable String Item) {
    this.photo = Item;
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
