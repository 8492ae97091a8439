/*
 * Concrete binding for item_recommend_banner_ai_video. mapBindings fills an eight-slot array whose
 * slot 0 is the root, passed up as lyRoot, and whose slots 1 to 7 come from the id table. Because
 * the root is already a public field, no separate root field is kept. setItem only stores the item
 * and executeBindings only resets the dirty flags.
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

public class ItemRecommendBannerAiVideoBindingImpl extends ItemRecommendBannerAiVideoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots match the constructor's casts; for example, R.id.btn_try is slot 4 and becomes btnTry,
    // and R.id.iv_flag_ai is slot 7 and becomes ivFlagAi.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_pic, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_intro, 3);
    sViewsWithIds.put(R.id.btn_try, 4);
    sViewsWithIds.put(R.id.tv_button, 5);
    sViewsWithIds.put(R.id.iv_flag_new, 6);
    sViewsWithIds.put(R.id.iv_flag_ai, 7);
  }

  public ItemRecommendBannerAiVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemRecommendBannerAiVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    // Clears the root's plain tag; setRootTag then records this binding on the root view.
    this.lyRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 replaces the all-bits-set starting value and is nonzero, so hasPendingBindings
        // reports true until executeBindings sets 0.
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
    // Only id 1 is handled: it is cast to PhotoStyleRecommend and stored, and other ids return
    // false.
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
