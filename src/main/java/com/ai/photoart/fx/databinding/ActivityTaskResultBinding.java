package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CreditView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoart.fx.widget.VideoControlView;
import com.ai.photoeditor.fx.R;

public final class ActivityTaskResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final FrameLayout btnEditPrompt;

    @NonNull
    public final LinearLayout btnGridPhoto;

    @NonNull
    public final LinearLayout btnImageEditor;

    @NonNull
    public final LinearLayout btnImgToImg;

    @NonNull
    public final LinearLayout btnInfo;

    @NonNull
    public final LinearLayout btnMakeVideo;

    @NonNull
    public final ImageView btnMore;

    @NonNull
    public final CustomTextView btnReload;

    @NonNull
    public final ImageView btnReport;

    @NonNull
    public final ImageView btnSave;

    @NonNull
    public final LinearLayout btnSeriesPhoto;

    @NonNull
    public final LinearLayout btnVideoExtend;

    @NonNull
    public final FrameLayout btnWatermark;

    @NonNull
    public final CreditView creditView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivReload;

    @NonNull
    public final LinearLayout lyInfo;

    @NonNull
    public final ConstraintLayout lyLoading;

    @NonNull
    public final LinearLayout lyPrompt;

    @NonNull
    public final LinearLayout lyReload;

    @NonNull
    public final CardView lyResult;

    @NonNull
    public final HorizontalScrollView lyResultBar;

    @NonNull
    public final CustomTextView tvName;

    @NonNull
    public final CustomTextView tvPrompt;

    @NonNull
    public final VideoControlView videoControlView;

    @NonNull
    public final ExoPlayerVideoView videoView;

    private ActivityTaskResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull FrameLayout btnEditPrompt, @NonNull LinearLayout btnGridPhoto,
            @NonNull LinearLayout btnImageEditor, @NonNull LinearLayout btnImgToImg,
            @NonNull LinearLayout btnInfo, @NonNull LinearLayout btnMakeVideo,
            @NonNull ImageView btnMore, @NonNull CustomTextView btnReload, @NonNull ImageView btnReport,
            @NonNull ImageView btnSave, @NonNull LinearLayout btnSeriesPhoto,
            @NonNull LinearLayout btnVideoExtend, @NonNull FrameLayout btnWatermark,
            @NonNull CreditView creditView, @NonNull ImageView imageView, @NonNull ImageView ivReload,
            @NonNull LinearLayout lyInfo, @NonNull ConstraintLayout lyLoading,
            @NonNull LinearLayout lyPrompt, @NonNull LinearLayout lyReload, @NonNull CardView lyResult,
            @NonNull HorizontalScrollView lyResultBar, @NonNull CustomTextView tvName,
            @NonNull CustomTextView tvPrompt, @NonNull VideoControlView videoControlView,
            @NonNull ExoPlayerVideoView videoView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnEditPrompt = btnEditPrompt;
        this.btnGridPhoto = btnGridPhoto;
        this.btnImageEditor = btnImageEditor;
        this.btnImgToImg = btnImgToImg;
        this.btnInfo = btnInfo;
        this.btnMakeVideo = btnMakeVideo;
        this.btnMore = btnMore;
        this.btnReload = btnReload;
        this.btnReport = btnReport;
        this.btnSave = btnSave;
        this.btnSeriesPhoto = btnSeriesPhoto;
        this.btnVideoExtend = btnVideoExtend;
        this.btnWatermark = btnWatermark;
        this.creditView = creditView;
        this.imageView = imageView;
        this.ivReload = ivReload;
        this.lyInfo = lyInfo;
        this.lyLoading = lyLoading;
        this.lyPrompt = lyPrompt;
        this.lyReload = lyReload;
        this.lyResult = lyResult;
        this.lyResultBar = lyResultBar;
        this.tvName = tvName;
        this.tvPrompt = tvPrompt;
        this.videoControlView = videoControlView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_task_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskResultBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported after the block.
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_edit_prompt;
            FrameLayout btnEditPrompt = ViewBindings.findChildViewById(rootView, id);
            if (btnEditPrompt == null) {
                break missingId;
            }

            id = R.id.btn_grid_photo;
            LinearLayout btnGridPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnGridPhoto == null) {
                break missingId;
            }

            id = R.id.btn_image_editor;
            LinearLayout btnImageEditor = ViewBindings.findChildViewById(rootView, id);
            if (btnImageEditor == null) {
                break missingId;
            }

            id = R.id.btn_img_to_img;
            LinearLayout btnImgToImg = ViewBindings.findChildViewById(rootView, id);
            if (btnImgToImg == null) {
                break missingId;
            }

            id = R.id.btn_info;
            LinearLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnInfo == null) {
                break missingId;
            }

            id = R.id.btn_make_video;
            LinearLayout btnMakeVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnMakeVideo == null) {
                break missingId;
            }

            id = R.id.btn_more;
            ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.btn_reload;
            CustomTextView btnReload = ViewBindings.findChildViewById(rootView, id);
            if (btnReload == null) {
                break missingId;
            }

            id = R.id.btn_report;
            ImageView btnReport = ViewBindings.findChildViewById(rootView, id);
            if (btnReport == null) {
                break missingId;
            }

            id = R.id.btn_save;
            ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btn_series_photo;
            LinearLayout btnSeriesPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnSeriesPhoto == null) {
                break missingId;
            }

            id = R.id.btn_video_extend;
            LinearLayout btnVideoExtend = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoExtend == null) {
                break missingId;
            }

            id = R.id.btn_watermark;
            FrameLayout btnWatermark = ViewBindings.findChildViewById(rootView, id);
            if (btnWatermark == null) {
                break missingId;
            }

            id = R.id.credit_view;
            CreditView creditView = ViewBindings.findChildViewById(rootView, id);
            if (creditView == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_reload;
            ImageView ivReload = ViewBindings.findChildViewById(rootView, id);
            if (ivReload == null) {
                break missingId;
            }

            id = R.id.ly_info;
            LinearLayout lyInfo = ViewBindings.findChildViewById(rootView, id);
            if (lyInfo == null) {
                break missingId;
            }

            id = R.id.ly_loading;
            ConstraintLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
            if (lyLoading == null) {
                break missingId;
            }

            id = R.id.ly_prompt;
            LinearLayout lyPrompt = ViewBindings.findChildViewById(rootView, id);
            if (lyPrompt == null) {
                break missingId;
            }

            id = R.id.ly_reload;
            LinearLayout lyReload = ViewBindings.findChildViewById(rootView, id);
            if (lyReload == null) {
                break missingId;
            }

            id = R.id.ly_result;
            CardView lyResult = ViewBindings.findChildViewById(rootView, id);
            if (lyResult == null) {
                break missingId;
            }

            id = R.id.ly_result_bar;
            HorizontalScrollView lyResultBar = ViewBindings.findChildViewById(rootView, id);
            if (lyResultBar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_prompt;
            CustomTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt == null) {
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

            return new ActivityTaskResultBinding((LinearLayout) rootView, btnBack, btnEditPrompt,
                    btnGridPhoto, btnImageEditor, btnImgToImg, btnInfo, btnMakeVideo, btnMore,
                    btnReload, btnReport, btnSave, btnSeriesPhoto, btnVideoExtend, btnWatermark,
                    creditView, imageView, ivReload, lyInfo, lyLoading, lyPrompt, lyReload,
                    lyResult, lyResultBar, tvName, tvPrompt, videoControlView, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
