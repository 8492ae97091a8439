package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.ClipFrameView;
import com.ai.photoart.fx.widget.CreditView;
import com.ai.photoart.fx.widget.CustomButtonView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoart.fx.widget.VideoTrimControlView;
import com.ai.photoeditor.fx.R;

public final class ActivityVideoTrimBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final CustomButtonView btnContinue;

    @NonNull
    public final ImageView btnHelp;

    @NonNull
    public final CreditView creditView;

    @NonNull
    public final ClipFrameView clipFrame;

    @NonNull
    public final ImageView ivCompressingClose;

    @NonNull
    public final ConstraintLayout lyBottom;

    @NonNull
    public final ConstraintLayout lyContainer;

    @NonNull
    public final FrameLayout lyLoadingContainer;

    @NonNull
    public final CardView lyPreview;

    @NonNull
    public final LinearLayout lyTitle;

    @NonNull
    public final CustomTextView tvClipTime;

    @NonNull
    public final CustomTextView tvLoading;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final VideoTrimControlView videoControlView;

    @NonNull
    public final ExoPlayerVideoView videoView;

    private ActivityVideoTrimBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
            @NonNull CustomButtonView btnContinue, @NonNull ImageView btnHelp,
            @NonNull CreditView creditView, @NonNull ClipFrameView flClip,
            @NonNull ImageView ivCompressingClose, @NonNull ConstraintLayout lyBottom,
            @NonNull ConstraintLayout lyContainer, @NonNull FrameLayout lyLoadingContainer,
            @NonNull CardView lyPreview, @NonNull LinearLayout lyTitle,
            @NonNull CustomTextView tvClipTime, @NonNull CustomTextView tvLoading,
            @NonNull CustomTextView tvTitle, @NonNull VideoTrimControlView videoControlView,
            @NonNull ExoPlayerVideoView videoView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnContinue = btnContinue;
        this.btnHelp = btnHelp;
        this.creditView = creditView;
        this.clipFrame = flClip;
        this.ivCompressingClose = ivCompressingClose;
        this.lyBottom = lyBottom;
        this.lyContainer = lyContainer;
        this.lyLoadingContainer = lyLoadingContainer;
        this.lyPreview = lyPreview;
        this.lyTitle = lyTitle;
        this.tvClipTime = tvClipTime;
        this.tvLoading = tvLoading;
        this.tvTitle = tvTitle;
        this.videoControlView = videoControlView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_trim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoTrimBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_continue;
            CustomButtonView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btn_help;
            ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
            if (btnHelp == null) {
                break missingId;
            }

            id = R.id.credit_view;
            CreditView creditView = ViewBindings.findChildViewById(rootView, id);
            if (creditView == null) {
                break missingId;
            }

            id = R.id.fl_clip;
            ClipFrameView flClip = ViewBindings.findChildViewById(rootView, id);
            if (flClip == null) {
                break missingId;
            }

            id = R.id.iv_compressing_close;
            ImageView ivCompressingClose = ViewBindings.findChildViewById(rootView, id);
            if (ivCompressingClose == null) {
                break missingId;
            }

            id = R.id.ly_bottom;
            ConstraintLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
            if (lyBottom == null) {
                break missingId;
            }

            id = R.id.ly_container;
            ConstraintLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
            if (lyContainer == null) {
                break missingId;
            }

            id = R.id.ly_loading_container;
            FrameLayout lyLoadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (lyLoadingContainer == null) {
                break missingId;
            }

            id = R.id.ly_preview;
            CardView lyPreview = ViewBindings.findChildViewById(rootView, id);
            if (lyPreview == null) {
                break missingId;
            }

            id = R.id.ly_title;
            LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
            if (lyTitle == null) {
                break missingId;
            }

            id = R.id.tv_clip_time;
            CustomTextView tvClipTime = ViewBindings.findChildViewById(rootView, id);
            if (tvClipTime == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            CustomTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.video_control_view;
            VideoTrimControlView videoControlView = ViewBindings.findChildViewById(rootView, id);
            if (videoControlView == null) {
                break missingId;
            }

            id = R.id.video_view;
            ExoPlayerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new ActivityVideoTrimBinding((FrameLayout) rootView, btnBack, btnContinue,
                    btnHelp, creditView, flClip, ivCompressingClose, lyBottom, lyContainer,
                    lyLoadingContainer, lyPreview, lyTitle, tvClipTime, tvLoading, tvTitle,
                    videoControlView, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(
                "", "").concat(missingId));
    }
}
