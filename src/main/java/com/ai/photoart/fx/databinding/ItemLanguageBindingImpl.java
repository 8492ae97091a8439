/*
 * Concrete binding for item_language. The public constructor lets mapBindings collect three views
 * into an array: the root at slot 0, the icon at slot 1 and the text at slot 2. The private
 * constructor casts each view into the parent's final fields. A synchronized dirty-flag word
 * tracks pending work: invalidateAll sets it and executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero. Variable id 1 goes to setLanguage, which only stores the item.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ai.photoart.fx.settings.LanguageItem;
import com.ai.photoeditor.fx.R;

public class ItemLanguageBindingImpl extends ItemLanguageBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps the two child view ids to their array slots. The root LinearLayout is not listed and ends
   * up in slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ic_country, 1);
    sViewsWithIds.put(R.id.tv_country, 2);
  }
  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;

  public ItemLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 3 covers the root plus the two ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (com.ai.photoart.fx.widget.CustomTextView) bindings[2]
        );
    // Clears the tag read during mapping, then setRootTag attaches this binding to the root view.
    this.lyRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Writing under the lock keeps the flag consistent with hasPendingBindings and
        // executeBindings, which also lock this binding.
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
    // Only id 1 is accepted, and it is cast to LanguageItem. Any other id yields false without
    // touching state.
    if (1 == variableId) {
      setLanguage((LanguageItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLanguage(@Nullable LanguageItem Item) {
    this.mLanguage = Item;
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
}
