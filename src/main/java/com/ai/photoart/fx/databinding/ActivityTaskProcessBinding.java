package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class ActivityTaskProcessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final CustomTextView btnWaitInBackground;

    @NonNull
    public final ImageView ivBlur;

    @NonNull
    public final LinearLayout lyProgress;

    @NonNull
    public final LinearLayout lyTitle;

    @NonNull
    public final ConstraintLayout lyTop;

    @NonNull
    public final ConstraintLayout originContainer;

    @NonNull
    public final Flow originFlow;

    @NonNull
    public final CustomTextView tvLoading;

    @NonNull
    public final CustomTextView tvReadyTips;

    @NonNull
    public final CustomTextView tvTips;

    private ActivityTaskProcessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull CustomTextView btnWaitInBackground, @NonNull ImageView ivBlur,
            @NonNull LinearLayout lyProgress, @NonNull LinearLayout lyTitle,
            @NonNull ConstraintLayout lyTop, @NonNull ConstraintLayout originContainer,
            @NonNull Flow originFlow, @NonNull CustomTextView tvLoading,
            @NonNull CustomTextView tvReadyTips, @NonNull CustomTextView tvTips) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnWaitInBackground = btnWaitInBackground;
        this.ivBlur = ivBlur;
        this.lyProgress = lyProgress;
        this.lyTitle = lyTitle;
        this.lyTop = lyTop;
        this.originContainer = originContainer;
        this.originFlow = originFlow;
        this.tvLoading = tvLoading;
        this.tvReadyTips = tvReadyTips;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_task_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskProcessBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error thrown below.
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_wait_in_background;
            CustomTextView btnWaitInBackground = ViewBindings.findChildViewById(rootView, id);
            if (btnWaitInBackground == null) {
                break missingId;
            }

            id = R.id.iv_blur;
            ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
            if (ivBlur == null) {
                break missingId;
            }

            id = R.id.ly_progress;
            LinearLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
            if (lyProgress == null) {
                break missingId;
            }

            id = R.id.ly_title;
            LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
            if (lyTitle == null) {
                break missingId;
            }

            id = R.id.ly_top;
            ConstraintLayout lyTop = ViewBindings.findChildViewById(rootView, id);
            if (lyTop == null) {
                break missingId;
            }

            id = R.id.origin_container;
            ConstraintLayout originContainer = ViewBindings.findChildViewById(rootView, id);
            if (originContainer == null) {
                break missingId;
            }

            id = R.id.origin_flow;
            Flow originFlow = ViewBindings.findChildViewById(rootView, id);
            if (originFlow == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            CustomTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.tv_ready_tips;
            CustomTextView tvReadyTips = ViewBindings.findChildViewById(rootView, id);
            if (tvReadyTips == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            CustomTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            return new ActivityTaskProcessBinding((ConstraintLayout) rootView, btnBack,
                    btnWaitInBackground, ivBlur, lyProgress, lyTitle, lyTop, originContainer,
                    originFlow, tvLoading, tvReadyTips, tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }
}
