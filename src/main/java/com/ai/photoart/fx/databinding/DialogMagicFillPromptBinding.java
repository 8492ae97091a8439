package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.AnimatedShapeImageView;
import com.ai.photoart.fx.widget.CustomEditView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class DialogMagicFillPromptBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout btnAiOptimize;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final FrameLayout btnClear;

    @NonNull
    public final LinearLayout btnClearHistory;

    @NonNull
    public final LinearLayout btnHistory;

    @NonNull
    public final CustomTextView btnOk;

    @NonNull
    public final LinearLayout btnReloadOptimize;

    @NonNull
    public final CustomEditView etFakePrompt;

    @NonNull
    public final CustomEditView etPrompt;

    @NonNull
    public final AnimatedShapeImageView ivOptimizing;

    @NonNull
    public final FrameLayout lyOptimizeStatus;

    @NonNull
    public final LinearLayout lyPromptList;

    @NonNull
    public final LinearLayout lyTitle;

    @NonNull
    public final CustomTextView tvMaxLength;

    @NonNull
    public final CustomTextView tvOptimizeStatus;

    @NonNull
    public final CustomTextView tvPrompt0;

    @NonNull
    public final CustomTextView tvPrompt1;

    @NonNull
    public final CustomTextView tvPrompt2;

    private DialogMagicFillPromptBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout btnAiOptimize, @NonNull ImageView btnBack,
            @NonNull FrameLayout btnClear, @NonNull LinearLayout btnClearHistory,
            @NonNull LinearLayout btnHistory, @NonNull CustomTextView btnOk,
            @NonNull LinearLayout btnReloadOptimize, @NonNull CustomEditView etFakePrompt,
            @NonNull CustomEditView etPrompt, @NonNull AnimatedShapeImageView ivOptimizing,
            @NonNull FrameLayout lyOptimizeStatus, @NonNull LinearLayout lyPromptList,
            @NonNull LinearLayout lyTitle, @NonNull CustomTextView tvMaxLength,
            @NonNull CustomTextView tvOptimizeStatus, @NonNull CustomTextView tvPrompt0,
            @NonNull CustomTextView tvPrompt1, @NonNull CustomTextView tvPrompt2) {
        this.rootView = rootView;
        this.btnAiOptimize = btnAiOptimize;
        this.btnBack = btnBack;
        this.btnClear = btnClear;
        this.btnClearHistory = btnClearHistory;
        this.btnHistory = btnHistory;
        this.btnOk = btnOk;
        this.btnReloadOptimize = btnReloadOptimize;
        this.etFakePrompt = etFakePrompt;
        this.etPrompt = etPrompt;
        this.ivOptimizing = ivOptimizing;
        this.lyOptimizeStatus = lyOptimizeStatus;
        this.lyPromptList = lyPromptList;
        this.lyTitle = lyTitle;
        this.tvMaxLength = tvMaxLength;
        this.tvOptimizeStatus = tvOptimizeStatus;
        this.tvPrompt0 = tvPrompt0;
        this.tvPrompt1 = tvPrompt1;
        this.tvPrompt2 = tvPrompt2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMagicFillPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMagicFillPromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_magic_fill_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMagicFillPromptBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_ai_optimize;
            LinearLayout btnAiOptimize = ViewBindings.findChildViewById(rootView, id);
            if (btnAiOptimize == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_clear;
            FrameLayout btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btn_clear_history;
            LinearLayout btnClearHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnClearHistory == null) {
                break missingId;
            }

            id = R.id.btn_history;
            LinearLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnHistory == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            CustomTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.btn_reload_optimize;
            LinearLayout btnReloadOptimize = ViewBindings.findChildViewById(rootView, id);
            if (btnReloadOptimize == null) {
                break missingId;
            }

            id = R.id.et_fake_prompt;
            CustomEditView etFakePrompt = ViewBindings.findChildViewById(rootView, id);
            if (etFakePrompt == null) {
                break missingId;
            }

            id = R.id.et_prompt;
            CustomEditView etPrompt = ViewBindings.findChildViewById(rootView, id);
            if (etPrompt == null) {
                break missingId;
            }

            id = R.id.iv_optimizing;
            AnimatedShapeImageView ivOptimizing = ViewBindings.findChildViewById(rootView, id);
            if (ivOptimizing == null) {
                break missingId;
            }

            id = R.id.ly_optimize_status;
            FrameLayout lyOptimizeStatus = ViewBindings.findChildViewById(rootView, id);
            if (lyOptimizeStatus == null) {
                break missingId;
            }

            id = R.id.ly_prompt_list;
            LinearLayout lyPromptList = ViewBindings.findChildViewById(rootView, id);
            if (lyPromptList == null) {
                break missingId;
            }

            id = R.id.ly_title;
            LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
            if (lyTitle == null) {
                break missingId;
            }

            id = R.id.tv_max_length;
            CustomTextView tvMaxLength = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxLength == null) {
                break missingId;
            }

            id = R.id.tv_optimize_status;
            CustomTextView tvOptimizeStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOptimizeStatus == null) {
                break missingId;
            }

            id = R.id.tv_prompt0;
            CustomTextView tvPrompt0 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt0 == null) {
                break missingId;
            }

            id = R.id.tv_prompt1;
            CustomTextView tvPrompt1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt1 == null) {
                break missingId;
            }

            id = R.id.tv_prompt2;
            CustomTextView tvPrompt2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt2 == null) {
                break missingId;
            }

            return new DialogMagicFillPromptBinding((FrameLayout) rootView, btnAiOptimize, btnBack,
                    btnClear, btnClearHistory, btnHistory, btnOk, btnReloadOptimize, etFakePrompt,
                    etPrompt, ivOptimizing, lyOptimizeStatus, lyPromptList, lyTitle, tvMaxLength,
                    tvOptimizeStatus, tvPrompt0, tvPrompt1, tvPrompt2);
        }
        String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
