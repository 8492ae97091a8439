package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomButtonView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogStyleTemplateListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomButtonView continueButton;

    @NonNull
    public final ShapeableImageView originImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomTextView titleText;

    private DialogStyleTemplateListBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull CustomButtonView btnContinue,
                                           @NonNull ShapeableImageView ivOrigin,
                                           @NonNull RecyclerView recyclerView,
                                           @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.continueButton = btnContinue;
        this.originImage = ivOrigin;
        this.recyclerView = recyclerView;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStyleTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStyleTemplateListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_style_template_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStyleTemplateListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_continue;
            CustomButtonView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.iv_origin;
            ShapeableImageView ivOrigin = ViewBindings.findChildViewById(rootView, id);
            if (ivOrigin == null) {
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

            return new DialogStyleTemplateListBinding((ConstraintLayout) rootView, btnContinue,
                    ivOrigin, recyclerView, tvTitle);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}
