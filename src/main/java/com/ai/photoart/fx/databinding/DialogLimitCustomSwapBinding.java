package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class DialogLimitCustomSwapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final LinearLayout btnRemoveLimits;

    @NonNull
    public final LinearLayout btnSwapFace;

    @NonNull
    public final LinearLayout lyContent;

    @NonNull
    public final LinearLayout lyCredits;

    @NonNull
    public final CustomTextView tvCredits;

    @NonNull
    public final CustomTextView tvDesc;

    @NonNull
    public final CustomTextView tvTitle;

    private DialogLimitCustomSwapBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView btnClose, @NonNull LinearLayout btnRemoveLimits,
        @NonNull LinearLayout btnSwapFace, @NonNull LinearLayout lyContent,
        @NonNull LinearLayout lyCredits, @NonNull CustomTextView tvCredits,
        @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnRemoveLimits = btnRemoveLimits;
        this.btnSwapFace = btnSwapFace;
        this.lyContent = lyContent;
        this.lyCredits = lyCredits;
        this.tvCredits = tvCredits;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLimitCustomSwapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLimitCustomSwapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_limit_custom_swap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLimitCustomSwapBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_remove_limits;
            LinearLayout btnRemoveLimits = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveLimits == null) {
                break missingId;
            }

            id = R.id.btn_swap_face;
            LinearLayout btnSwapFace = ViewBindings.findChildViewById(rootView, id);
            if (btnSwapFace == null) {
                break missingId;
            }

            id = R.id.ly_content;
            LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
            if (lyContent == null) {
                break missingId;
            }

            id = R.id.ly_credits;
            LinearLayout lyCredits = ViewBindings.findChildViewById(rootView, id);
            if (lyCredits == null) {
                break missingId;
            }

            id = R.id.tv_credits;
            CustomTextView tvCredits = ViewBindings.findChildViewById(rootView, id);
            if (tvCredits == null) {
                break missingId;
            }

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

            return new DialogLimitCustomSwapBinding((ConstraintLayout) rootView, btnClose,
                btnRemoveLimits, btnSwapFace, lyContent, lyCredits, tvCredits, tvDesc, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
