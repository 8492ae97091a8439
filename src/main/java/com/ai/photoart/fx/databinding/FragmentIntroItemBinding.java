package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoeditor.fx.R;

public final class FragmentIntroItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final LinearLayout lyMain;

    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final CustomTextView tvDesc;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final ExoPlayerVideoView videoTop;

    private FragmentIntroItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adContainer, @NonNull LinearLayout lyMain,
            @NonNull ConstraintLayout contentRoot, @NonNull CustomTextView tvDesc,
            @NonNull CustomTextView tvTitle, @NonNull ExoPlayerVideoView videoTop) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.lyMain = lyMain;
        this.contentRoot = contentRoot;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.videoTop = videoTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_intro_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntroItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its resource id is then reported.
        int id;
        missingId: {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.ly_main;
            LinearLayout lyMain = ViewBindings.findChildViewById(rootView, id);
            if (lyMain == null) {
                break missingId;
            }

            ConstraintLayout contentRoot = (ConstraintLayout) rootView;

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

            id = R.id.video_top;
            ExoPlayerVideoView videoTop = ViewBindings.findChildViewById(rootView, id);
            if (videoTop == null) {
                break missingId;
            }

            return new FragmentIntroItemBinding((ConstraintLayout) rootView, adContainer, lyMain,
                    contentRoot, tvDesc, tvTitle, videoTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
