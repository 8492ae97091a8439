package com.ai.photoart.fx.ui.dialog;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.databinding.DialogCreditsChargeBinding;
import com.ai.photoart.fx.ui.common.BaseBottomSheetDialogFragment;
import com.ai.photoart.fx.ui.photo.basic.StyleTitles;
import com.ai.photoeditor.fx.R;

import java.util.Locale;

public class CreditsChargeDialogFragment extends BaseBottomSheetDialogFragment {


    private DialogCreditsChargeBinding binding;

    private void onCloseClick(View v) {
        dismissAllowingStateLoss();
    }

    public static void showCreditsCharge(@NonNull FragmentManager fragmentManager) {
        try {
            CreditsChargeDialogFragment dialogFragment = new CreditsChargeDialogFragment();
            dialogFragment.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogCreditsChargeBinding.inflate(inflater, container, false);

        Pair<Integer, Integer> creditPriceValue = StyleTitles.getCreditPrices();
        int perCredits = creditPriceValue.first;
        int durationSeconds = creditPriceValue.second;
        binding.tvCredits0.setText(String.format(Locale.getDefault(),
                StringDecoder.decode("", ""),
                getString(R.string.sth_credits, String.valueOf(perCredits)),
                durationSeconds,
                getString(R.string.upload_videos_not_consume_credits)));

        binding.tvDuration1.setText(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), 1, creditPriceValue.second));
        binding.tvDuration2.setText(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), creditPriceValue.second + 1, creditPriceValue.second * 2));

        binding.tvCredits1.setText(getString(R.string.sth_credits, String.valueOf(perCredits)));
        binding.tvCredits2.setText(getString(R.string.sth_credits, String.valueOf(perCredits * 2)));

        binding.btnOk.setOnClickListener(this::onCloseClick);

        return binding.getRoot();
    }


}
