package com.ai.photoart.fx.ui.dialog;

import android.graphics.Paint;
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
import com.ai.photoart.fx.databinding.DialogUnlockAdBinding;
import com.ai.photoart.fx.ui.common.BaseDialogFragment;
import com.ai.photoeditor.fx.R;

/**
 * 需要解锁的激励广告提示弹窗
 */
public class UnlockAdDialogFragment extends BaseDialogFragment {
    private DialogUnlockAdBinding binding;

    private int titleResId;
    private int descResId;

    private UnlockAdCallback callback;

    public interface UnlockAdCallback {
        void onConfirm();
    }


    private void onConfirmClick(final View view) {
        if (callback != null) {
            callback.onConfirm();
        }
        dismissAllowingStateLoss();
    }

    private void onCloseClick(final View view) {
        dismissAllowingStateLoss();
    }

    private void onUnlockClick(final View view) {
        BillingManager.openBillingPage(getContext(), BillingUtm.obtain(getContext(), StringDecoder.decode("", "")));
    }

    public static UnlockAdDialogFragment showDialog(FragmentManager fragmentManager, UnlockAdCallback callback) {
        UnlockAdDialogFragment dialogFragment = new UnlockAdDialogFragment();
        dialogFragment.titleResId = R.string.remove_watermark_title;
        dialogFragment.descResId = R.string.remove_watermark_desc;
        dialogFragment.callback = callback;
        try {
            dialogFragment.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogUnlockAdBinding.inflate(inflater, container, false);
        if (titleResId != 0) {
            binding.tvTitle.setText(titleResId);
        }
        if (descResId != 0) {
            binding.tvDesc.setText(descResId);
        }

        binding.btnWatchVideo.setOnClickListener(this::onConfirmClick);
        binding.btnClose.setOnClickListener(this::onCloseClick);
        binding.btnSubs.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        binding.btnSubs.setOnClickListener(this::onUnlockClick);
        return binding.getRoot();
    }
}
