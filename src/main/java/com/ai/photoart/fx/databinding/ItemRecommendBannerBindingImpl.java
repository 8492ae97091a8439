/*
 * Concrete binding for item_recommend_banner. An eight-slot array from mapBindings supplies the
 * root as lyRoot at slot 0 and the other seven views at slots 1 to 7, each cast to its field type.
 * No extra root field is needed because lyRoot already is the root. setItem stores the item only,
 * and executeBindings clears the dirty flags without touching any view.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoeditor.fx.R;

public class ItemRecommendBannerBindingImpl extends ItemRecommendBannerBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers line up with the constructor's casts; for example, R.id.tv_button is slot 5,
    // passed as tvButton, and R.id.iv_pic is slot 1, passed as ivPic.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_pic, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_intro, 3);
    sViewsWithIds.put(R.id.btn_try, 4);
    sViewsWithIds.put(R.id.tv_button, 5);
    sViewsWithIds.put(R.id.iv_flag_new, 6);
    sViewsWithIds.put(R.id.iv_flag_ai, 7);
  }

  public ItemRecommendBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemRecommendBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        , (com.ai.photoart.fx.widget.CustomTextView) bindings[5]
        , (com.ai.photoart.fx.widget.CustomTextView) bindings[3]
        , (com.ai.photoart.fx.widget.CustomTextView) bindings[2]
        );
    // Clears the root's plain tag, then setRootTag records this binding on it and invalidateAll
    // queues the first pass.
    this.lyRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Swaps the all-bits-set starting value for 0x2, which stays nonzero, so
        // hasPendingBindings is true until executeBindings writes 0.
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
    // Id 1 is cast to PhotoStyleRecommend and stored; any other id returns false.
    if (1 == variableId) {
      setItem((com.ai.photoart.fx.beans.PhotoStyleRecommend) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable PhotoStyleRecommend Item) {
    this.item = Item;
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
