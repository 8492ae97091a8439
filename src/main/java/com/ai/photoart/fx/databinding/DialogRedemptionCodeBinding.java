package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomEditView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class DialogRedemptionCodeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootFrame;

    @NonNull
    public final CustomTextView btnCancel;

    @NonNull
    public final CustomTextView btnOk;

    @NonNull
    public final CustomEditView etInput;

    @NonNull
    public final LinearLayout lyBtn;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomTextView tvTitle;

    private DialogRedemptionCodeBinding(@NonNull FrameLayout rootFrame,
            @NonNull CustomTextView btnCancel, @NonNull CustomTextView btnOk,
            @NonNull CustomEditView etInput, @NonNull LinearLayout lyBtn,
            @NonNull LinearLayout rootLayout, @NonNull CustomTextView tvTitle) {
        this.rootFrame = rootFrame;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etInput = etInput;
        this.lyBtn = lyBtn;
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootFrame;
    }

    @NonNull
    public static DialogRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_redemption_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRedemptionCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_cancel;
            CustomTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            CustomTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.et_input;
            CustomEditView etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.ly_btn;
            LinearLayout lyBtn = ViewBindings.findChildViewById(rootView, id);
            if (lyBtn == null) {
                break missingId;
            }

            id = R.id.root_view;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogRedemptionCodeBinding((FrameLayout) rootView, btnCancel, btnOk, etInput,
                    lyBtn, rootLayout, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
