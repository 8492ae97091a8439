package com.ai.photoart.fx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ai.photoeditor.fx.R;

public class ItemDiscoverImageType1BindingImpl extends ItemDiscoverImageType1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_prompt, 2);
        sViewsWithIds.put(R.id.btn_extend, 3);
        sViewsWithIds.put(R.id.ly_pic_content, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.iv_pic1, 6);
        sViewsWithIds.put(R.id.tv_pic1, 7);
        sViewsWithIds.put(R.id.iv_pic2, 8);
        sViewsWithIds.put(R.id.tv_pic2, 9);
        sViewsWithIds.put(R.id.btn_try_prompt, 10);
        sViewsWithIds.put(R.id.tv_try_prompt, 11);
    }

    public ItemDiscoverImageType1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDiscoverImageType1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[7]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[9]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[2]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[1]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[11]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            setPhotoStyle((com.ai.photoart.fx.beans.PhotoStyleRecommend) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhotoStyle(@Nullable com.ai.photoart.fx.beans.PhotoStyleRecommend PhotoStyle) {
        this.photoStyle = PhotoStyle;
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
