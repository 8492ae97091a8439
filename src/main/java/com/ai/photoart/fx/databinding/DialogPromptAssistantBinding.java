package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.AnimatedShapeImageView;
import com.ai.photoart.fx.widget.CustomEditView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class DialogPromptAssistantBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnClearOptimize;

    @NonNull
    public final ImageView btnClearPrompt;

    @NonNull
    public final LinearLayout btnReloadOptimize;

    @NonNull
    public final ImageView btnRequest;

    @NonNull
    public final CustomEditView etPrompt;

    @NonNull
    public final AnimatedShapeImageView ivOptimizing;

    @NonNull
    public final NestedScrollView lyAssistant;

    @NonNull
    public final View lyBottom;

    @NonNull
    public final FrameLayout lyContent;

    @NonNull
    public final FrameLayout lyOptimizeStatus;

    @NonNull
    public final LinearLayout lyPrompt;

    @NonNull
    public final LinearLayout lyPromptList;

    @NonNull
    public final LinearLayout lyRecommend;

    @NonNull
    public final RecyclerView recommendRecyclerView;

    @NonNull
    public final CustomTextView tvOptimizeStatus;

    @NonNull
    public final CustomTextView tvPrompt0;

    @NonNull
    public final CustomTextView tvPrompt1;

    @NonNull
    public final CustomTextView tvPrompt2;

    @NonNull
    public final CustomTextView tvTips;

    @NonNull
    public final CustomTextView tvTitle;

    private DialogPromptAssistantBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnClearOptimize,
            @NonNull ImageView btnClearPrompt, @NonNull LinearLayout btnReloadOptimize,
            @NonNull ImageView btnRequest, @NonNull CustomEditView etPrompt,
            @NonNull AnimatedShapeImageView ivOptimizing, @NonNull NestedScrollView lyAssistant,
            @NonNull View lyBottom, @NonNull FrameLayout lyContent, @NonNull FrameLayout lyOptimizeStatus,
            @NonNull LinearLayout lyPrompt, @NonNull LinearLayout lyPromptList,
            @NonNull LinearLayout lyRecommend, @NonNull RecyclerView recommendRecyclerView,
            @NonNull CustomTextView tvOptimizeStatus, @NonNull CustomTextView tvPrompt0,
            @NonNull CustomTextView tvPrompt1, @NonNull CustomTextView tvPrompt2,
            @NonNull CustomTextView tvTips, @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.btnClearOptimize = btnClearOptimize;
        this.btnClearPrompt = btnClearPrompt;
        this.btnReloadOptimize = btnReloadOptimize;
        this.btnRequest = btnRequest;
        this.etPrompt = etPrompt;
        this.ivOptimizing = ivOptimizing;
        this.lyAssistant = lyAssistant;
        this.lyBottom = lyBottom;
        this.lyContent = lyContent;
        this.lyOptimizeStatus = lyOptimizeStatus;
        this.lyPrompt = lyPrompt;
        this.lyPromptList = lyPromptList;
        this.lyRecommend = lyRecommend;
        this.recommendRecyclerView = recommendRecyclerView;
        this.tvOptimizeStatus = tvOptimizeStatus;
        this.tvPrompt0 = tvPrompt0;
        this.tvPrompt1 = tvPrompt1;
        this.tvPrompt2 = tvPrompt2;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPromptAssistantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPromptAssistantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_prompt_assistant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPromptAssistantBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_clear_optimize;
            LinearLayout btnClearOptimize = ViewBindings.findChildViewById(rootView, id);
            if (btnClearOptimize == null) {
                break missingId;
            }

            id = R.id.btn_clear_prompt;
            ImageView btnClearPrompt = ViewBindings.findChildViewById(rootView, id);
            if (btnClearPrompt == null) {
                break missingId;
            }

            id = R.id.btn_reload_optimize;
            LinearLayout btnReloadOptimize = ViewBindings.findChildViewById(rootView, id);
            if (btnReloadOptimize == null) {
                break missingId;
            }

            id = R.id.btn_request;
            ImageView btnRequest = ViewBindings.findChildViewById(rootView, id);
            if (btnRequest == null) {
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

            id = R.id.ly_assistant;
            NestedScrollView lyAssistant = ViewBindings.findChildViewById(rootView, id);
            if (lyAssistant == null) {
                break missingId;
            }

            id = R.id.ly_bottom;
            View lyBottom = ViewBindings.findChildViewById(rootView, id);
            if (lyBottom == null) {
                break missingId;
            }

            id = R.id.ly_content;
            FrameLayout lyContent = ViewBindings.findChildViewById(rootView, id);
            if (lyContent == null) {
                break missingId;
            }

            id = R.id.ly_optimize_status;
            FrameLayout lyOptimizeStatus = ViewBindings.findChildViewById(rootView, id);
            if (lyOptimizeStatus == null) {
                break missingId;
            }

            id = R.id.ly_prompt;
            LinearLayout lyPrompt = ViewBindings.findChildViewById(rootView, id);
            if (lyPrompt == null) {
                break missingId;
            }

            id = R.id.ly_prompt_list;
            LinearLayout lyPromptList = ViewBindings.findChildViewById(rootView, id);
            if (lyPromptList == null) {
                break missingId;
            }

            id = R.id.ly_recommend;
            LinearLayout lyRecommend = ViewBindings.findChildViewById(rootView, id);
            if (lyRecommend == null) {
                break missingId;
            }

            id = R.id.recommend_recycler_view;
            RecyclerView recommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recommendRecyclerView == null) {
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

            id = R.id.tv_tips;
            CustomTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogPromptAssistantBinding((LinearLayout) rootView, btnClearOptimize,
                    btnClearPrompt, btnReloadOptimize, btnRequest, etPrompt, ivOptimizing,
                    lyAssistant, lyBottom, lyContent, lyOptimizeStatus, lyPrompt, lyPromptList,
                    lyRecommend, recommendRecyclerView, tvOptimizeStatus, tvPrompt0, tvPrompt1,
                    tvPrompt2, tvTips, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
