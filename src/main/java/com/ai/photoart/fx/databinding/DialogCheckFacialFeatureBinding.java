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

public final class DialogCheckFacialFeatureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView btnContinue;

    @NonNull
    public final LinearLayout itemGenderFemale;

    @NonNull
    public final LinearLayout itemGenderMale;

    @NonNull
    public final LinearLayout itemSkinToneBlack;

    @NonNull
    public final LinearLayout itemSkinToneOlive;

    @NonNull
    public final LinearLayout itemSkinToneWhite;

    @NonNull
    public final LinearLayout itemSkinToneYellow;

    private DialogCheckFacialFeatureBinding(@NonNull LinearLayout rootView,
                                            @NonNull CustomTextView btnContinue, @NonNull LinearLayout itemGenderFemale,
                                            @NonNull LinearLayout itemGenderMale,
                                            @NonNull LinearLayout itemSkinToneBlack,
                                            @NonNull LinearLayout itemSkinToneOlive,
                                            @NonNull LinearLayout itemSkinToneWhite,
                                            @NonNull LinearLayout itemSkinToneYellow) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.itemGenderFemale = itemGenderFemale;
        this.itemGenderMale = itemGenderMale;
        this.itemSkinToneBlack = itemSkinToneBlack;
        this.itemSkinToneOlive = itemSkinToneOlive;
        this.itemSkinToneWhite = itemSkinToneWhite;
        this.itemSkinToneYellow = itemSkinToneYellow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCheckFacialFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckFacialFeatureBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_check_facial_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCheckFacialFeatureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_continue;
            CustomTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.item_gender_female;
            LinearLayout itemGenderFemale = ViewBindings.findChildViewById(rootView, id);
            if (itemGenderFemale == null) {
                break missingId;
            }

            id = R.id.item_gender_male;
            LinearLayout itemGenderMale = ViewBindings.findChildViewById(rootView, id);
            if (itemGenderMale == null) {
                break missingId;
            }

            id = R.id.item_skin_tone_black;
            LinearLayout itemSkinToneBlack = ViewBindings.findChildViewById(rootView, id);
            if (itemSkinToneBlack == null) {
                break missingId;
            }

            id = R.id.item_skin_tone_olive;
            LinearLayout itemSkinToneOlive = ViewBindings.findChildViewById(rootView, id);
            if (itemSkinToneOlive == null) {
                break missingId;
            }

            id = R.id.item_skin_tone_white;
            LinearLayout itemSkinToneWhite = ViewBindings.findChildViewById(rootView, id);
            if (itemSkinToneWhite == null) {
                break missingId;
            }

            id = R.id.item_skin_tone_yellow;
            LinearLayout itemSkinToneYellow = ViewBindings.findChildViewById(rootView, id);
            if (itemSkinToneYellow == null) {
                break missingId;
            }

            return new DialogCheckFacialFeatureBinding((LinearLayout) rootView, btnContinue,
                    itemGenderFemale, itemGenderMale, itemSkinToneBlack, itemSkinToneOlive,
                    itemSkinToneWhite, itemSkinToneYellow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
