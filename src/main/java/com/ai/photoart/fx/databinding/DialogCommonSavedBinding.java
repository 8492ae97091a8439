package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoeditor.fx.R;

public final class DialogCommonSavedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CardView lyResult;

    @NonNull
    public final RecyclerView shareRecyclerView;

    @NonNull
    public final CustomTextView tvDuration;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final ExoPlayerVideoView videoView;

    private DialogCommonSavedBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
                                     @NonNull ImageView imageView, @NonNull CardView lyResult,
                                     @NonNull RecyclerView shareRecyclerView,
                                     @NonNull CustomTextView tvDuration,
                                     @NonNull CustomTextView tvTitle,
                                     @NonNull ExoPlayerVideoView videoView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.imageView = imageView;
        this.lyResult = lyResult;
        this.shareRecyclerView = shareRecyclerView;
        this.tvDuration = tvDuration;
        this.tvTitle = tvTitle;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonSavedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonSavedBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_common_saved, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonSavedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ly_result;
            CardView lyResult = ViewBindings.findChildViewById(rootView, id);
            if (lyResult == null) {
                break missingId;
            }

            id = R.id.share_recycler_view;
            RecyclerView shareRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (shareRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            CustomTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.video_view;
            ExoPlayerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new DialogCommonSavedBinding((LinearLayout) rootView, btnClose, imageView,
                    lyResult, shareRecyclerView, tvDuration, tvTitle, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
