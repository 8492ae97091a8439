package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.doodle.BrushDoodleView;
import com.ai.photoart.fx.widget.tuya.HollowCircleView;
import com.ai.photoeditor.fx.R;

public final class DialogMagicFillMaskBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnContinue;

    @NonNull
    public final ImageView btnDauber;

    @NonNull
    public final ImageView btnEraser;

    @NonNull
    public final ImageView btnNext;

    @NonNull
    public final ImageView btnPrevious;

    @NonNull
    public final ImageView btnReset;

    @NonNull
    public final FrameLayout doodleContainer;

    @NonNull
    public final BrushDoodleView doodleView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout lyBottom;

    @NonNull
    public final ConstraintLayout lyContainer;

    @NonNull
    public final CardView rubberCircleLayout;

    @NonNull
    public final HollowCircleView rubberCircleView;

    @NonNull
    public final SeekBar sbRubber;

    private DialogMagicFillMaskBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
            @NonNull ImageView btnContinue, @NonNull ImageView btnDauber,
            @NonNull ImageView btnEraser, @NonNull ImageView btnNext,
            @NonNull ImageView btnPrevious, @NonNull ImageView btnReset,
            @NonNull FrameLayout doodleContainer, @NonNull BrushDoodleView doodleView,
            @NonNull ImageView ivImage, @NonNull LinearLayout lyBottom,
            @NonNull ConstraintLayout lyContainer, @NonNull CardView rubberCircleLayout,
            @NonNull HollowCircleView rubberCircleView, @NonNull SeekBar sbRubber) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnContinue = btnContinue;
        this.btnDauber = btnDauber;
        this.btnEraser = btnEraser;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.btnReset = btnReset;
        this.doodleContainer = doodleContainer;
        this.doodleView = doodleView;
        this.ivImage = ivImage;
        this.lyBottom = lyBottom;
        this.lyContainer = lyContainer;
        this.rubberCircleLayout = rubberCircleLayout;
        this.rubberCircleView = rubberCircleView;
        this.sbRubber = sbRubber;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMagicFillMaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMagicFillMaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_magic_fill_mask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMagicFillMaskBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_continue;
            ImageView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btn_dauber;
            ImageView btnDauber = ViewBindings.findChildViewById(rootView, id);
            if (btnDauber == null) {
                break missingId;
            }

            id = R.id.btn_eraser;
            ImageView btnEraser = ViewBindings.findChildViewById(rootView, id);
            if (btnEraser == null) {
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

            id = R.id.doodle_container;
            FrameLayout doodleContainer = ViewBindings.findChildViewById(rootView, id);
            if (doodleContainer == null) {
                break missingId;
            }

            id = R.id.doodle_view;
            BrushDoodleView doodleView = ViewBindings.findChildViewById(rootView, id);
            if (doodleView == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ly_bottom;
            LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
            if (lyBottom == null) {
                break missingId;
            }

            id = R.id.ly_container;
            ConstraintLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
            if (lyContainer == null) {
                break missingId;
            }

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

            id = R.id.sb_rubber;
            SeekBar sbRubber = ViewBindings.findChildViewById(rootView, id);
            if (sbRubber == null) {
                break missingId;
            }

            return new DialogMagicFillMaskBinding((FrameLayout) rootView, btnBack, btnContinue,
                    btnDauber, btnEraser, btnNext, btnPrevious, btnReset, doodleContainer,
                    doodleView, ivImage, lyBottom, lyContainer, rubberCircleLayout,
                    rubberCircleView, sbRubber);
        }
        String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
