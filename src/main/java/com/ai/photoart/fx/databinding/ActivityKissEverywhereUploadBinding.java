package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.ui.common.view.OutputConfigView;
import com.ai.photoart.fx.widget.CreditView;
import com.ai.photoart.fx.widget.CustomButtonView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityKissEverywhereUploadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnChangeFemale;

    @NonNull
    public final ImageView btnChangeMale;

    @NonNull
    public final LinearLayout btnClothes;

    @NonNull
    public final CustomButtonView btnGenerate;

    @NonNull
    public final CreditView creditView;

    @NonNull
    public final ImageView ivAddFemale;

    @NonNull
    public final ImageView ivAddMale;

    @NonNull
    public final ShapeableImageView ivFemalePhoto;

    @NonNull
    public final ShapeableImageView ivMalePhoto;

    @NonNull
    public final ConstraintLayout lyAddFemale;

    @NonNull
    public final ConstraintLayout lyAddMale;

    @NonNull
    public final FrameLayout lyBottom;

    @NonNull
    public final LinearLayout lyTitle;

    @NonNull
    public final View maskBottomGradient;

    @NonNull
    public final OutputConfigView outputConfigView;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final RecyclerView sceneRecyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Space spaceTop;

    @NonNull
    public final CustomTextView tvCustom;

    @NonNull
    public final CustomTextView tvDesc;

    @NonNull
    public final CustomTextView tvFemalePhoto;

    @NonNull
    public final CustomTextView tvMalePhoto;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final CustomTextView tvTitleScene;

    @NonNull
    public final ExoPlayerVideoView videoTop;

    private ActivityKissEverywhereUploadBinding(@NonNull ConstraintLayout rootView_,
            @NonNull ImageView btnBack, @NonNull ImageView btnChangeFemale,
            @NonNull ImageView btnChangeMale, @NonNull LinearLayout btnClothes,
            @NonNull CustomButtonView btnGenerate, @NonNull CreditView creditView,
            @NonNull ImageView ivAddFemale, @NonNull ImageView ivAddMale,
            @NonNull ShapeableImageView ivFemalePhoto, @NonNull ShapeableImageView ivMalePhoto,
            @NonNull ConstraintLayout lyAddFemale, @NonNull ConstraintLayout lyAddMale,
            @NonNull FrameLayout lyBottom, @NonNull LinearLayout lyTitle,
            @NonNull View maskBottomGradient, @NonNull OutputConfigView outputConfigView,
            @NonNull ConstraintLayout rootView, @NonNull RecyclerView sceneRecyclerView,
            @NonNull NestedScrollView scrollView, @NonNull Space spaceTop,
            @NonNull CustomTextView tvCustom, @NonNull CustomTextView tvDesc,
            @NonNull CustomTextView tvFemalePhoto, @NonNull CustomTextView tvMalePhoto,
            @NonNull CustomTextView tvTitle, @NonNull CustomTextView tvTitleScene,
            @NonNull ExoPlayerVideoView videoTop) {
        this.rootLayout = rootView_;
        this.btnBack = btnBack;
        this.btnChangeFemale = btnChangeFemale;
        this.btnChangeMale = btnChangeMale;
        this.btnClothes = btnClothes;
        this.btnGenerate = btnGenerate;
        this.creditView = creditView;
        this.ivAddFemale = ivAddFemale;
        this.ivAddMale = ivAddMale;
        this.ivFemalePhoto = ivFemalePhoto;
        this.ivMalePhoto = ivMalePhoto;
        this.lyAddFemale = lyAddFemale;
        this.lyAddMale = lyAddMale;
        this.lyBottom = lyBottom;
        this.lyTitle = lyTitle;
        this.maskBottomGradient = maskBottomGradient;
        this.outputConfigView = outputConfigView;
        this.rootContainer = rootView;
        this.sceneRecyclerView = sceneRecyclerView;
        this.scrollView = scrollView;
        this.spaceTop = spaceTop;
        this.tvCustom = tvCustom;
        this.tvDesc = tvDesc;
        this.tvFemalePhoto = tvFemalePhoto;
        this.tvMalePhoto = tvMalePhoto;
        this.tvTitle = tvTitle;
        this.tvTitleScene = tvTitleScene;
        this.videoTop = videoTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityKissEverywhereUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKissEverywhereUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_kiss_everywhere_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKissEverywhereUploadBinding bind(@NonNull View rootView) {
        // Each lookup records its id; the first missing view leaves the block and is reported.
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_change_female;
            ImageView btnChangeFemale = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeFemale == null) {
                break missingId;
            }

            id = R.id.btn_change_male;
            ImageView btnChangeMale = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeMale == null) {
                break missingId;
            }

            id = R.id.btn_clothes;
            LinearLayout btnClothes = ViewBindings.findChildViewById(rootView, id);
            if (btnClothes == null) {
                break missingId;
            }

            id = R.id.btn_generate;
            CustomButtonView btnGenerate = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerate == null) {
                break missingId;
            }

            id = R.id.credit_view;
            CreditView creditView = ViewBindings.findChildViewById(rootView, id);
            if (creditView == null) {
                break missingId;
            }

            id = R.id.iv_add_female;
            ImageView ivAddFemale = ViewBindings.findChildViewById(rootView, id);
            if (ivAddFemale == null) {
                break missingId;
            }

            id = R.id.iv_add_male;
            ImageView ivAddMale = ViewBindings.findChildViewById(rootView, id);
            if (ivAddMale == null) {
                break missingId;
            }

            id = R.id.iv_female_photo;
            ShapeableImageView ivFemalePhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivFemalePhoto == null) {
                break missingId;
            }

            id = R.id.iv_male_photo;
            ShapeableImageView ivMalePhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivMalePhoto == null) {
                break missingId;
            }

            id = R.id.ly_add_female;
            ConstraintLayout lyAddFemale = ViewBindings.findChildViewById(rootView, id);
            if (lyAddFemale == null) {
                break missingId;
            }

            id = R.id.ly_add_male;
            ConstraintLayout lyAddMale = ViewBindings.findChildViewById(rootView, id);
            if (lyAddMale == null) {
                break missingId;
            }

            id = R.id.ly_bottom;
            FrameLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
            if (lyBottom == null) {
                break missingId;
            }

            id = R.id.ly_title;
            LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
            if (lyTitle == null) {
                break missingId;
            }

            id = R.id.mask_bottom_gradient;
            View maskBottomGradient = ViewBindings.findChildViewById(rootView, id);
            if (maskBottomGradient == null) {
                break missingId;
            }

            id = R.id.output_config_view;
            OutputConfigView outputConfigView = ViewBindings.findChildViewById(rootView, id);
            if (outputConfigView == null) {
                break missingId;
            }

            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.scene_recycler_view;
            RecyclerView sceneRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (sceneRecyclerView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.space_top;
            Space spaceTop = ViewBindings.findChildViewById(rootView, id);
            if (spaceTop == null) {
                break missingId;
            }

            id = R.id.tv_custom;
            CustomTextView tvCustom = ViewBindings.findChildViewById(rootView, id);
            if (tvCustom == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_female_photo;
            CustomTextView tvFemalePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvFemalePhoto == null) {
                break missingId;
            }

            id = R.id.tv_male_photo;
            CustomTextView tvMalePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvMalePhoto == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_scene;
            CustomTextView tvTitleScene = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleScene == null) {
                break missingId;
            }

            id = R.id.video_top;
            ExoPlayerVideoView videoTop = ViewBindings.findChildViewById(rootView, id);
            if (videoTop == null) {
                break missingId;
            }

            return new ActivityKissEverywhereUploadBinding((ConstraintLayout) rootView, btnBack,
                    btnChangeFemale, btnChangeMale, btnClothes, btnGenerate, creditView,
                    ivAddFemale, ivAddMale, ivFemalePhoto, ivMalePhoto, lyAddFemale, lyAddMale,
                    lyBottom, lyTitle, maskBottomGradient, outputConfigView, rootContainer,
                    sceneRecyclerView, scrollView, spaceTop, tvCustom, tvDesc, tvFemalePhoto,
                    tvMalePhoto, tvTitle, tvTitleScene, videoTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
