package com.ai.photoart.fx.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.databinding.DialogAdLoadingBinding;
import com.ai.photoart.fx.ui.common.BaseDialogFragment;

public class AdLoadingDialogFragment extends BaseDialogFragment {

    private DialogAdLoadingBinding binding;
    @Nullable
    private CancelCallback callback;

    public interface CancelCallback {

        void onCancel();
    }

    public AdLoadingDialogFragment() {
    }

    public static AdLoadingDialogFragment showDialog(FragmentManager fm) {
        return showDialogWithCallback(fm, null);
    }

    public static AdLoadingDialogFragment showDialogWithCallback(FragmentManager fm, CancelCallback callback) {
        AdLoadingDialogFragment fragment = new AdLoadingDialogFragment();
        try {
            fragment.show(fm, StringDecoder.decode("", ""));
            fragment.callback = callback;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DialogAdLoadingBinding.inflate(inflater, container, false);
        if (callback != null) {
            binding.btnClose.setVisibility(View.VISIBLE);
            binding.btnClose.setOnClickListener(this::onCancelClick);
        } else {
            binding.btnClose.setVisibility(View.INVISIBLE);
        }
        return binding.getRoot();
    }

    private void onCancelClick(View view) {
        callback.onCancel();
    }
}
