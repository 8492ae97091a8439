package com.ai.photoart.fx.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.databinding.DialogLimitRewardAdBinding;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseDialogFragment;

public class LimitRewardAdDialogFragment extends BaseDialogFragment {

    private DialogLimitRewardAdBinding binding;

    private LimitRewardAdCallback callback;


    /**
     * go to subscription page
     */
    private void onUnlockClick(View v) {

        BillingManager.openBillingPage(getContext(), BillingUtm.obtain(getContext(), StringDecoder.decode(
                "",
                "")));
    }

    /**
     * Close the dialog
     */
    private void onCloseClick(View v) {
        if (callback != null) {
            callback.onConfirm();
        }
        dismissAllowingStateLoss();
    }


    private void onRewardStateChanged(@NonNull Integer remainLimit) {
        if (remainLimit != 0) {
            if (callback != null) {
                callback.onRewardGranted();
            }
            dismissAllowingStateLoss();
        }
    }


    public static void showDialog(FragmentManager fragmentManager, LimitRewardAdCallback callback) {
        try {
            LimitRewardAdDialogFragment fragment = new LimitRewardAdDialogFragment();
            fragment.callback = callback;
            fragment.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogLimitRewardAdBinding.inflate(inflater, container, false);
        binding.btnUnlockVip.setOnClickListener(this::onUnlockClick);
        binding.btnClose.setOnClickListener(this::onCloseClick);
        AppPrefs.getInstance().liveData
                .getVipTypeLive()
                .observe(this, this::onRewardStateChanged);
        return binding.getRoot();
    }


    public interface LimitRewardAdCallback {

        void onConfirm();

        void onRewardGranted();
    }

}
