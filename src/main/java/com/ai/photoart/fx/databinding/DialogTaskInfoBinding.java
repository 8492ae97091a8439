package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoeditor.fx.R;

public final class DialogTaskInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView gotItButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CardView resultCard;

    @NonNull
    public final CustomTextView consumeCreditsText;

    @NonNull
    public final CustomTextView durationText;

    @NonNull
    public final CustomTextView generationTimeText;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final ExoPlayerVideoView videoView;

    private DialogTaskInfoBinding(@NonNull LinearLayout rootView,
                                  @NonNull CustomTextView btnGotIt,
                                  @NonNull ImageView imageView,
                                  @NonNull CardView lyResult,
                                  @NonNull CustomTextView tvConsumeCredits,
                                  @NonNull CustomTextView tvDuration,
                                  @NonNull CustomTextView tvGenerationTime,
                                  @NonNull CustomTextView tvTitle,
                                  @NonNull ExoPlayerVideoView videoView) {
        this.rootView = rootView;
        this.gotItButton = btnGotIt;
        this.imageView = imageView;
        this.resultCard = lyResult;
        this.consumeCreditsText = tvConsumeCredits;
        this.durationText = tvDuration;
        this.generationTimeText = tvGenerationTime;
        this.titleText = tvTitle;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_task_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTaskInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_got_it;
            CustomTextView btnGotIt = ViewBindings.findChildViewById(rootView, id);
            if (btnGotIt == null) {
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

            id = R.id.tv_consume_credits;
            CustomTextView tvConsumeCredits = ViewBindings.findChildViewById(rootView, id);
            if (tvConsumeCredits == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            CustomTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_generation_time;
            CustomTextView tvGenerationTime = ViewBindings.findChildViewById(rootView, id);
            if (tvGenerationTime == null) {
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

            return new DialogTaskInfoBinding((LinearLayout) rootView, btnGotIt, imageView, lyResult,
                    tvConsumeCredits, tvDuration, tvGenerationTime, tvTitle, videoView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}
