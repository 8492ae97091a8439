package com.ai.photoart.fx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoeditor.fx.R;

public class ActivityPhotoSelectBindingImpl extends ActivityPhotoSelectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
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
        sViewsWithIds.put(R.id.ly_demo, 11);
        sViewsWithIds.put(R.id.tv_demo_title, 12);
        sViewsWithIds.put(R.id.demo_recycler_view, 13);
        sViewsWithIds.put(R.id.ly_recent, 14);
        sViewsWithIds.put(R.id.tv_recent_title, 15);
        sViewsWithIds.put(R.id.recent_recycler_view, 16);
        sViewsWithIds.put(R.id.tv_media_title, 17);
        sViewsWithIds.put(R.id.ly_switch_portrait, 18);
        sViewsWithIds.put(R.id.iv_switch_portrait, 19);
        sViewsWithIds.put(R.id.ly_partial_access, 20);
        sViewsWithIds.put(R.id.media_recycler_view, 21);
        sViewsWithIds.put(R.id.ly_warning, 22);
        sViewsWithIds.put(R.id.permission_container, 23);
        sViewsWithIds.put(R.id.album_container, 24);
        sViewsWithIds.put(R.id.album_recycle_view, 25);
        sViewsWithIds.put(R.id.ad_container, 26);
        sViewsWithIds.put(R.id.banner_view, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public ActivityPhotoSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.vellaria.ad.manager.AdBannerView) bindings[27]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[12]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[17]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[15]
            , (com.ai.photoart.fx.widget.CustomTextView) bindings[6]
            , (bindings[2] != null) ? com.ai.photoart.fx.databinding.ViewPermissionAccessBinding.bind((android.view.View) bindings[2]) : null
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
