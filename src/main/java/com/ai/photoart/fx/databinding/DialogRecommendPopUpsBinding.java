package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.vellaria.ad.view.NativeView;

public final class DialogRecommendPopUpsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final ConstraintLayout lyAdFrame;

    @NonNull
    public final LinearLayout lyBtnAdFrame;

    @NonNull
    public final ConstraintLayout lyMain;

    @NonNull
    public final NativeView nativeView;

    @NonNull
    public final CustomTextView tvButton;

    @NonNull
    public final CustomTextView tvButtonAdFrame;

    @NonNull
    public final CustomTextView tvDescAdFrame;

    @NonNull
    public final CustomTextView tvIntro;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final CustomTextView tvTitleAdFrame;

    private DialogRecommendPopUpsBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout adContainer, @NonNull ImageView btnClose,
            @NonNull FrameLayout content, @NonNull ConstraintLayout lyAdFrame,
            @NonNull LinearLayout lyBtnAdFrame, @NonNull ConstraintLayout lyMain,
            @NonNull NativeView nativeView, @NonNull CustomTextView tvButton,
            @NonNull CustomTextView tvButtonAdFrame, @NonNull CustomTextView tvDescAdFrame,
            @NonNull CustomTextView tvIntro, @NonNull CustomTextView tvTitle,
            @NonNull CustomTextView tvTitleAdFrame) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnClose = btnClose;
        this.content = content;
        this.lyAdFrame = lyAdFrame;
        this.lyBtnAdFrame = lyBtnAdFrame;
        this.lyMain = lyMain;
        this.nativeView = nativeView;
        this.tvButton = tvButton;
        this.tvButtonAdFrame = tvButtonAdFrame;
        this.tvDescAdFrame = tvDescAdFrame;
        this.tvIntro = tvIntro;
        this.tvTitle = tvTitle;
        this.tvTitleAdFrame = tvTitleAdFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRecommendPopUpsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecommendPopUpsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_recommend_pop_ups, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRecommendPopUpsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = com.appsflyer.R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.ly_ad_frame;
            ConstraintLayout lyAdFrame = ViewBindings.findChildViewById(rootView, id);
            if (lyAdFrame == null) {
                break missingId;
            }

            id = R.id.ly_btn_ad_frame;
            LinearLayout lyBtnAdFrame = ViewBindings.findChildViewById(rootView, id);
            if (lyBtnAdFrame == null) {
                break missingId;
            }

            id = R.id.ly_main;
            ConstraintLayout lyMain = ViewBindings.findChildViewById(rootView, id);
            if (lyMain == null) {
                break missingId;
            }

            id = R.id.native_view;
            NativeView nativeView = ViewBindings.findChildViewById(rootView, id);
            if (nativeView == null) {
                break missingId;
            }

            id = R.id.tv_button;
            CustomTextView tvButton = ViewBindings.findChildViewById(rootView, id);
            if (tvButton == null) {
                break missingId;
            }

            id = R.id.tv_button_ad_frame;
            CustomTextView tvButtonAdFrame = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonAdFrame == null) {
                break missingId;
            }

            id = R.id.tv_desc_ad_frame;
            CustomTextView tvDescAdFrame = ViewBindings.findChildViewById(rootView, id);
            if (tvDescAdFrame == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            CustomTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_ad_frame;
            CustomTextView tvTitleAdFrame = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAdFrame == null) {
                break missingId;
            }

            return new DialogRecommendPopUpsBinding((FrameLayout) rootView, adContainer, btnClose,
                    content, lyAdFrame, lyBtnAdFrame, lyMain, nativeView, tvButton, tvButtonAdFrame,
                    tvDescAdFrame, tvIntro, tvTitle, tvTitleAdFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
