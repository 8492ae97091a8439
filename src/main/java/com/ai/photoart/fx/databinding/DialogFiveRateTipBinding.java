package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class DialogFiveRateTipBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final CustomTextView btnNext;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final LinearLayout lyStars;

    @NonNull
    public final ConstraintLayout lyUnlock;

    @NonNull
    public final ImageView rateDialogStar1;

    @NonNull
    public final ImageView rateDialogStar2;

    @NonNull
    public final ImageView rateDialogStar3;

    @NonNull
    public final ImageView rateDialogStar4;

    @NonNull
    public final ImageView rateDialogStar5;

    @NonNull
    public final CustomTextView tvDesc;

    @NonNull
    public final CustomTextView tvTitle;

    private DialogFiveRateTipBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
        @NonNull CustomTextView btnNext, @NonNull ImageView ivTop,
        @NonNull LinearLayout lyStars, @NonNull ConstraintLayout lyUnlock,
        @NonNull ImageView rateDialogStar1, @NonNull ImageView rateDialogStar2,
        @NonNull ImageView rateDialogStar3, @NonNull ImageView rateDialogStar4,
        @NonNull ImageView rateDialogStar5, @NonNull CustomTextView tvDesc,
        @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnNext = btnNext;
        this.ivTop = ivTop;
        this.lyStars = lyStars;
        this.lyUnlock = lyUnlock;
        this.rateDialogStar1 = rateDialogStar1;
        this.rateDialogStar2 = rateDialogStar2;
        this.rateDialogStar3 = rateDialogStar3;
        this.rateDialogStar4 = rateDialogStar4;
        this.rateDialogStar5 = rateDialogStar5;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFiveRateTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFiveRateTipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_five_rate_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFiveRateTipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_next;
            CustomTextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.ly_stars;
            LinearLayout lyStars = ViewBindings.findChildViewById(rootView, id);
            if (lyStars == null) {
                break missingId;
            }

            id = R.id.ly_unlock;
            ConstraintLayout lyUnlock = ViewBindings.findChildViewById(rootView, id);
            if (lyUnlock == null) {
                break missingId;
            }

            id = R.id.rate_dialog_star_1;
            ImageView rateDialogStar1 = ViewBindings.findChildViewById(rootView, id);
            if (rateDialogStar1 == null) {
                break missingId;
            }

            id = R.id.rate_dialog_star_2;
            ImageView rateDialogStar2 = ViewBindings.findChildViewById(rootView, id);
            if (rateDialogStar2 == null) {
                break missingId;
            }

            id = R.id.rate_dialog_star_3;
            ImageView rateDialogStar3 = ViewBindings.findChildViewById(rootView, id);
            if (rateDialogStar3 == null) {
                break missingId;
            }

            id = R.id.rate_dialog_star_4;
            ImageView rateDialogStar4 = ViewBindings.findChildViewById(rootView, id);
            if (rateDialogStar4 == null) {
                break missingId;
            }

            id = R.id.rate_dialog_star_5;
            ImageView rateDialogStar5 = ViewBindings.findChildViewById(rootView, id);
            if (rateDialogStar5 == null) {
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

            return new DialogFiveRateTipBinding((FrameLayout) rootView, btnClose, btnNext, ivTop,
                lyStars, lyUnlock, rateDialogStar1, rateDialogStar2, rateDialogStar3, rateDialogStar4,
                rateDialogStar5, tvDesc, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
