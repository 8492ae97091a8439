package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class DialogPhotoToVideoTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView btnOk;

    @NonNull
    public final LinearLayout lyWarning;

    private DialogPhotoToVideoTipsBinding(@NonNull LinearLayout rootView,
                                          @NonNull CustomTextView btnOk, @NonNull LinearLayout lyWarning) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.lyWarning = lyWarning;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPhotoToVideoTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhotoToVideoTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_photo_to_video_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhotoToVideoTipsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_ok;
            CustomTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.ly_warning;
            LinearLayout lyWarning = ViewBindings.findChildViewById(rootView, id);
            if (lyWarning == null) {
                break missingId;
            }

            return new DialogPhotoToVideoTipsBinding((LinearLayout) rootView, btnOk, lyWarning);
        }
        String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
