package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomButtonView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.tabs.TabLayout;

public final class ViewPhotoToVideoUploadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomButtonView btnContinue;

    @NonNull
    public final ImageView ivAddCollageLeft;

    @NonNull
    public final ImageView ivAddCollageRight;

    @NonNull
    public final ImageView ivAddMulti;

    @NonNull
    public final ImageView ivAddSingle;

    @NonNull
    public final ImageView ivChangeCollageLeft;

    @NonNull
    public final ImageView ivChangeCollageRight;

    @NonNull
    public final ImageView ivChangeMulti;

    @NonNull
    public final ImageView ivChangeSingle;

    @NonNull
    public final ImageView ivCollageLeft;

    @NonNull
    public final ImageView ivCollageRight;

    @NonNull
    public final ImageView ivMulti;

    @NonNull
    public final ImageView ivSingle;

    @NonNull
    public final LinearLayout lyTitle;

    @NonNull
    public final CardView lyUploadCollage;

    @NonNull
    public final CardView lyUploadMulti;

    @NonNull
    public final CardView lyUploadSingle;

    @NonNull
    public final ConstraintLayout lyUploadViews;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final FrameLayout viewMaskCollageLeft;

    @NonNull
    public final FrameLayout viewMaskCollageRight;

    @NonNull
    public final View viewStrokeCollage;

    private ViewPhotoToVideoUploadBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomButtonView btnContinue, @NonNull ImageView ivAddCollageLeft,
            @NonNull ImageView ivAddCollageRight, @NonNull ImageView ivAddMulti,
            @NonNull ImageView ivAddSingle, @NonNull ImageView ivChangeCollageLeft,
            @NonNull ImageView ivChangeCollageRight, @NonNull ImageView ivChangeMulti,
            @NonNull ImageView ivChangeSingle, @NonNull ImageView ivCollageLeft,
            @NonNull ImageView ivCollageRight, @NonNull ImageView ivMulti,
            @NonNull ImageView ivSingle, @NonNull LinearLayout lyTitle,
            @NonNull CardView lyUploadCollage, @NonNull CardView lyUploadMulti,
            @NonNull CardView lyUploadSingle, @NonNull ConstraintLayout lyUploadViews,
            @NonNull TabLayout tabLayout, @NonNull CustomTextView tvTitle,
            @NonNull FrameLayout viewMaskCollageLeft, @NonNull FrameLayout viewMaskCollageRight,
            @NonNull View viewStrokeCollage) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.ivAddCollageLeft = ivAddCollageLeft;
        this.ivAddCollageRight = ivAddCollageRight;
        this.ivAddMulti = ivAddMulti;
        this.ivAddSingle = ivAddSingle;
        this.ivChangeCollageLeft = ivChangeCollageLeft;
        this.ivChangeCollageRight = ivChangeCollageRight;
        this.ivChangeMulti = ivChangeMulti;
        this.ivChangeSingle = ivChangeSingle;
        this.ivCollageLeft = ivCollageLeft;
        this.ivCollageRight = ivCollageRight;
        this.ivMulti = ivMulti;
        this.ivSingle = ivSingle;
        this.lyTitle = lyTitle;
        this.lyUploadCollage = lyUploadCollage;
        this.lyUploadMulti = lyUploadMulti;
        this.lyUploadSingle = lyUploadSingle;
        this.lyUploadViews = lyUploadViews;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.viewMaskCollageLeft = viewMaskCollageLeft;
        this.viewMaskCollageRight = viewMaskCollageRight;
        this.viewStrokeCollage = viewStrokeCollage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPhotoToVideoUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPhotoToVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_photo_to_video_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPhotoToVideoUploadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_continue;
            CustomButtonView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.iv_add_collage_left;
            ImageView ivAddCollageLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivAddCollageLeft == null) {
                break missingId;
            }

            id = R.id.iv_add_collage_right;
            ImageView ivAddCollageRight = ViewBindings.findChildViewById(rootView, id);
            if (ivAddCollageRight == null) {
                break missingId;
            }

            id = R.id.iv_add_multi;
            ImageView ivAddMulti = ViewBindings.findChildViewById(rootView, id);
            if (ivAddMulti == null) {
                break missingId;
            }

            id = R.id.iv_add_single;
            ImageView ivAddSingle = ViewBindings.findChildViewById(rootView, id);
            if (ivAddSingle == null) {
                break missingId;
            }

            id = R.id.iv_change_collage_left;
            ImageView ivChangeCollageLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeCollageLeft == null) {
                break missingId;
            }

            id = R.id.iv_change_collage_right;
            ImageView ivChangeCollageRight = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeCollageRight == null) {
                break missingId;
            }

            id = R.id.iv_change_multi;
            ImageView ivChangeMulti = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeMulti == null) {
                break missingId;
            }

            id = R.id.iv_change_single;
            ImageView ivChangeSingle = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeSingle == null) {
                break missingId;
            }

            id = R.id.iv_collage_left;
            ImageView ivCollageLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivCollageLeft == null) {
                break missingId;
            }

            id = R.id.iv_collage_right;
            ImageView ivCollageRight = ViewBindings.findChildViewById(rootView, id);
            if (ivCollageRight == null) {
                break missingId;
            }

            id = R.id.iv_multi;
            ImageView ivMulti = ViewBindings.findChildViewById(rootView, id);
            if (ivMulti == null) {
                break missingId;
            }

            id = R.id.iv_single;
            ImageView ivSingle = ViewBindings.findChildViewById(rootView, id);
            if (ivSingle == null) {
                break missingId;
            }

            id = R.id.ly_title;
            LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
            if (lyTitle == null) {
                break missingId;
            }

            id = R.id.ly_upload_collage;
            CardView lyUploadCollage = ViewBindings.findChildViewById(rootView, id);
            if (lyUploadCollage == null) {
                break missingId;
            }

            id = R.id.ly_upload_multi;
            CardView lyUploadMulti = ViewBindings.findChildViewById(rootView, id);
            if (lyUploadMulti == null) {
                break missingId;
            }

            id = R.id.ly_upload_single;
            CardView lyUploadSingle = ViewBindings.findChildViewById(rootView, id);
            if (lyUploadSingle == null) {
                break missingId;
            }

            id = R.id.ly_upload_views;
            ConstraintLayout lyUploadViews = ViewBindings.findChildViewById(rootView, id);
            if (lyUploadViews == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_mask_collage_left;
            FrameLayout viewMaskCollageLeft = ViewBindings.findChildViewById(rootView, id);
            if (viewMaskCollageLeft == null) {
                break missingId;
            }

            id = R.id.view_mask_collage_right;
            FrameLayout viewMaskCollageRight = ViewBindings.findChildViewById(rootView, id);
            if (viewMaskCollageRight == null) {
                break missingId;
            }

            id = R.id.view_stroke_collage;
            View viewStrokeCollage = ViewBindings.findChildViewById(rootView, id);
            if (viewStrokeCollage == null) {
                break missingId;
            }

            return new ViewPhotoToVideoUploadBinding((ConstraintLayout) rootView, btnContinue,
                    ivAddCollageLeft, ivAddCollageRight, ivAddMulti, ivAddSingle,
                    ivChangeCollageLeft, ivChangeCollageRight, ivChangeMulti, ivChangeSingle,
                    ivCollageLeft, ivCollageRight, ivMulti, ivSingle, lyTitle, lyUploadCollage,
                    lyUploadMulti, lyUploadSingle, lyUploadViews, tabLayout, tvTitle,
                    viewMaskCollageLeft, viewMaskCollageRight, viewStrokeCollage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }
}
