package com.ai.photoart.fx.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.databinding.DialogExitBinding;
import com.ai.photoart.fx.ui.common.BaseDialogFragment;
import com.vellaria.ad.view.NativeView;

public class ExitDialogFragment extends BaseDialogFragment {

    private DialogExitBinding binding;
    @Nullable
    private ExitDialogListener callback;


    private NativeView nativeView;

    private void onCancelClick(View v) {
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    private void onConfirmClick(View v) {
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.onConfirm();
        }
    }


    public static void showDialog(FragmentManager fragmentManager, ExitDialogListener callback) {
        try {
            ExitDialogFragment fragment = new ExitDialogFragment();
            fragment.callback = callback;
            fragment.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogExitBinding.inflate(inflater, container, false);
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.btnExit.setOnClickListener(this::onConfirmClick);

        // keep a reference to the native ad view placed in the layout
        for (int i = 0; i < binding.adContainer.getChildCount(); i++) {
            if (binding.adContainer.getChildAt(i) instanceof NativeView) {
                nativeView = (NativeView) binding.adContainer.getChildAt(i);
                break;
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.adContainer.removeAllViews();
        }

        if (nativeView != null) {
            nativeView.removeAllViews();
        }
        super.onDestroyView();
    }

    public interface ExitDialogListener {
        void onCancel();

        void onConfirm();
    }
}
