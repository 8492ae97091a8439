package com.ai.photoart.fx.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.databinding.DialogCheckFacialFeatureBinding;
import com.ai.photoart.fx.ui.common.BaseBottomSheetDialogFragment;

import java.util.Objects;

public class CheckFacialFeatureDialog extends BaseBottomSheetDialogFragment {

    private DialogCheckFacialFeatureBinding binding;
    @Nullable
    private SelectionCallback callback;

    private String gender;
    private String skinTone;

    public interface SelectionCallback {

        void onSelect(String gender, String skinTone);
    }

    public CheckFacialFeatureDialog() {
    }

    public static void showDialog(FragmentManager fm, String gender, String skinTone, SelectionCallback callback) {
        try {
            CheckFacialFeatureDialog dialogFragment = new CheckFacialFeatureDialog();
            dialogFragment.gender = TextUtils.isEmpty(gender) ? StringDecoder.decode("", "") : gender;
            dialogFragment.skinTone = TextUtils.isEmpty(skinTone) ? StringDecoder.decode("", "") : skinTone;
            dialogFragment.callback = callback;
            dialogFragment.show(fm, "");
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DialogCheckFacialFeatureBinding.inflate(inflater, container, false);
        setCancelable(false);
        initViews();
        bindListeners();
        return binding.getRoot();
    }

    private void initViews() {
    }

    private void bindListeners() {
        binding.btnContinue.setOnClickListener(this::onConfirmClick);

        binding.itemGenderFemale.setOnClickListener(this::onFemaleClick);
        binding.itemGenderMale.setOnClickListener(this::onMaleClick);
        binding.itemSkinToneWhite.setOnClickListener(this::onSkinTone1Click);
        binding.itemSkinToneYellow.setOnClickListener(this::onSkinTone2Click);
        binding.itemSkinToneOlive.setOnClickListener(this::onSkinTone3Click);
        binding.itemSkinToneBlack.setOnClickListener(this::onSkinTone4Click);

        updateGenderViews();
        updateSkinToneViews();
    }

    private void onConfirmClick(View view) {
        if (callback != null) {
            callback.onSelect(gender, skinTone);
        }
        dismissAllowingStateLoss();
    }

    private void onMaleClick(View view) {
        if (!Objects.equals(gender, StringDecoder.decode("", ""))) {
            gender = StringDecoder.decode("", "");
            updateGenderViews();
        }
    }

    private void onFemaleClick(View view) {
        if (!Objects.equals(gender, StringDecoder.decode("", ""))) {
            gender = StringDecoder.decode("", "");
            updateGenderViews();
        }
    }

    private void onSkinTone1Click(View view) {
        if (!Objects.equals(skinTone, StringDecoder.decode("", ""))) {
            skinTone = StringDecoder.decode("", "");
            updateSkinToneViews();
        }
    }

    private void onSkinTone2Click(View view) {
        if (!Objects.equals(skinTone, StringDecoder.decode("", ""))) {
            skinTone = StringDecoder.decode("", "");
            updateSkinToneViews();
        }
    }

    private void onSkinTone3Click(View view) {
        if (!Objects.equals(skinTone, StringDecoder.decode("", ""))) {
            skinTone = StringDecoder.decode("", "");
            updateSkinToneViews();
        }
    }

    private void onSkinTone4Click(View view) {
        if (!Objects.equals(skinTone, StringDecoder.decode("", ""))) {
            skinTone = StringDecoder.decode("", "");
            updateSkinToneViews();
        }
    }

    private void updateGenderViews() {
        binding.itemGenderFemale.setSelected(Objects.equals(gender, StringDecoder.decode("", "")));
        binding.itemGenderMale.setSelected(Objects.equals(gender, StringDecoder.decode("", "")));
    }

    private void updateSkinToneViews() {
        binding.itemSkinToneWhite.setSelected(Objects.equals(skinTone, StringDecoder.decode("", "")));
        binding.itemSkinToneYellow.setSelected(Objects.equals(skinTone, StringDecoder.decode("", "")));
        binding.itemSkinToneOlive.setSelected(Objects.equals(skinTone, StringDecoder.decode("", "")));
        binding.itemSkinToneBlack.setSelected(Objects.equals(skinTone, StringDecoder.decode("", "")));

        updateConfirmButton();
    }

    private void updateConfirmButton() {
        boolean enable = !TextUtils.isEmpty(gender) && !TextUtils.isEmpty(skinTone);
        binding.btnContinue.setAlpha(enable ? 1f : 0.4f);
        binding.btnContinue.setEnabled(enable);
    }
}
