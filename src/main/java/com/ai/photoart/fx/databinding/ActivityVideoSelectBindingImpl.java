package com.ai.photoart.fx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoeditor.fx.R;

public class ActivityVideoSelectBindingImpl extends ActivityVideoSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_permission, 2);
        sViewsWithIds.put(R.id.ly_title, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.btn_album, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_arrow, 7);
        sViewsWithIds.put(R.id.btn_help, 8);
        sViewsWithIds.put(R.id.coordinator_layout, 9);
        sViewsWithIds.put(R.id.app_bar_layout, 10);
        sViewsWithIds.put(R.id.ly_partial_access, 11);
        sViewsWithIds.put(R.id.media_recycler_view, 12);
        sViewsWithIds.put(R.id.ly_warning, 13);
        sViewsWithIds.put(R.id.permission_container, 14);
        sViewsWithIds.put(R.id.album_container, 15);
        sViewsWithIds.put(R.id.album_recycle_view, 16);
        sViewsWithIds.put(R.id.ad_container, 17);
        sViewsWithIds.put(R.id.banner_view, 18);
    }

    public ActivityVideoSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityVideoSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.vellaria.ad.manager.AdBannerView) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[6]
            , (bindings[2] != null) ? com.ai.photoart.fx.databinding.ViewPermissionAccessBinding.bind((android.view.View) bindings[2]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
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
