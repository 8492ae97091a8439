package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class DialogCommonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final CustomTextView btnCancel;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final CustomTextView btnOk;

    @NonNull
    public final Flow flowButton;

    @NonNull
    public final Flow flowContent;

    @NonNull
    public final Flow flowMain;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final CustomTextView tvDesc;

    @NonNull
    public final CustomTextView tvTitle;

    private DialogCommonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
                                @NonNull CustomTextView btnCancel, @NonNull ImageView btnClose,
                                @NonNull CustomTextView btnOk, @NonNull Flow flowButton,
                                @NonNull Flow flowContent, @NonNull Flow flowMain,
                                @NonNull ImageView ivTop, @NonNull CustomTextView tvDesc,
                                @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.flowButton = flowButton;
        this.flowContent = flowContent;
        this.flowMain = flowMain;
        this.ivTop = ivTop;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            CustomTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            CustomTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.flow_button;
            Flow flowButton = ViewBindings.findChildViewById(rootView, id);
            if (flowButton == null) {
                break missingId;
            }

            id = R.id.flow_content;
            Flow flowContent = ViewBindings.findChildViewById(rootView, id);
            if (flowContent == null) {
                break missingId;
            }

            id = R.id.flow_main;
            Flow flowMain = ViewBindings.findChildViewById(rootView, id);
            if (flowMain == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogCommonBinding((FrameLayout) rootView, adContainer, btnCancel, btnClose,
                    btnOk, flowButton, flowContent, flowMain, ivTop, tvDesc, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
