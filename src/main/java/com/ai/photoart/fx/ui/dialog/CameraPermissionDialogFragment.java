package com.ai.photoart.fx.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.databinding.DialogCameraPermissionBinding;
import com.ai.photoart.fx.ui.common.BaseDialogFragment;

public class CameraPermissionDialogFragment extends BaseDialogFragment {

    @Nullable
    private PermissionCallback callback;
    private DialogCameraPermissionBinding binding;

    public interface PermissionCallback {
        void onConfirm();
    }

    public CameraPermissionDialogFragment() {
    }

    public static void showDialog(FragmentManager fm, @NonNull PermissionCallback callback) {
        try {
            CameraPermissionDialogFragment dialogFragment = new CameraPermissionDialogFragment();
            dialogFragment.callback = callback;
            dialogFragment.show(fm, StringDecoder.decode("", ""));
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DialogCameraPermissionBinding.inflate(inflater, container, false);
        binding.btnAllow.setOnClickListener(this::onConfirmClick);
        return binding.getRoot();
    }

    private void onConfirmClick(View view) {
        if (callback != null) {
            callback.onConfirm();
        }
        dismissAllowingStateLoss();
    }
}
