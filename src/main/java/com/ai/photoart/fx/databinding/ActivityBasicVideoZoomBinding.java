package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoeditor.fx.R;

public final class ActivityBasicVideoZoomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final FrameLayout videoLayout;

    @NonNull
    public final ExoPlayerVideoView videoView;

    private ActivityBasicVideoZoomBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentRoot, @NonNull FrameLayout videoLayout,
            @NonNull ExoPlayerVideoView videoView) {
        this.rootView = rootView;
        this.contentRoot = contentRoot;
        this.videoLayout = videoLayout;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBasicVideoZoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBasicVideoZoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_basic_video_zoom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBasicVideoZoomBinding bind(@NonNull View rootView) {
        ConstraintLayout contentRoot = (ConstraintLayout) rootView;

        int id;
        missingId: {
            id = R.id.video_layout;
            FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            id = R.id.video_view;
            ExoPlayerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new ActivityBasicVideoZoomBinding((ConstraintLayout) rootView, contentRoot,
                    videoLayout, videoView);
        }
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id)));
    }
}
