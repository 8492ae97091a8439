/*
 * Settings screen whose rows open other screens or dialogs: the redemption code dialog, credit
 * history, the feedback form, language, the privacy policy, consent privacy options, the rating
 * prompt and app sharing. It also shows the version name. A redemption runs as an Rx call kept in
 * disposables, so it can be cleared when the activity is destroyed. The privacy options row and
 * the inspector button only appear when their conditions hold at creation.
 */
package com.ai.photoart.fx.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ai.photoart.fx.BuildConfig;
import com.ai.photoart.fx.TestInspectorDialog;
import com.ai.photoart.fx.UserPrefs;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.common.utils.ShareUtils;
import com.ai.photoart.fx.databinding.ActivitySettingBinding;
import com.ai.photoart.fx.repository.BillingRepository;
import com.ai.photoart.fx.settings.LanguageSettingActivity;
import com.ai.photoart.fx.ui.billing.BaseBillingActivity;
import com.ai.photoart.fx.ui.billing.CreditHistoryActivity;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.dialog.RedemptionCodeDialogFragment;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoeditor.fx.R;
import com.vellaria.ad.manager.ConsentManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The settings page: redemption code, credit history, feedback, language, privacy options, rating, sharing, the
 * app's version, and the QA inspector on test devices.
 */
public class SettingActivity extends BaseActivity {

    /**
     * Holds the pending redemption so onDestroy can drop it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingBinding binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(v -> finish());
        binding.lyRedemptionCode.setOnClickListener(v -> RedemptionCodeDialogFragment.showRedemptionCode(
                getSupportFragmentManager(), new RedemptionCodeDialogFragment.RedemptionCallback() {
                    @Override
                    public boolean validateCode(String code) {
                        redeem(code);
                        return true;
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
        binding.lyCreditHistory.setOnClickListener(v -> CreditHistoryActivity.start(this));
        // Opens the form with no task and no result file, so it starts with no attachments.
        binding.lyFeedback.setOnClickListener(v -> FeedbackActivity.start(this, null, null));
        binding.lyLanguage.setOnClickListener(v -> LanguageSettingActivity.start(this, null));
        binding.lyPrivacy.setOnClickListener(v -> AppUtils.openUrl(this, BaseBillingActivity.PRIVACY_POLICY_URL));
        // Shown only when ConsentManager reports that privacy options are required; this is
        // checked once, at creation.
        binding.lyPrivacyUmp.setVisibility(ConsentManager.getInstance().isPrivacyOptionsRequired(this)
                ? View.VISIBLE : View.GONE);
        binding.lyPrivacyUmp.setOnClickListener(v -> ConsentManager.getInstance().showPrivacyOptions(this));
        binding.lyRateUs.setOnClickListener(v -> FiveRateTipDialogFragment.show(getSupportFragmentManager()));
        binding.lyShareApp.setOnClickListener(v -> ShareUtils.shareText(this, getString(R.string.settings_share_text)));
        binding.tvVersion.setText(BuildConfig.VERSION_NAME);

        // the inspector is for the test devices the remote config lists
        binding.btnTest.setVisibility(UserPrefs.isAllowed() ? View.VISIBLE : View.GONE);
        // The click listener is set only when the button is visible.
        if (UserPrefs.isAllowed()) {
            binding.btnTest.setOnClickListener(v -> TestInspectorDialog.showInspector(getSupportFragmentManager()));
        }
    }

    private void redeem(String code) {
        showLoading();
        // The request runs on the IO scheduler and the result is handled on the main thread, where
        // the loading indicator and toasts are updated.
        disposables.add(BillingRepository.getInstance().redeemCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(redeemed -> {
                    dismissLoading();
                    // After a successful redemption the user info is reloaded.
                    UserManager.getInstance().refreshUserInfo();
                    Toast.makeText(this, R.string.settings_redeem_success, Toast.LENGTH_SHORT).show();
                }, throwable -> {
                    dismissLoading();
                    Toast.makeText(this, R.string.settings_redeem_failed, Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending redemption, so no toast or loading change reaches a
        // destroyed activity.
        disposables.clear();
    }
}
