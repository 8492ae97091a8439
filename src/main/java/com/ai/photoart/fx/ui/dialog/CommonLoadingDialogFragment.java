package com.ai.photoart.fx.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.common.utils.ThreadUtils;
import com.ai.photoart.fx.databinding.DialogCommonLoadingBinding;
import com.ai.photoart.fx.ui.common.BaseDialogFragment;

public class CommonLoadingDialogFragment extends BaseDialogFragment {


    private DialogCommonLoadingBinding binding;
    private CharSequence text;
    private CommonLoadingCallback callback;
    private long timeout = 1500;


    public static CommonLoadingDialogFragment showLoading(@NonNull FragmentManager fragmentManager) {
        return showLoadingWithText(fragmentManager, null);
    }

    public static CommonLoadingDialogFragment showLoadingWithTimeout(@NonNull FragmentManager fragmentManager, long timeout, CommonLoadingCallback callback) {
        return showLoadingFull(fragmentManager, null, timeout, callback);
    }

    public static CommonLoadingDialogFragment showLoadingWithText(@NonNull FragmentManager fragmentManager, CharSequence text) {
        return showLoadingFull(fragmentManager, text, 0, null);
    }

    public static CommonLoadingDialogFragment showLoadingFull(@NonNull FragmentManager fragmentManager, CharSequence text, long timeout, CommonLoadingCallback callback) {
        CommonLoadingDialogFragment loadingDialogFragment = new CommonLoadingDialogFragment();

        try {
            loadingDialogFragment.show(fragmentManager, StringDecoder.decode("", ""));
            loadingDialogFragment.text = text;
            loadingDialogFragment.timeout = timeout;
            loadingDialogFragment.callback = callback;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return loadingDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogCommonLoadingBinding.inflate(inflater, container, false);
        if (text != null) {
            binding.tvLoading.setText(text);
        }
        return binding.getRoot();
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if (callback != null) {
            callback.onDismiss();
        }
    }

    public interface CommonLoadingCallback {
        void onDismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (timeout > 0) {
            ThreadUtils.runDelayed(() -> {
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, timeout);
        }
    }
}
