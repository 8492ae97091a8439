/*
 * Rating prompt with five star buttons and a Next button. Tapping a star sets rating and lights
 * that star and all before it. Next stays disabled until a star is chosen. Five stars open the
 * app's store page; one to four open the feedback form with no task and no attachment.
 */
package com.ai.photoart.fx.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.DialogFiveRateTipBinding;
import com.ai.photoart.fx.ui.common.BaseDialogFragment;

/**
 * The rate-us prompt: the user picks one to five stars; five stars go to the store page of the app, fewer open
 * the report form.
 */
public class FiveRateTipDialogFragment extends BaseDialogFragment {

    /**
     * Joined with the package name in onNextClick to form the store link passed to
     * AppUtils.openMarketApp.
     */
    public static final String MARKET_DETAILS_PREFIX = StringDecoder.decode("", "");

    private DialogFiveRateTipBinding binding;

    private ImageView[] stars;

    /**
     * 0 means no star chosen; otherwise it runs from 1 to the number of stars.
     */
    private int rating;

    public static void show(FragmentManager fragmentManager) {
        try {
            FiveRateTipDialogFragment dialogFragment = new FiveRateTipDialogFragment();
            dialogFragment.show(fragmentManager, FiveRateTipDialogFragment.class.getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogFiveRateTipBinding.inflate(inflater, container, false);
        stars = new ImageView[]{
                binding.rateDialogStar1,
                binding.rateDialogStar2,
                binding.rateDialogStar3,
                binding.rateDialogStar4,
                binding.rateDialogStar5,
        };
        for (int i = 0; i < stars.length; i++) {
            // A fresh variable each pass gives each lambda its own value; for example the third
            // star sets rating 3.
            int starRating = i + 1;
            stars[i].setOnClickListener(v -> setRating(starRating));
        }
        binding.btnClose.setOnClickListener(this::onCloseClick);
        binding.btnNext.setOnClickListener(this::onNextClick);
        // Starts with no stars, so Next is disabled until a star is tapped.
        setRating(0);
        return binding.getRoot();
    }

    private void setRating(int rating) {
        this.rating = rating;
        for (int i = 0; i < stars.length; i++) {
            // For example, rating 3 selects stars 0 to 2 and clears stars 3 and 4.
            stars[i].setSelected(i < rating);
        }
        binding.btnNext.setEnabled(rating > 0);
    }

    private void onNextClick(View view) {
        if (rating <= 0) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Only the top rating reaches the store, because the number of stars is 5; ratings 1
            // to 4 go to the report form. The dialog closes in both cases, even when the activity
            // is gone.
            if (rating >= stars.length) {
                AppUtils.openMarketApp(activity, MARKET_DETAILS_PREFIX + activity.getPackageName());
            } else {
                FeedbackActivity.start(activity, null, null);
            }
        }
        dismissAllowingStateLoss();
    }

    private void onCloseClick(View view) {
        dismissAllowingStateLoss();
    }
}
