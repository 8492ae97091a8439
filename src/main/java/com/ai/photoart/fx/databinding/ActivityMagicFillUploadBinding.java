package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CreditView;
import com.ai.photoart.fx.widget.CustomButtonView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class ActivityMagicFillUploadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final LinearLayout btnEditMask;

    @NonNull
    public final CustomButtonView btnGenerate;

    @NonNull
    public final LinearLayout btnHistory;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CreditView creditView;

    @NonNull
    public final ImageView ivMaskImage;

    @NonNull
    public final ImageView ivOriginImage;

    @NonNull
    public final LinearLayout lyConfig;

    @NonNull
    public final LinearLayout lyTitle;

    @NonNull
    public final RecyclerView styleRecyclerView;

    @NonNull
    public final CustomTextView tvPrompt;

    @NonNull
    public final CustomTextView tvStyleTitle;

    @NonNull
    public final CustomTextView tvTitle;

    private ActivityMagicFillUploadBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack, @NonNull LinearLayout btnEditMask,
            @NonNull CustomButtonView btnGenerate, @NonNull LinearLayout btnHistory,
            @NonNull CardView cardView, @NonNull CreditView creditView,
            @NonNull ImageView ivMaskImage, @NonNull ImageView ivOriginImage,
            @NonNull LinearLayout lyConfig, @NonNull LinearLayout lyTitle,
            @NonNull RecyclerView styleRecyclerView, @NonNull CustomTextView tvPrompt,
            @NonNull CustomTextView tvStyleTitle, @NonNull CustomTextView tvTitle) {
        this.rootLayout = rootView;
        this.btnBack = btnBack;
        this.btnEditMask = btnEditMask;
        this.btnGenerate = btnGenerate;
        this.btnHistory = btnHistory;
        this.cardView = cardView;
        this.creditView = creditView;
        this.ivMaskImage = ivMaskImage;
        this.ivOriginImage = ivOriginImage;
        this.lyConfig = lyConfig;
        this.lyTitle = lyTitle;
        this.styleRecyclerView = styleRecyclerView;
        this.tvPrompt = tvPrompt;
        this.tvStyleTitle = tvStyleTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMagicFillUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMagicFillUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_magic_fill_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMagicFillUploadBinding bind(@NonNull View rootView) {
        // Each lookup records its id; the first missing view leaves the block and is reported.
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_edit_mask;
            LinearLayout btnEditMask = ViewBindings.findChildViewById(rootView, id);
            if (btnEditMask == null) {
                break missingId;
            }

            id = R.id.btn_generate;
            CustomButtonView btnGenerate = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerate == null) {
                break missingId;
            }

            id = R.id.btn_history;
            LinearLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnHistory == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.credit_view;
            CreditView creditView = ViewBindings.findChildViewById(rootView, id);
            if (creditView == null) {
                break missingId;
            }

            id = R.id.iv_mask_image;
            ImageView ivMaskImage = ViewBindings.findChildViewById(rootView, id);
            if (ivMaskImage == null) {
                break missingId;
            }

            id = R.id.iv_origin_image;
            ImageView ivOriginImage = ViewBindings.findChildViewById(rootView, id);
            if (ivOriginImage == null) {
                break missingId;
            }

            id = R.id.ly_config;
            LinearLayout lyConfig = ViewBindings.findChildViewById(rootView, id);
            if (lyConfig == null) {
                break missingId;
            }

            id = R.id.ly_title;
            LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
            if (lyTitle == null) {
                break missingId;
            }

            id = R.id.style_recycler_view;
            RecyclerView styleRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (styleRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_prompt;
            CustomTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt == null) {
                break missingId;
            }

            id = R.id.tv_style_title;
            CustomTextView tvStyleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStyleTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityMagicFillUploadBinding((ConstraintLayout) rootView, btnBack,
                    btnEditMask, btnGenerate, btnHistory, cardView, creditView, ivMaskImage,
                    ivOriginImage, lyConfig, lyTitle, styleRecyclerView, tvPrompt, tvStyleTitle,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
