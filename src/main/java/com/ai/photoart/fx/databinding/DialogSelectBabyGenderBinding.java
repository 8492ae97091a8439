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
import com.ai.photoart.fx.widget.CustomButtonView;
import com.ai.photoeditor.fx.R;

public final class DialogSelectBabyGenderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomButtonView continueButton;

    @NonNull
    public final LinearLayout femaleItem;

    @NonNull
    public final LinearLayout maleItem;

    private DialogSelectBabyGenderBinding(@NonNull LinearLayout rootView,
                                          @NonNull CustomButtonView btnContinue,
                                          @NonNull LinearLayout itemGenderFemale,
                                          @NonNull LinearLayout itemGenderMale) {
        this.rootView = rootView;
        this.continueButton = btnContinue;
        this.femaleItem = itemGenderFemale;
        this.maleItem = itemGenderMale;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectBabyGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectBabyGenderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_select_baby_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectBabyGenderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_continue;
            CustomButtonView btnContinue = ViewBindings.findChildViewById(rootView, id);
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

            return new DialogSelectBabyGenderBinding((LinearLayout) rootView, btnContinue,
                    itemGenderFemale, itemGenderMale);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}
