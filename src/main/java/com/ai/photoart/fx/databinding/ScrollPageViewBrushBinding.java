package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.tabs.TabLayout;

public final class ScrollPageViewBrushBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView dauberButton;

    @NonNull
    public final ImageView doneButton;

    @NonNull
    public final ImageView eraserButton;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView previousButton;

    @NonNull
    public final ImageView resetButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SeekBar rubberSeekBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CustomTextView titleText;

    private ScrollPageViewBrushBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView closeButton,
            @NonNull ImageView dauberButton,
            @NonNull ImageView doneButton,
            @NonNull ImageView eraserButton,
            @NonNull ImageView nextButton,
            @NonNull ImageView previousButton,
            @NonNull ImageView resetButton,
            @NonNull RecyclerView recyclerView,
            @NonNull SeekBar rubberSeekBar,
            @NonNull TabLayout tabLayout,
            @NonNull CustomTextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.dauberButton = dauberButton;
        this.doneButton = doneButton;
        this.eraserButton = eraserButton;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.resetButton = resetButton;
        this.recyclerView = recyclerView;
        this.rubberSeekBar = rubberSeekBar;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollPageViewBrushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollPageViewBrushBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.scroll_page_view_brush, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollPageViewBrushBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.btn_dauber;
            ImageView dauberButton = ViewBindings.findChildViewById(rootView, id);
            if (dauberButton == null) {
                break missingId;
            }

            id = R.id.btn_done;
            ImageView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.btn_eraser;
            ImageView eraserButton = ViewBindings.findChildViewById(rootView, id);
            if (eraserButton == null) {
                break missingId;
            }

            id = R.id.btn_next;
            ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.btn_previous;
            ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            ImageView resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sb_rubber;
            SeekBar rubberSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (rubberSeekBar == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ScrollPageViewBrushBinding((LinearLayout) rootView, closeButton, dauberButton,
                    doneButton, eraserButton, nextButton, previousButton, resetButton, recyclerView,
                    rubberSeekBar, tabLayout, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
