package com.ai.photoart.fx.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.databinding.DialogLimitCustomSwapBinding;
import com.ai.photoart.fx.repository.RemoteConfigManager;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseDialogFragment;
import com.ai.photoeditor.fx.R;

import business.BusinessType;

import java.util.Locale;

/**
 * Limit Dialog
 */
public class LimitCustomSwapDialogFragment extends BaseDialogFragment {

    private DialogLimitCustomSwapBinding binding;

    private LimitCustomSwapCallback callback;

    /**
     * go to subscription page
     */
    private void onSubscribeClick(View v) {
        BillingManager.openBillingPage(getContext(), BillingUtm.obtain(getContext(),
                StringDecoder.decode(
                                                    "",
                                                    ""),
                BusinessType.CUSTOM_SWAP));
    }

    private void onContinueClick(View v) {
        if (callback != null) {
            callback.onContinue();
        }

        dismissAllowingStateLoss();
    }

    /**
     * Close the dialog
     */
    private void onLaterClick(View v) {
        if (callback != null) {
            callback.onLater();
        }
        dismissAllowingStateLoss();
    }


    private void onLimitChanged(@NonNull Integer remainLimit) {
        if (remainLimit != 0) {
            if (callback != null) {
                callback.onConfirm();
            }
            dismissAllowingStateLoss();
        }
    }


    public static void showDialog(FragmentManager fragmentManager, LimitCustomSwapCallback callback) {
        try {
            LimitCustomSwapDialogFragment fragment = new LimitCustomSwapDialogFragment();
            fragment.callback = callback;
            fragment.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogLimitCustomSwapBinding.inflate(inflater, container, false);
        int remainLimit = AppPrefs.getRemainingFreeGen(getContext());

        binding.tvTitle.setText(Html.fromHtml(getString(
                R.string.generate_sth_times_per_day,
                String.format(Locale.getDefault(), StringDecoder.decode(
                                                    "",
                                                    ""),
                        getResources().getColor(R.color.color_yellow) & 0xFFFFFF,
                        RemoteConfigManager.getInstance()
                                .getSavedMode()))));
        binding.tvTitle.setVisibility(remainLimit > 0 ? View.GONE : View.VISIBLE);
        binding.tvCredits.setText(getString(R.string.free_images_left_for_today_sth,
                String.valueOf(remainLimit)));
        binding.btnSwapFace.setVisibility(remainLimit > 0 ? View.VISIBLE : View.GONE);

        binding.btnRemoveLimits.setOnClickListener(this::onSubscribeClick);
        binding.btnSwapFace.setOnClickListener(this::onContinueClick);
        binding.btnClose.setOnClickListener(this::onLaterClick);
        AppPrefs.getInstance().liveData
                .getVipTypeLive()
                .observe(this, this::onLimitChanged);
        return binding.getRoot();
    }

    public interface LimitCustomSwapCallback {

        void onConfirm();

        void onLater();

        void onContinue();
    }

}
