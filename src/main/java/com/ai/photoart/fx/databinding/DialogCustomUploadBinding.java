package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class DialogCustomUploadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout btnUploadPhoto;

    @NonNull
    public final FrameLayout btnUploadVideo;

    @NonNull
    public final CustomTextView tvTitle;

    private DialogCustomUploadBinding(@NonNull LinearLayout rootView,
                                      @NonNull FrameLayout btnUploadPhoto,
                                      @NonNull FrameLayout btnUploadVideo,
                                      @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.btnUploadPhoto = btnUploadPhoto;
        this.btnUploadVideo = btnUploadVideo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomUploadBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_custom_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomUploadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_upload_photo;
            FrameLayout btnUploadPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnUploadPhoto == null) {
                break missingId;
            }

            id = R.id.btn_upload_video;
            FrameLayout btnUploadVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnUploadVideo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogCustomUploadBinding((LinearLayout) rootView, btnUploadPhoto,
                    btnUploadVideo, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
