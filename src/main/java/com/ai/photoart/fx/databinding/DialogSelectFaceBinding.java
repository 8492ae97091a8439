package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomButtonView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogSelectFaceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomButtonView continueButton;

    @NonNull
    public final ShapeableImageView addFaceButton;

    @NonNull
    public final ShapeableImageView noFaceButton;

    @NonNull
    public final ConstraintLayout facesContainer;

    @NonNull
    public final HorizontalScrollView facesScrollView;

    @NonNull
    public final Flow flow;

    @NonNull
    public final ShapeableImageView face0Image;

    @NonNull
    public final ShapeableImageView face1Image;

    @NonNull
    public final ShapeableImageView face2Image;

    @NonNull
    public final ShapeableImageView previewImage;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout recentFacesLayout;

    @NonNull
    public final CustomTextView selectFaceTitle;

    private DialogSelectFaceBinding(@NonNull LinearLayout rootView,
                                    @NonNull CustomButtonView btnContinue,
                                    @NonNull ShapeableImageView btnFaceAdd,
                                    @NonNull ShapeableImageView btnFaceNone,
                                    @NonNull ConstraintLayout facesContainer,
                                    @NonNull HorizontalScrollView facesScrollView,
                                    @NonNull Flow flow,
                                    @NonNull ShapeableImageView ivFace0,
                                    @NonNull ShapeableImageView ivFace1,
                                    @NonNull ShapeableImageView ivFace2,
                                    @NonNull ShapeableImageView ivPreviewImg,
                                    @NonNull ConstraintLayout lyBottom,
                                    @NonNull ConstraintLayout lyRecentFaces,
                                    @NonNull CustomTextView tvSelectFace) {
        this.rootView = rootView;
        this.continueButton = btnContinue;
        this.addFaceButton = btnFaceAdd;
        this.noFaceButton = btnFaceNone;
        this.facesContainer = facesContainer;
        this.facesScrollView = facesScrollView;
        this.flow = flow;
        this.face0Image = ivFace0;
        this.face1Image = ivFace1;
        this.face2Image = ivFace2;
        this.previewImage = ivPreviewImg;
        this.bottomLayout = lyBottom;
        this.recentFacesLayout = lyRecentFaces;
        this.selectFaceTitle = tvSelectFace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectFaceBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_select_face, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectFaceBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_continue;
            CustomButtonView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btn_face_add;
            ShapeableImageView btnFaceAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnFaceAdd == null) {
                break missingId;
            }

            id = R.id.btn_face_none;
            ShapeableImageView btnFaceNone = ViewBindings.findChildViewById(rootView, id);
            if (btnFaceNone == null) {
                break missingId;
            }

            id = R.id.faces_container;
            ConstraintLayout facesContainer = ViewBindings.findChildViewById(rootView, id);
            if (facesContainer == null) {
                break missingId;
            }

            id = R.id.faces_scroll_view;
            HorizontalScrollView facesScrollView = ViewBindings.findChildViewById(rootView, id);
            if (facesScrollView == null) {
                break missingId;
            }

            id = R.id.flow;
            Flow flow = ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = R.id.iv_face0;
            ShapeableImageView ivFace0 = ViewBindings.findChildViewById(rootView, id);
            if (ivFace0 == null) {
                break missingId;
            }

            id = R.id.iv_face1;
            ShapeableImageView ivFace1 = ViewBindings.findChildViewById(rootView, id);
            if (ivFace1 == null) {
                break missingId;
            }

            id = R.id.iv_face2;
            ShapeableImageView ivFace2 = ViewBindings.findChildViewById(rootView, id);
            if (ivFace2 == null) {
                break missingId;
            }

            id = R.id.iv_preview_img;
            ShapeableImageView ivPreviewImg = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewImg == null) {
                break missingId;
            }

            id = R.id.ly_bottom;
            ConstraintLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
            if (lyBottom == null) {
                break missingId;
            }

            id = R.id.ly_recent_faces;
            ConstraintLayout lyRecentFaces = ViewBindings.findChildViewById(rootView, id);
            if (lyRecentFaces == null) {
                break missingId;
            }

            id = R.id.tv_select_face;
            CustomTextView tvSelectFace = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectFace == null) {
                break missingId;
            }

            return new DialogSelectFaceBinding((LinearLayout) rootView, btnContinue, btnFaceAdd,
                    btnFaceNone, facesContainer, facesScrollView, flow, ivFace0, ivFace1, ivFace2,
                    ivPreviewImg, lyBottom, lyRecentFaces, tvSelectFace);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}
