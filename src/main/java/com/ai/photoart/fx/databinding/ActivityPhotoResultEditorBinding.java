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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.ui.photo.editor.view.AdjustPageScrollView;
import com.ai.photoart.fx.ui.photo.editor.view.BrushPageScrollView;
import com.ai.photoart.fx.ui.photo.editor.view.CropPageScrollView;
import com.ai.photoart.fx.ui.photo.editor.view.EffectsPageScrollView;
import com.ai.photoart.fx.ui.photo.editor.view.FilterPageScrollView;
import com.ai.photoart.fx.ui.photo.editor.view.PatternPageScrollView;
import com.ai.photoart.fx.ui.photo.editor.view.TextPageScrollView;
import com.ai.photoart.fx.widget.CreditView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoart.fx.widget.tuya.HollowCircleView;
import com.ai.photoeditor.fx.R;
import com.velritia.collage.stickers.view.StickerComposeView;
import com.velritia.collage.stickers.view.StickerPageScrollView;
import com.velritia.collage.ui.custom.text.TextStickerComposeView;
import com.velritia.collage.ui.poster.view.PosterComposeView;
import com.velritia.collage.ui.poster.view.PosterStyleScrollView;
import com.velritia.collage.view.TouchScaleImageView;

public final class ActivityPhotoResultEditorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView_;

    @NonNull
    public final BrushPageScrollView brushScrollView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnCompare;

    @NonNull
    public final FrameLayout btnFitscreen;

    @NonNull
    public final ImageView btnNext;

    @NonNull
    public final ImageView btnPrevious;

    @NonNull
    public final ImageView btnReset;

    @NonNull
    public final ImageView btnSave;

    @NonNull
    public final FrameLayout composeContainer;

    @NonNull
    public final CreditView creditView;

    @NonNull
    public final FrameLayout cropContainer;

    @NonNull
    public final CropPageScrollView cropScrollView;

    @NonNull
    public final FrameLayout doodleContainer;

    @NonNull
    public final FrameLayout gpuImageContainer;

    @NonNull
    public final LayoutInputContainerBinding inputContainer;

    @NonNull
    public final ImageView ivHd;

    @NonNull
    public final AdjustPageScrollView lyAdjustList;

    @NonNull
    public final FrameLayout lyBottomActionTools;

    @NonNull
    public final FrameLayout lyBottomContain;

    @NonNull
    public final RecyclerView lyBottomTools;

    @NonNull
    public final ConstraintLayout lyContainer;

    @NonNull
    public final EffectsPageScrollView lyEffectList;

    @NonNull
    public final FilterPageScrollView lyFilterList;

    @NonNull
    public final FrameLayout lyLoading;

    @NonNull
    public final LinearLayout lyMain;

    @NonNull
    public final LinearLayout lyTitle;

    @NonNull
    public final PatternPageScrollView patternScrollView;

    @NonNull
    public final PosterStyleScrollView posterScrollView;

    @NonNull
    public final PosterComposeView posterView;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CardView rubberCircleLayout;

    @NonNull
    public final HollowCircleView rubberCircleView;

    @NonNull
    public final TouchScaleImageView scaleImageView;

    @NonNull
    public final StickerPageScrollView stickerPageScrollView;

    @NonNull
    public final StickerComposeView stickerView;

    @NonNull
    public final TextPageScrollView textScrollView;

    @NonNull
    public final TextStickerComposeView textStickerView;

    @NonNull
    public final FrameLayout toolsContainer;

    @NonNull
    public final CustomTextView tvTitle;

    private ActivityPhotoResultEditorBinding(@NonNull FrameLayout rootView_,
            @NonNull BrushPageScrollView brushScrollView, @NonNull ImageView btnBack,
            @NonNull ImageView btnCompare, @NonNull FrameLayout btnFitscreen,
            @NonNull ImageView btnNext, @NonNull ImageView btnPrevious,
            @NonNull ImageView btnReset, @NonNull ImageView btnSave,
            @NonNull FrameLayout composeContainer, @NonNull CreditView creditView,
            @NonNull FrameLayout cropContainer, @NonNull CropPageScrollView cropScrollView,
            @NonNull FrameLayout doodleContainer, @NonNull FrameLayout gpuImageContainer,
            @NonNull LayoutInputContainerBinding inputContainer, @NonNull ImageView ivHd,
            @NonNull AdjustPageScrollView lyAdjustList,
            @NonNull FrameLayout lyBottomActionTools, @NonNull FrameLayout lyBottomContain,
            @NonNull RecyclerView lyBottomTools, @NonNull ConstraintLayout lyContainer,
            @NonNull EffectsPageScrollView lyEffectList,
            @NonNull FilterPageScrollView lyFilterList, @NonNull FrameLayout lyLoading,
            @NonNull LinearLayout lyMain, @NonNull LinearLayout lyTitle,
            @NonNull PatternPageScrollView patternScrollView,
            @NonNull PosterStyleScrollView posterScrollView, @NonNull PosterComposeView posterView,
            @NonNull FrameLayout rootView, @NonNull CardView rubberCircleLayout,
            @NonNull HollowCircleView rubberCircleView,
            @NonNull TouchScaleImageView scaleImageView,
            @NonNull StickerPageScrollView stickerPageScrollView,
            @NonNull StickerComposeView stickerView,
            @NonNull TextPageScrollView textScrollView,
            @NonNull TextStickerComposeView textStickerView,
            @NonNull FrameLayout toolsContainer, @NonNull CustomTextView tvTitle) {
        this.rootView_ = rootView_;
        this.brushScrollView = brushScrollView;
        this.btnBack = btnBack;
        this.btnCompare = btnCompare;
        this.btnFitscreen = btnFitscreen;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.btnReset = btnReset;
        this.btnSave = btnSave;
        this.composeContainer = composeContainer;
        this.creditView = creditView;
        this.cropContainer = cropContainer;
        this.cropScrollView = cropScrollView;
        this.doodleContainer = doodleContainer;
        this.gpuImageContainer = gpuImageContainer;
        this.inputContainer = inputContainer;
        this.ivHd = ivHd;
        this.lyAdjustList = lyAdjustList;
        this.lyBottomActionTools = lyBottomActionTools;
        this.lyBottomContain = lyBottomContain;
        this.lyBottomTools = lyBottomTools;
        this.lyContainer = lyContainer;
        this.lyEffectList = lyEffectList;
        this.lyFilterList = lyFilterList;
        this.lyLoading = lyLoading;
        this.lyMain = lyMain;
        this.lyTitle = lyTitle;
        this.patternScrollView = patternScrollView;
        this.posterScrollView = posterScrollView;
        this.posterView = posterView;
        this.rootView = rootView;
        this.rubberCircleLayout = rubberCircleLayout;
        this.rubberCircleView = rubberCircleView;
        this.scaleImageView = scaleImageView;
        this.stickerPageScrollView = stickerPageScrollView;
        this.stickerView = stickerView;
        this.textScrollView = textScrollView;
        this.textStickerView = textStickerView;
        this.toolsContainer = toolsContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityPhotoResultEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoResultEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_photo_result_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoResultEditorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.brush_scroll_view;
            BrushPageScrollView brushScrollView = ViewBindings.findChildViewById(rootView, id);
            if (brushScrollView == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_compare;
            ImageView btnCompare = ViewBindings.findChildViewById(rootView, id);
            if (btnCompare == null) {
                break missingId;
            }

            id = R.id.btn_fitscreen;
            FrameLayout btnFitscreen = ViewBindings.findChildViewById(rootView, id);
            if (btnFitscreen == null) {
                break missingId;
            }

            id = R.id.btn_next;
            ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_previous;
            ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevious == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            ImageView btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btn_save;
            ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.compose_container;
            FrameLayout composeContainer = ViewBindings.findChildViewById(rootView, id);
            if (composeContainer == null) {
                break missingId;
            }

            id = R.id.credit_view;
            CreditView creditView = ViewBindings.findChildViewById(rootView, id);
            if (creditView == null) {
                break missingId;
            }

            id = R.id.crop_container;
            FrameLayout cropContainer = ViewBindings.findChildViewById(rootView, id);
            if (cropContainer == null) {
                break missingId;
            }

            id = R.id.crop_scroll_view;
            CropPageScrollView cropScrollView = ViewBindings.findChildViewById(rootView, id);
            if (cropScrollView == null) {
                break missingId;
            }

            id = R.id.doodle_container;
            FrameLayout doodleContainer = ViewBindings.findChildViewById(rootView, id);
            if (doodleContainer == null) {
                break missingId;
            }

            id = R.id.gpu_image_container;
            FrameLayout gpuImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (gpuImageContainer == null) {
                break missingId;
            }

            id = R.id.input_container;
            View inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }
            LayoutInputContainerBinding binding_inputContainer = LayoutInputContainerBinding.bind(inputContainer);

            id = R.id.iv_hd;
            ImageView ivHd = ViewBindings.findChildViewById(rootView, id);
            if (ivHd == null) {
                break missingId;
            }

            id = R.id.ly_adjust_list;
            AdjustPageScrollView lyAdjustList = ViewBindings.findChildViewById(rootView, id);
            if (lyAdjustList == null) {
                break missingId;
            }

            id = R.id.ly_bottom_action_tools;
            FrameLayout lyBottomActionTools = ViewBindings.findChildViewById(rootView, id);
            if (lyBottomActionTools == null) {
                break missingId;
            }

            id = R.id.ly_bottom_contain;
            FrameLayout lyBottomContain = ViewBindings.findChildViewById(rootView, id);
            if (lyBottomContain == null) {
                break missingId;
            }

            id = R.id.ly_bottom_tools;
            RecyclerView lyBottomTools = ViewBindings.findChildViewById(rootView, id);
            if (lyBottomTools == null) {
                break missingId;
            }

            id = R.id.ly_container;
            ConstraintLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
            if (lyContainer == null) {
                break missingId;
            }

            id = R.id.ly_effect_list;
            EffectsPageScrollView lyEffectList = ViewBindings.findChildViewById(rootView, id);
            if (lyEffectList == null) {
                break missingId;
            }

            id = R.id.ly_filter_list;
            FilterPageScrollView lyFilterList = ViewBindings.findChildViewById(rootView, id);
            if (lyFilterList == null) {
                break missingId;
            }

            id = R.id.ly_loading;
            FrameLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
            if (lyLoading == null) {
                break missingId;
            }

            id = R.id.ly_main;
            LinearLayout lyMain = ViewBindings.findChildViewById(rootView, id);
            if (lyMain == null) {
                break missingId;
            }

            id = R.id.ly_title;
            LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
            if (lyTitle == null) {
                break missingId;
            }

            id = R.id.pattern_scroll_view;
            PatternPageScrollView patternScrollView = ViewBindings.findChildViewById(rootView, id);
            if (patternScrollView == null) {
                break missingId;
            }

            id = R.id.poster_scroll_view;
            PosterStyleScrollView posterScrollView = ViewBindings.findChildViewById(rootView, id);
            if (posterScrollView == null) {
                break missingId;
            }

            id = R.id.poster_view;
            PosterComposeView posterView = ViewBindings.findChildViewById(rootView, id);
            if (posterView == null) {
                break missingId;
            }

            FrameLayout rootView_ = (FrameLayout) rootView;

            id = R.id.rubber_circle_layout;
            CardView rubberCircleLayout = ViewBindings.findChildViewById(rootView, id);
            if (rubberCircleLayout == null) {
                break missingId;
            }

            id = R.id.rubber_circle_view;
            HollowCircleView rubberCircleView = ViewBindings.findChildViewById(rootView, id);
            if (rubberCircleView == null) {
                break missingId;
            }

            id = R.id.scale_image_view;
            TouchScaleImageView scaleImageView = ViewBindings.findChildViewById(rootView, id);
            if (scaleImageView == null) {
                break missingId;
            }

            id = R.id.sticker_page_scroll_view;
            StickerPageScrollView stickerPageScrollView = ViewBindings.findChildViewById(rootView, id);
            if (stickerPageScrollView == null) {
                break missingId;
            }

            id = R.id.sticker_view;
            StickerComposeView stickerView = ViewBindings.findChildViewById(rootView, id);
            if (stickerView == null) {
                break missingId;
            }

            id = R.id.text_scroll_view;
            TextPageScrollView textScrollView = ViewBindings.findChildViewById(rootView, id);
            if (textScrollView == null) {
                break missingId;
            }

            id = R.id.text_sticker_view;
            TextStickerComposeView textStickerView = ViewBindings.findChildViewById(rootView, id);
            if (textStickerView == null) {
                break missingId;
            }

            id = R.id.tools_container;
            FrameLayout toolsContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolsContainer == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityPhotoResultEditorBinding((FrameLayout) rootView, brushScrollView,
                    btnBack, btnCompare, btnFitscreen, btnNext, btnPrevious, btnReset, btnSave,
                    composeContainer, creditView, cropContainer, cropScrollView, doodleContainer,
                    gpuImageContainer, binding_inputContainer, ivHd, lyAdjustList,
                    lyBottomActionTools, lyBottomContain, lyBottomTools, lyContainer, lyEffectList,
                    lyFilterList, lyLoading, lyMain, lyTitle, patternScrollView, posterScrollView,
                    posterView, rootView_, rubberCircleLayout, rubberCircleView, scaleImageView,
                    stickerPageScrollView, stickerView, textScrollView, textStickerView,
                    toolsContainer, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
