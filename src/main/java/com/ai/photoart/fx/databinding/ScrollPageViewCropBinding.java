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

public final class ScrollPageViewCropBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView doneButton;

    @NonNull
    public final ImageView flipHorizontalButton;

    @NonNull
    public final ImageView flipVerticalButton;

    @NonNull
    public final ImageView resetButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SeekBar rotateSeekBar;

    @NonNull
    public final CustomTextView titleText;

    private ScrollPageViewCropBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView closeButton,
            @NonNull ImageView doneButton,
            @NonNull ImageView flipHorizontalButton,
            @NonNull ImageView flipVerticalButton,
            @NonNull ImageView resetButton,
            @NonNull RecyclerView recyclerView,
            @NonNull SeekBar rotateSeekBar,
            @NonNull CustomTextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.flipHorizontalButton = flipHorizontalButton;
        this.flipVerticalButton = flipVerticalButton;
        this.resetButton = resetButton;
        this.recyclerView = recyclerView;
        this.rotateSeekBar = rotateSeekBar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollPageViewCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollPageViewCropBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.scroll_page_view_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollPageViewCropBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.btn_done;
            ImageView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.btn_flip_h;
            ImageView flipHorizontalButton = ViewBindings.findChildViewById(rootView, id);
            if (flipHorizontalButton == null) {
                break missingId;
            }

            id = R.id.btn_flip_v;
            ImageView flipVerticalButton = ViewBindings.findChildViewById(rootView, id);
            if (flipVerticalButton == null) {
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

            id = R.id.sb_rotate_level;
            SeekBar rotateSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (rotateSeekBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ScrollPageViewCropBinding((LinearLayout) rootView, closeButton, doneButton,
                    flipHorizontalButton, flipVerticalButton, resetButton, recyclerView, rotateSeekBar,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
