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
import com.ai.photoart.fx.widget.CustomButtonView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class DialogStylePreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomButtonView continueButton;

    @NonNull
    public final CardView imagesCard;

    @NonNull
    public final ImageView afterImage;

    @NonNull
    public final ImageView beforeImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomTextView titleText;

    private DialogStylePreviewBinding(@NonNull LinearLayout rootView,
                                      @NonNull CustomButtonView btnContinue,
                                      @NonNull CardView cardImages,
                                      @NonNull ImageView ivAfter,
                                      @NonNull ImageView ivBefore,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.continueButton = btnContinue;
        this.imagesCard = cardImages;
        this.afterImage = ivAfter;
        this.beforeImage = ivBefore;
        this.recyclerView = recyclerView;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStylePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStylePreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_style_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStylePreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_continue;
            CustomButtonView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.card_images;
            CardView cardImages = ViewBindings.findChildViewById(rootView, id);
            if (cardImages == null) {
                break missingId;
            }

            id = R.id.iv_after;
            ImageView ivAfter = ViewBindings.findChildViewById(rootView, id);
            if (ivAfter == null) {
                break missingId;
            }

            id = R.id.iv_before;
            ImageView ivBefore = ViewBindings.findChildViewById(rootView, id);
            if (ivBefore == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogStylePreviewBinding((LinearLayout) rootView, btnContinue, cardImages,
                    ivAfter, ivBefore, recyclerView, tvTitle);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}
