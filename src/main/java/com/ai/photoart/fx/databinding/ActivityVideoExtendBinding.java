package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.ui.common.view.OutputConfigView;
import com.ai.photoart.fx.ui.common.view.PromptInputView;
import com.ai.photoart.fx.widget.CreditView;
import com.ai.photoart.fx.widget.CustomButtonView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoart.fx.widget.VideoControlView;
import com.ai.photoeditor.fx.R;

public final class ActivityVideoExtendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnClear;

    @NonNull
    public final CustomButtonView btnContinue;

    @NonNull
    public final CreditView creditView;

    @NonNull
    public final ImageView ivBlur;

    @NonNull
    public final LinearLayout lyBottom;

    @NonNull
    public final LinearLayout lyEmpty;

    @NonNull
    public final LinearLayout lyTitle;

    @NonNull
    public final ConstraintLayout lyVideo;

    @NonNull
    public final View maskBottomGradient;

    @NonNull
    public final OutputConfigView outputConfigView;

    @NonNull
    public final PromptInputView promptInputView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CustomTextView tvMaxDuration;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final VideoControlView videoControlView;

    @NonNull
    public final ExoPlayerVideoView videoView;

    private ActivityVideoExtendBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull ImageView btnClear, @NonNull CustomButtonView btnContinue,
            @NonNull CreditView creditView, @NonNull ImageView ivBlur, @NonNull LinearLayout lyBottom,
            @NonNull LinearLayout lyEmpty, @NonNull LinearLayout lyTitle,
            @NonNull ConstraintLayout lyVideo, @NonNull View maskBottomGradient,
            @NonNull OutputConfigView outputConfigView, @NonNull PromptInputView promptInputView,
            @NonNull NestedScrollView scrollView, @NonNull CustomTextView tvMaxDuration,
            @NonNull CustomTextView tvTitle, @NonNull VideoControlView videoControlView,
            @NonNull ExoPlayerVideoView videoView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClear = btnClear;
        this.btnContinue = btnContinue;
        this.creditView = creditView;
        this.ivBlur = ivBlur;
        this.lyBottom = lyBottom;
        this.lyEmpty = lyEmpty;
        this.lyTitle = lyTitle;
        this.lyVideo = lyVideo;
        this.maskBottomGradient = maskBottomGradient;
        this.outputConfigView = outputConfigView;
        this.promptInputView = promptInputView;
        this.scrollView = scrollView;
        this.tvMaxDuration = tvMaxDuration;
        this.tvTitle = tvTitle;
        this.videoControlView = videoControlView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoExtendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoExtendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_extend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoExtendBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_clear;
            ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btn_continue;
            CustomButtonView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.credit_view;
            CreditView creditView = ViewBindings.findChildViewById(rootView, id);
            if (creditView == null) {
                break missingId;
            }

            id = R.id.iv_blur;
            ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
            if (ivBlur == null) {
                break missingId;
            }

            id = R.id.ly_bottom;
            LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
            if (lyBottom == null) {
                break missingId;
            }

            id = R.id.ly_empty;
            LinearLayout lyEmpty = ViewBindings.findChildViewById(rootView, id);
            if (lyEmpty == null) {
                break missingId;
            }

            id = R.id.ly_title;
            LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
            if (lyTitle == null) {
                break missingId;
            }

            id = R.id.ly_video;
            ConstraintLayout lyVideo = ViewBindings.findChildViewById(rootView, id);
            if (lyVideo == null) {
                break missingId;
            }

            id = R.id.mask_bottom_gradient;
            View maskBottomGradient = ViewBindings.findChildViewById(rootView, id);
            if (maskBottomGradient == null) {
                break missingId;
            }

            id = R.id.output_config_view;
            OutputConfigView outputConfigView = ViewBindings.findChildViewById(rootView, id);
            if (outputConfigView == null) {
                break missingId;
            }

            id = R.id.prompt_input_view;
            PromptInputView promptInputView = ViewBindings.findChildViewById(rootView, id);
            if (promptInputView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_max_duration;
            CustomTextView tvMaxDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxDuration == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.video_control_view;
            VideoControlView videoControlView = ViewBindings.findChildViewById(rootView, id);
            if (videoControlView == null) {
                break missingId;
            }

            id = R.id.video_view;
            ExoPlayerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new ActivityVideoExtendBinding((LinearLayout) rootView, btnBack, btnClear,
                    btnContinue, creditView, ivBlur, lyBottom, lyEmpty, lyTitle, lyVideo,
                    maskBottomGradient, outputConfigView, promptInputView, scrollView, tvMaxDuration,
                    tvTitle, videoControlView, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
