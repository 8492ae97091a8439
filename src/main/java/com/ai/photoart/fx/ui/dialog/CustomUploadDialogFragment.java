package com.ai.photoart.fx.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.databinding.DialogCustomUploadBinding;
import com.ai.photoart.fx.ui.common.BaseBottomSheetDialogFragment;

public class CustomUploadDialogFragment extends BaseBottomSheetDialogFragment {

    public interface CustomUploadCallback {

        void onPrimaryAction();

        void onSecondaryAction();
    }

    private DialogCustomUploadBinding binding;
    private CustomUploadCallback callback;

    private void onPrimaryClick(View v) {
        if (callback != null) {
            callback.onPrimaryAction();
        }

        dismissAllowingStateLoss();
    }

    private void onSecondaryClick(View v) {
        if (callback != null) {
            callback.onSecondaryAction();
        }
        dismissAllowingStateLoss();
    }

    public static void showCustomUpload(@NonNull FragmentManager fragmentManager,
                                        @NonNull CustomUploadCallback callback) {
        try {
            CustomUploadDialogFragment fragment = new CustomUploadDialogFragment();
            fragment.callback = callback;
            fragment.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogCustomUploadBinding.inflate(inflater, container, false);

        binding.btnUploadPhoto.setOnClickListener(this::onPrimaryClick);
        binding.btnUploadVideo.setOnClickListener(this::onSecondaryClick);
        return binding.getRoot();
    }
}
