package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class DialogSaveSuccessBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final ConstraintLayout unlockLayout;

    @NonNull
    public final CustomTextView titleText;

    private DialogSaveSuccessBinding(@NonNull FrameLayout rootView,
                                     @NonNull ImageView ivTop,
                                     @NonNull ConstraintLayout lyUnlock,
                                     @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.topImage = ivTop;
        this.unlockLayout = lyUnlock;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_save_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSaveSuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.ly_unlock;
            ConstraintLayout lyUnlock = ViewBindings.findChildViewById(rootView, id);
            if (lyUnlock == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogSaveSuccessBinding((FrameLayout) rootView, ivTop, lyUnlock, tvTitle);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}
