package com.ai.photoart.fx.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.databinding.DialogSelectBabyGenderBinding;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseBottomSheetDialogFragment;

import java.util.Objects;

public class SelectBabyGenderDialog extends BaseBottomSheetDialogFragment {

    private DialogSelectBabyGenderBinding binding;

    /**
     * Receives the gender chosen in the dialog.
     */
    public interface GenderCallback {
        void onGenderSelected(String gender);
    }

    private PhotoStyle photoStyle;

    private GenderCallback callback;

    private String selectedGender = StringDecoder.decode("", "");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields and callback are not kept across recreation, so close the dialog instead of showing it without them
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DialogSelectBabyGenderBinding.inflate(
                inflater,
                container,
                false
        );
        setupViews();
        return binding.getRoot();
    }

    private void setupViews() {
        binding.femaleItem.setOnClickListener(this::onFemaleClicked);
        binding.maleItem.setOnClickListener(this::onMaleClicked);
        binding.continueButton.setLimitCondition(LimitCondition.obtainStyle(photoStyle));
        binding.continueButton.setVipType(AppPrefs.getVipType(getContext()));
        binding.continueButton.setOnClickListener(this::onConfirmClicked);
        updateSelectionState();
    }

    private void onMaleClicked(View view) {
        if (!Objects.equals(selectedGender, StringDecoder.decode("", ""))) {
            selectedGender = StringDecoder.decode("", "");
            updateSelectionState();
        }
    }

    private void onFemaleClicked(View view) {
        if (!Objects.equals(selectedGender, StringDecoder.decode("", ""))) {
            selectedGender = StringDecoder.decode("", "");
            updateSelectionState();
        }
    }

    private void onConfirmClicked(View view) {
        if (null != callback) {
            callback.onGenderSelected(selectedGender);
        }
        dismissAllowingStateLoss();
    }

    public static void show(FragmentManager manager,
            PhotoStyle photoStyle,
            GenderCallback callback) {
        try {

            final SelectBabyGenderDialog dialog = new SelectBabyGenderDialog();
            dialog.photoStyle = photoStyle;
            dialog.callback = callback;
            dialog.show(manager, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateSelectionState() {
        binding.femaleItem.setSelected(Objects.equals(selectedGender, StringDecoder.decode("", "")));
        binding.maleItem.setSelected(Objects.equals(selectedGender, StringDecoder.decode("", "")));
    }
}
