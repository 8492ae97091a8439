/*
 * Concrete binding for item_recommend_portrait_banner. mapBindings fills a five-slot array: slot 0
 * holds the root CardView and slots 1 to 4 hold the views the static table lists by id. The
 * private constructor reorders those slots into the base class's parameter order. After
 * construction the dirty flags stay nonzero until executeBindings sets them to zero, and setItem
 * and setVariable only store the item.
 */
package com.ai.photoart.fx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public class ItemRecommendPortraitBannerBindingImpl extends ItemRecommendPortraitBannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These numbers are array indexes: iv_pic goes to 1, tv_title to 2, iv_flag_new to 3 and
    // iv_flag_ai to 4. That is why the constructor reads bindings[4] first.
    sViewsWithIds.put(R.id.iv_pic, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.iv_flag_new, 3);
    sViewsWithIds.put(R.id.iv_flag_ai, 4);
  }

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ItemRecommendPortraitBannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 5 covers the root plus the four ids above. Any slot whose view is not found in
    // the inflated tree stays null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemRecommendPortraitBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Worked example of the reordering: the base parameters run ivFlagAi, ivFlagNew, ivPic,
    // lyRoot, tvTitle, so the indexes read are 4, 3, 1, 0, 2.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (ImageView) bindings[1]
        , (CardView) bindings[0]
        , (CustomTextView) bindings[2]
        );
    // lyRoot is the root itself, so its lookup tag is cleared before setRootTag stores this
    // binding on it.
    this.lyRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under the lock because hasPendingBindings and executeBindings read and reset the
        // same word.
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
    // Id 1 is the only variable. Any other id reports false without touching state.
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
    // No dirty bit is set and no rebind is requested, so the views keep whatever the caller last
    // set on them.
    this.mItem = Item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears pending state; no view is written here.
      mDirtyFlags = 0;
    }
  }
}
