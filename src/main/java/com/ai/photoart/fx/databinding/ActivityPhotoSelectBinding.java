package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.appbar.AppBarLayout;
import com.vellaria.ad.manager.AdBannerView;

public abstract class ActivityPhotoSelectBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout albumContainer;

    @NonNull
    public final RecyclerView albumRecycleView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AdBannerView bannerView;

    @NonNull
    public final LinearLayout btnAlbum;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnHelp;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final RecyclerView demoRecyclerView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivSwitchPortrait;

    @NonNull
    public final LinearLayout lyDemo;

    @NonNull
    public final LinearLayout lyPartialAccess;

    @NonNull
    public final LinearLayout lyRecent;

    @NonNull
    public final LinearLayout lySwitchPortrait;

    @NonNull
    public final LinearLayout lyTitle;

    @NonNull
    public final LinearLayout lyWarning;

    @NonNull
    public final RecyclerView mediaRecyclerView;

    @NonNull
    public final LinearLayout permissionContainer;

    @NonNull
    public final RecyclerView recentRecyclerView;

    @NonNull
    public final CustomTextView tvDemoTitle;

    @NonNull
    public final CustomTextView tvMediaTitle;

    @NonNull
    public final CustomTextView tvRecentTitle;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final ViewPermissionAccessBinding viewPermission;

    protected ActivityPhotoSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adContainer, FrameLayout albumContainer, RecyclerView albumRecycleView,
            AppBarLayout appBarLayout, AdBannerView bannerView, LinearLayout btnAlbum,
            ImageView btnBack, ImageView btnHelp, CoordinatorLayout coordinatorLayout,
            RecyclerView demoRecyclerView, ImageView ivArrow, ImageView ivSwitchPortrait,
            LinearLayout lyDemo, LinearLayout lyPartialAccess, LinearLayout lyRecent,
            LinearLayout lySwitchPortrait, LinearLayout lyTitle, LinearLayout lyWarning,
            RecyclerView mediaRecyclerView, LinearLayout permissionContainer,
            RecyclerView recentRecyclerView, CustomTextView tvDemoTitle,
            CustomTextView tvMediaTitle, CustomTextView tvRecentTitle, CustomTextView tvTitle,
            ViewPermissionAccessBinding viewPermission) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.albumContainer = albumContainer;
        this.albumRecycleView = albumRecycleView;
        this.appBarLayout = appBarLayout;
        this.bannerView = bannerView;
        this.btnAlbum = btnAlbum;
        this.btnBack = btnBack;
        this.btnHelp = btnHelp;
        this.coordinatorLayout = coordinatorLayout;
        this.demoRecyclerView = demoRecyclerView;
        this.ivArrow = ivArrow;
        this.ivSwitchPortrait = ivSwitchPortrait;
        this.lyDemo = lyDemo;
        this.lyPartialAccess = lyPartialAccess;
        this.lyRecent = lyRecent;
        this.lySwitchPortrait = lySwitchPortrait;
        this.lyTitle = lyTitle;
        this.lyWarning = lyWarning;
        this.mediaRecyclerView = mediaRecyclerView;
        this.permissionContainer = permissionContainer;
        this.recentRecyclerView = recentRecyclerView;
        this.tvDemoTitle = tvDemoTitle;
        this.tvMediaTitle = tvMediaTitle;
        this.tvRecentTitle = tvRecentTitle;
        this.tvTitle = tvTitle;
        this.viewPermission = viewPermission;
    }

    @NonNull
    public static ActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_select, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_select, null, false, component);
    }

    public static ActivityPhotoSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhotoSelectBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityPhotoSelectBinding) ViewDataBinding.bind(component, view, R.layout.activity_photo_select);
    }
}
