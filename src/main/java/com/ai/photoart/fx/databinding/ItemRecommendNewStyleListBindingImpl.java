/*
 * Concrete binding for item_recommend_new_style_list. A static table maps the RecyclerView's id to
 * slot 1 of the array that mapBindings fills; slot 0 is the root. The private constructor passes
 * both views to the base class. Dirty flags start nonzero through invalidateAll and are set to
 * zero by executeBindings, which updates no views, and setItem only stores the item.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoeditor.fx.R;

public class ItemRecommendNewStyleListBindingImpl extends ItemRecommendNewStyleListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The view with id recycler_view goes to slot 1. The array size passed to mapBindings must
    // exceed the highest slot, so adding a view here means raising that count.
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ItemRecommendNewStyleListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: 0 for the root LinearLayout and 1 for the RecyclerView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemRecommendNewStyleListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[1]
        );
    // Clears the root's lookup tag before setRootTag stores the binding itself on the root.
    this.lyRoot.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 0x2 and asks the library to schedule executeBindings.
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
    // Id 1 maps to setItem. Other ids return false, and a value that is not a PhotoStyleRecommend
    // throws ClassCastException.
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
    // Only the field changes; hasPendingBindings stays as it was.
    this.mItem = Item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing in the layout reads the item, so the pass just marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
