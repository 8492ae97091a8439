/*
 * Concrete binding for item_res_image. mapBindings fills a two-slot array: slot 0 holds the
 * ConstraintLayout root, kept in a private field, and slot 1 holds the image view found by id,
 * which goes to the base class. Construction clears the root's tag, stores the binding on the root
 * and marks everything dirty. setImagePath only stores the string, and executeBindings sets the
 * flags to zero without touching ivImg.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemResImageBindingImpl extends ItemResImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // iv_img goes to slot 1 of the mapped array; slot 0 is the root.
    sViewsWithIds.put(R.id.iv_img, 1);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ItemResImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 2 matches the root plus the one id in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemResImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ShapeableImageView) bindings[1]
        );
    // The root has no public field, so it is kept here privately; the constructor uses it to clear
    // its tag.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // After this call mDirtyFlags is 0x2 and a rebind has been requested, so hasPendingBindings is
    // true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (1 == variableId) {
      // Id 1 takes a String. Passing another type throws ClassCastException, and any other id
      // returns false.
      setImagePath((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImagePath(@Nullable String ImagePath) {
    // Plain assignment with no dirty bit set, so this binding does not reload the image view.
    this.mImagePath = ImagePath;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed local fields to report changes for.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Marks the binding clean; the image path is not applied to ivImg here.
      mDirtyFlags = 0;
    }
  }
}
