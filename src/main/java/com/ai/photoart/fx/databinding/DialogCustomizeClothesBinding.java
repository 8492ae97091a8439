package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogCustomizeClothesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView btnCancel;

    @NonNull
    public final CustomTextView btnOk;

    @NonNull
    public final ShapeableImageView ivFemale;

    @NonNull
    public final ShapeableImageView ivMale;

    @NonNull
    public final NumberPickerView npViewFemale;

    @NonNull
    public final NumberPickerView npViewMale;

    private DialogCustomizeClothesBinding(@NonNull LinearLayout rootView,
                                           @NonNull CustomTextView btnCancel, @NonNull CustomTextView btnOk,
                                           @NonNull ShapeableImageView ivFemale,
                                           @NonNull ShapeableImageView ivMale,
                                           @NonNull NumberPickerView npViewFemale,
                                           @NonNull NumberPickerView npViewMale) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.ivFemale = ivFemale;
        this.ivMale = ivMale;
        this.npViewFemale = npViewFemale;
        this.npViewMale = npViewMale;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomizeClothesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomizeClothesBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_customize_clothes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomizeClothesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_cancel;
            CustomTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            CustomTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.iv_female;
            ShapeableImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
            if (ivFemale == null) {
                break missingId;
            }

            id = R.id.iv_male;
            ShapeableImageView ivMale = ViewBindings.findChildViewById(rootView, id);
            if (ivMale == null) {
                break missingId;
            }

            id = R.id.np_view_female;
            NumberPickerView npViewFemale = ViewBindings.findChildViewById(rootView, id);
            if (npViewFemale == null) {
                break missingId;
            }

            id = R.id.np_view_male;
            NumberPickerView npViewMale = ViewBindings.findChildViewById(rootView, id);
            if (npViewMale == null) {
                break missingId;
            }

            return new DialogCustomizeClothesBinding((LinearLayout) rootView, btnCancel, btnOk,
                    ivFemale, ivMale, npViewFemale, npViewMale);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
