package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.adjust.ToneCurveView;
import com.ai.photoart.fx.widget.CenterSeekBar;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class ScrollPageViewAdjustBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView blueImage;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final ImageView compareButton;

    @NonNull
    public final ImageView curveDeleteButton;

    @NonNull
    public final ImageView curveDisplayButton;

    @NonNull
    public final FrameLayout curveContainer;

    @NonNull
    public final LinearLayout curveToolsContainer;

    @NonNull
    public final ImageView doneButton;

    @NonNull
    public final ImageView greenImage;

    @NonNull
    public final ImageView redImage;

    @NonNull
    public final ImageView whiteImage;

    @NonNull
    public final FrameLayout buttonContainer;

    @NonNull
    public final RecyclerView toolsList;

    @NonNull
    public final CenterSeekBar filterLevelSeekBar;

    @NonNull
    public final ToneCurveView toneCurveView;

    @NonNull
    public final CustomTextView titleText;

    private ScrollPageViewAdjustBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView blueImage,
            @NonNull ImageView cancelButton,
            @NonNull ImageView compareButton,
            @NonNull ImageView curveDeleteButton,
            @NonNull ImageView curveDisplayButton,
            @NonNull FrameLayout curveContainer,
            @NonNull LinearLayout curveToolsContainer,
            @NonNull ImageView doneButton,
            @NonNull ImageView greenImage,
            @NonNull ImageView redImage,
            @NonNull ImageView whiteImage,
            @NonNull FrameLayout buttonContainer,
            @NonNull RecyclerView toolsList,
            @NonNull CenterSeekBar filterLevelSeekBar,
            @NonNull ToneCurveView toneCurveView,
            @NonNull CustomTextView titleText) {
        this.rootView = rootView;
        this.blueImage = blueImage;
        this.cancelButton = cancelButton;
        this.compareButton = compareButton;
        this.curveDeleteButton = curveDeleteButton;
        this.curveDisplayButton = curveDisplayButton;
        this.curveContainer = curveContainer;
        this.curveToolsContainer = curveToolsContainer;
        this.doneButton = doneButton;
        this.greenImage = greenImage;
        this.redImage = redImage;
        this.whiteImage = whiteImage;
        this.buttonContainer = buttonContainer;
        this.toolsList = toolsList;
        this.filterLevelSeekBar = filterLevelSeekBar;
        this.toneCurveView = toneCurveView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollPageViewAdjustBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollPageViewAdjustBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.scroll_page_view_adjust, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollPageViewAdjustBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_cancel;
            ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.btn_compare;
            ImageView compareButton = ViewBindings.findChildViewById(rootView, id);
            if (compareButton == null) {
                break missingId;
            }

            id = R.id.btn_curve_delete;
            ImageView curveDeleteButton = ViewBindings.findChildViewById(rootView, id);
            if (curveDeleteButton == null) {
                break missingId;
            }

            id = R.id.btn_curve_display;
            ImageView curveDisplayButton = ViewBindings.findChildViewById(rootView, id);
            if (curveDisplayButton == null) {
                break missingId;
            }

            id = R.id.btn_done;
            ImageView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.curve_container;
            FrameLayout curveContainer = ViewBindings.findChildViewById(rootView, id);
            if (curveContainer == null) {
                break missingId;
            }

            id = R.id.curve_tools_container;
            LinearLayout curveToolsContainer = ViewBindings.findChildViewById(rootView, id);
            if (curveToolsContainer == null) {
                break missingId;
            }

            id = R.id.iv_blue;
            ImageView blueImage = ViewBindings.findChildViewById(rootView, id);
            if (blueImage == null) {
                break missingId;
            }

            id = R.id.iv_green;
            ImageView greenImage = ViewBindings.findChildViewById(rootView, id);
            if (greenImage == null) {
                break missingId;
            }

            id = R.id.iv_red;
            ImageView redImage = ViewBindings.findChildViewById(rootView, id);
            if (redImage == null) {
                break missingId;
            }

            id = R.id.iv_white;
            ImageView whiteImage = ViewBindings.findChildViewById(rootView, id);
            if (whiteImage == null) {
                break missingId;
            }

            id = R.id.ly_button;
            FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.ly_tools;
            RecyclerView toolsList = ViewBindings.findChildViewById(rootView, id);
            if (toolsList == null) {
                break missingId;
            }

            id = R.id.sb_filter_level;
            CenterSeekBar filterLevelSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (filterLevelSeekBar == null) {
                break missingId;
            }

            id = R.id.tone_curve_view;
            ToneCurveView toneCurveView = ViewBindings.findChildViewById(rootView, id);
            if (toneCurveView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ScrollPageViewAdjustBinding((LinearLayout) rootView, blueImage, cancelButton,
                    compareButton, curveDeleteButton, curveDisplayButton, curveContainer,
                    curveToolsContainer, doneButton, greenImage, redImage, whiteImage,
                    buttonContainer, toolsList, filterLevelSeekBar, toneCurveView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
