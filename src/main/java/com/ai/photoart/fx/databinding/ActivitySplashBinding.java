package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoeditor.fx.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final ConstraintLayout lyBg;

    @NonNull
    public final LinearLayout lyLoading;

    @NonNull
    public final SeekBar progressBar;

    @NonNull
    public final CustomTextView tvDesc;

    @NonNull
    public final CustomTextView tvLoading;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final ExoPlayerVideoView videoBg;

    private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout contentContainer,
                                  @NonNull ConstraintLayout lyBg, @NonNull LinearLayout lyLoading,
                                  @NonNull SeekBar progressBar, @NonNull CustomTextView tvDesc,
                                  @NonNull CustomTextView tvLoading, @NonNull CustomTextView tvTitle,
                                  @NonNull ExoPlayerVideoView videoBg) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.lyBg = lyBg;
        this.lyLoading = lyLoading;
        this.progressBar = progressBar;
        this.tvDesc = tvDesc;
        this.tvLoading = tvLoading;
        this.tvTitle = tvTitle;
        this.videoBg = videoBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.content_container;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.ly_bg;
            ConstraintLayout lyBg = ViewBindings.findChildViewById(rootView, id);
            if (lyBg == null) {
                break missingId;
            }

            id = R.id.ly_loading;
            LinearLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
            if (lyLoading == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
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

            id = R.id.video_bg;
            ExoPlayerVideoView videoBg = ViewBindings.findChildViewById(rootView, id);
            if (videoBg == null) {
                break missingId;
            }

            return new ActivitySplashBinding((FrameLayout) rootView, contentContainer, lyBg, lyLoading,
                    progressBar, tvDesc, tvLoading, tvTitle, videoBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "") + missingId);
    }
}
