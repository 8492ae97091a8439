/*
 * Concrete binding for item_recommend_empty, which tracks pending work in a dirty-flag word
 * guarded by the binding's own lock. Construction maps the single root view, stores this binding
 * on the root and calls invalidateAll, which sets a nonzero flag and requests a rebind.
 * executeBindings later sets the flags back to zero. setItem and setVariable only store the item,
 * and no view is updated from it here.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.beans.PhotoStyleRecommend;

public class ItemRecommendEmptyBindingImpl extends ItemRecommendEmptyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views have ids that need fields, so the lookup table is null and mapBindings fills only
   * slot 0, with the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final View mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ItemRecommendEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and returns an array of size 1. The private constructor takes
    // that array, so the view lookup happens once per binding.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemRecommendEmptyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (View) bindings[0];
    // Clears the tag the library used to find the root, before setRootTag stores this binding on
    // the root so it can be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The binding starts with pending work: after this call mDirtyFlags is 0x2, so
    // hasPendingBindings returns true until executeBindings runs.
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
    // Only id 1 is recognized, and it is routed to setItem. A value that is not a
    // PhotoStyleRecommend throws ClassCastException, and any other id returns false.
    if (1 == variableId) {
      setItem((PhotoStyleRecommend) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable PhotoStyleRecommend Item) {
    // Stores the reference only. No dirty bit is set and no rebind is requested, so
    // hasPendingBindings is unaffected.
    this.mItem = Item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields and no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expression reads the item, so a rebind consists only of clearing the flags.
      mDirtyFlags = 0;
    }
  }
}
