package com.ai.photoart.fx;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ai.photoart.fx.ad.beans.AdStatus;
import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.common.utils.AdHelper;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.common.utils.DeepLinkManager;
import com.ai.photoart.fx.common.utils.MediaSaver;
import com.ai.photoart.fx.common.utils.MediaUris;
import com.ai.photoart.fx.common.utils.ThreadUtils;
import com.ai.photoart.fx.databinding.ActivitySplashBinding;
import com.ai.photoart.fx.repository.RemoteConfigManager;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.settings.GuideActivity;
import com.ai.photoart.fx.settings.IntroActivity;
import com.ai.photoart.fx.settings.LanguageSettingActivity;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.photo.basic.BasicStyleLoader;
import com.ai.photoart.fx.users.DeviceIdentity;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoeditor.fx.R;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.vellaria.ad.manager.AdSdkManager;
import com.vellaria.ad.manager.AppOpenAdManager;
import com.vellaria.ad.manager.BidInterstitialAdManager;
import com.vellaria.ad.manager.ConsentManager;
import com.vellaria.ad.manager.InterstitialAdManager2;
import com.vellaria.ad.manager.InterstitialCallback;
import com.vellaria.ad.manager.InterstitialCallbackAdapter;
import com.vellaria.ad.manager.NativeAdHolder;
import com.vellaria.ad.util.AdLoadHelper;
import com.vellaria.ad.util.AdLog;
import com.vellaria.ad.util.customuservalue.CustomUserValueUtils;
import com.quametix.common.utils.DeviceUtils;
import com.quametix.common.utils.IdGenerator;

import bus.RxBus;
import frequency.FrequencyGate;
import io.reactivex.disposables.Disposable;
import app.model.PrefKey;
import app.rx.SchedulerTransformers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity implements InterstitialCallback {

    private static final String EXTRA_PUSH_RECOMMEND
            = StringDecoder.decode("",
            "");

    private long minSplashDuration = 5000;
    private long maxSplashDuration = 20000;
    private long adWaitDelay = 3000;

    private long startTime = -1;
    private long adLoadedTime = -1;
    private boolean adLoadedEarly = false;

    private boolean adFinished = false;
    private boolean interstitialLoaded = false;

    private Disposable countdownDisposable;
    private Disposable eventDisposable;
    private ActivitySplashBinding binding;
    private ValueAnimator progressAnimator;
    private final int progressMax = 1000;

    public SplashActivity() {
    }

    private void onTimerError(Throwable throwable) throws Exception {
        navigateNext();
        AnalyticsLogger.logEventWithStrings(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                throwable.getMessage());
    }

    private void onSplashTimeout(Long aLong) throws Exception {
        navigateNext();
    }

    private void onEventReceived(PrefKey prefKey) throws Exception {
        startLoadingAndAd();
        if (eventDisposable != null && !eventDisposable.isDisposed()) {
            eventDisposable.dispose();
        }
    }

    private void onIntervalTick(Long aLong) throws Exception {
        if (aLong < adWaitDelay / 500) {
            //JUST WAITING, DO NOTHING
            return;
        }

        if (adFinished) {
            completeSplash();
        }
    }

    private void onIntervalError(Throwable throwable) throws Exception {
        navigateNext();
        AnalyticsLogger.logEventWithStrings(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                throwable.getMessage());
    }

    private void showNativeHomeAd() {
        if (binding == null
                || isFinishing() || isDestroyed()) {
            return;
        }

        NativeAdHolder.getInstance(getString(R.string.slot_native_home),
                SkuProvider.getBasicSku(this)).preload(false);
    }

    private void startLoadingAndAd() {
        try {
            StringDecoder.decode("", "");
            StringDecoder.decode("",
                    "");

            binding.progressBar.setMax(progressMax);
            if (progressAnimator == null) {
                progressAnimator = ValueAnimator.ofInt(0, progressMax);
                progressAnimator.setDuration(maxSplashDuration);
                progressAnimator.addUpdateListener(this::refreshProgressLabel);
            }

            progressAnimator.start();
            AdHelper.setupAdSlots(this);
            if (AppPrefs.resolveVipType(this, true) != 0
                    || BidInterstitialAdManager.getInstance().isAdReady()
                    || !AppPrefs.shouldShowPromo(this)) {
                ThreadUtils.runDelayed(this::completeSplash, adWaitDelay);
            } else {
                BidInterstitialAdManager.getInstance().addListener(this);
                //To start loading
                BidInterstitialAdManager.getInstance().requestFallbackAd();
                startTime = System.currentTimeMillis();
                countdownDisposable = io.reactivex.Observable.intervalRange(0,
                                maxSplashDuration / 500, 0,
                                500, TimeUnit.MILLISECONDS)
                        .compose(SchedulerTransformers.computationToMain())
                        .doOnComplete(this::completeSplash)
                        .subscribe(this::onIntervalTick, this::onIntervalError);
            }
        } catch (Exception e) {
            e.printStackTrace();
            navigateNext();
            AnalyticsLogger.logEventWithStrings(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("",
                            ""),
                    StringDecoder.decode("", ""),
                    e.getMessage());
        }
    }

    private void setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(),
                this::applyInsets);
    }

    private void prepareProgressLabel() {
        if (binding != null) {
            int[] progressValues = new int[]{0, progressMax};

            if (progressAnimator != null) {
                progressValues[0] = (int) progressAnimator.getAnimatedValue();
                progressAnimator.removeAllListeners();
                progressAnimator.removeAllUpdateListeners();
                progressAnimator.cancel();
            }

            // Run the remaining progress quickly up to 100%.
            progressAnimator = ValueAnimator.ofInt(progressValues);
            progressAnimator.addUpdateListener(this::updateProgressLabel);
            progressAnimator.setDuration(500 - progressValues[0] / 10); // Accelerated effect
            progressAnimator.start();
        }
    }

    private void completeSplash() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        AppOpenAdManager.getInstance().removeListener(adListener);
        BidInterstitialAdManager.getInstance().removeListener(this);
        if (binding == null || progressAnimator == null) {
            //Finish activity if view or animator is null
            finish();
            return;
        }

        prepareProgressLabel();
        //Wait for computed animation finished
        countdownDisposable =
                io.reactivex.Observable.timer(
                        (long) progressAnimator.getDuration(),
                        TimeUnit.MILLISECONDS
                )
                        .compose(SchedulerTransformers.computationToMain())
                        .subscribe(this::onSplashTimeout, this::onTimerError);
    }

    // Refresh loading status and progress label
    private void refreshProgressLabel(ValueAnimator valueAnimator) {
        if (binding == null || progressAnimator == null) {
            return;
        }
        int percentX10 = (int) progressAnimator.getAnimatedValue();
        binding.progressBar.setProgress(percentX10);
        binding.tvLoading.setText(String.format(
                Locale.getDefault(),
                StringDecoder.decode("", ""),
                getString(R.string.image_upload_loading),
                percentX10 * 100 / progressMax));
    }

    // Update loading status and progress label
    private void updateProgressLabel(ValueAnimator valueAnimator) {
        if (binding == null || progressAnimator == null) {
            return;
        }
        int percentX10 = (int) progressAnimator.getAnimatedValue();
        binding.progressBar.setProgress(percentX10);
        binding.tvLoading.setText(String.format(
                Locale.getDefault(),
                StringDecoder.decode("", ""),
                getString(R.string.image_upload_loading),
                percentX10 * 100 / progressMax));
    }

    public static Intent newIntent(Context context, PhotoStyleRecommend pushRecommend) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(EXTRA_PUSH_RECOMMEND, pushRecommend);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    private void navigateNext() {
        if (startTime == -1) {
            AnalyticsLogger.logSingleParam(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("",
                            ""),
                    StringDecoder.decode("", ""));
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
        } else if (adLoadedTime == -1) {
            AnalyticsLogger.logSingleParam(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("",
                            ""),
                    StringDecoder.decode("", ""));
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
        } else {
            AnalyticsLogger.logSingleParam(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("",
                            ""),
                    StringDecoder.decode(
                            adLoadedEarly ? "" :
                                    "",
                            adLoadedEarly ? "" :
                                    ""));

            StringDecoder.decode("", "");
            StringBuilder adStatusBuilder = new StringBuilder();
            adStatusBuilder.append(
                    StringDecoder.decode("",
                            ""));
            adStatusBuilder.append(
                    adLoadedEarly ?
                            StringDecoder.decode("",
                                    "") :
                            StringDecoder.decode("",
                                    ""));

            int waitTime = (int) Math.ceil(
                    (adLoadedTime - startTime) / 1000.0F
            );

            AnalyticsLogger.logSingleParam(
                    StringDecoder.decode("",
                            ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode(adLoadedEarly ? "" :
                            "",
                            adLoadedEarly ? "" :
                                    "") +
                            (waitTime > 30 ? StringDecoder.decode("",
                                    "") :
                                    String.valueOf(waitTime)));

            StringDecoder.decode("", "");
            adStatusBuilder = new StringBuilder();
            adStatusBuilder.append(
                    StringDecoder.decode("",
                            ""));
            adStatusBuilder.append(
                    adLoadedEarly ?
                            StringDecoder.decode("", "") :
                            StringDecoder.decode("",
                                    ""));
            adStatusBuilder.append(waitTime);
        }

        AdStatus adStatus = AdStatus.obtainBySplash(interstitialLoaded);
        if (AppPrefs.isTutorialPending(this)) {
            // Check if language setup is required
            if (RemoteConfigManager.getInstance().isLanguageSetupRequired()) {
                LanguageSettingActivity.start(this, adStatus);
            } else if (IntroContentProvider.getVideoIntroItems(this).isEmpty()
                    || DeepLinkManager.getInstance().getPhotoStyleRecommend() != null) {
                AppPrefs.clearTutorialPending(this);
                MainActivity.startWithSplashAd(this, adStatus);
                if (RemoteConfigManager.getInstance().isQualityHigh()) {
                    // Open the billing page after starting MainActivity
                    BillingManager.openBillingPage(this, BillingUtm.obtain(this,
                            StringDecoder.decode("",
                                    "")
                    ));
                }
            } else {
                IntroActivity.start(this, adStatus);
            }
        } else {
            PhotoStyleRecommend recommend = (PhotoStyleRecommend) getIntent().getParcelableExtra(EXTRA_PUSH_RECOMMEND);
            if (recommend != null) {
                MainActivity.startWithPushRecommend(this, recommend);
            } else {
                if (AppPrefs.isFirstTimeFlag(this) ||
                        IntroContentProvider.getConditionalIntroStyles(this).isEmpty()) {
                    MainActivity.startWithAdStatus(this, adStatus);
                } else {
                    GuideActivity.start(this, adStatus);
                }
            }
        }

        finish();
        adFinished = false;
    }

    private void fetchInstallReferrer() {
        final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(App.context()).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                try {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            String referrerUrl = referrerClient.getInstallReferrer().getInstallReferrer();
                            AdLog.log(StringDecoder.decode("", "") + referrerUrl);
                            AnalyticsLogger.logInstallReferrer(referrerUrl);
                            break;
                    }
                    referrerClient.endConnection();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onInstallReferrerServiceDisconnected() {

            }
        });
    }

    InterstitialCallback adListener = new InterstitialCallbackAdapter() {
        @Override
        public void onInterstitialAdLoaded() {
            super.onInterstitialAdLoaded();

            interstitialLoaded = true;

            //Cancel countdown timer
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }

            //Show splash ad
            if (AppPrefs.shouldShowPromo(SplashActivity.this)) {
                AppOpenAdManager.getInstance()
                        .showAd(
                                SplashActivity.this,
                                StringDecoder.decode("", ""));
            }
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();

        }

        @Override
        public void onAdFailedToLoad() {
            super.onAdFailedToLoad();
            adFinished = true;
            completeSplash();
        }

        @Override
        public void onAdShown() {
            super.onAdShown();
            adFinished = true;
            interstitialLoaded = false;
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            adFinished = true;
            completeSplash();
        }
    };

    private void playSplashVideo() {
        binding.videoBg.setRepeatMode(0);
        binding.videoBg.setVideoUri(MediaUris.getRawUri(R.raw.video_splash));
        binding.videoBg.preparePlayer();
        binding.videoBg.play();

        binding.lyLoading.setAlpha(0.f);
        ViewCompat.animate(binding.lyLoading)
                .alpha(1.f)
                .setDuration(250)
                .setStartDelay(3000)
                .start();
    }

    private WindowInsetsCompat applyInsets(View v,
                                           WindowInsetsCompat insets) {

        Insets targetInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout()
        );

        binding.contentContainer.setPadding(
                targetInsets.left,
                targetInsets.top,
                targetInsets.right,
                targetInsets.bottom
        );

        return insets;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupWindowInsets();

        playSplashVideo();
        binding.progressBar.setEnabled(false);
        try {
            //Log launch and root state
            int retryTime = AppPrefs.LaunchPrefs.getLaunchCount(this);
            String currentDateTimeString = IdGenerator.generate();
            if (retryTime == 0) {
                if (AppPrefs.LaunchPrefs.getLaunchTime(this) == 0) {
                    AppPrefs.LaunchPrefs.saveLaunchTime(this);
                }
            }
            AnalyticsLogger.logRootCheck(
                    StringDecoder.decode("", ""),
                    retryTime + 1, currentDateTimeString, DeviceUtils.isRooted()
            );
            AppPrefs.LaunchPrefs.incrementLaunchCount(this);

            //Block InterstitialAds after launch
            InterstitialAdManager2.getInstance().blockShowFor(-1000);

            if (AdSdkManager.isConsentCheckEnabled()
                    && !ConsentManager.getInstance().hasConsent(this)) {
                //Show hint tips
                binding.tvLoading.setText(String.format(
                        Locale.getDefault(),
                        StringDecoder.decode("", ""),
                        getString(R.string.image_upload_loading)));

                //Start loading once the event arrives
                eventDisposable  = RxBus.getInstance().observe(PrefKey.class)
                        .compose(SchedulerTransformers.computationToMain())
                        .subscribe(this::onEventReceived);
                ConsentManager.getInstance().requestConsentInfo(this);
            } else {
                startLoadingAndAd();
            }

            //Fetch the install referrer within the first 72 hours
            if (AppPrefs.LaunchPrefs.isWithinHours(this, 72)) {
                fetchInstallReferrer();
            }

            //Pre load native ad
            if (AppPrefs.isTutorialPending(this)) {
                NativeAdHolder.setCurrentActivity(this);
                if (AppPrefs.shouldShowPromo(this)) {
                    NativeAdHolder.getInstance(getString(R.string.slot_native_language), SkuProvider.getPlusSku(this))
                            .preload();
                }
            } else {
                if (getIntent().getParcelableExtra(EXTRA_PUSH_RECOMMEND) == null
                        && !AppPrefs.isFirstTimeFlag(this)
                        && !IntroContentProvider.getConditionalIntroStyles(this).isEmpty()) {
                    if (FrequencyGate.canShowPrompt(this, 4)) {
                        NativeAdHolder.getInstance(getString(R.string.slot_native_intro), SkuProvider.getPremiumSku(this))
                                .preload(false);
                        ThreadUtils.runDelayed(this::showNativeHomeAd, 1000);
                    }
                }
            }

            //Load ads
            AdLoadHelper.getInstance().loadAds(this);

            //Run cleanup when idle
            ThreadUtils.runWhenIdle(SplashActivity::prefetchData);

            //Handle deeplink
            DeepLinkManager.handleIncomingLinks(this);

            //Refresh basic styles
            BasicStyleLoader.getInstance().subscribeRefreshEvents();
            BasicStyleLoader.getInstance().refreshStyles();

            //Reset billing status
            BillingManager.getInstance().reset(this);

            //Refresh user info, delayed unless this is a new install
            ThreadUtils.runDelayed(SplashActivity::prefetchUserData,
                    DeviceIdentity.isNewInstall(this) ? 0 : 500);

            //Fetch config
            RemoteConfigManager.getInstance().fetchConfig();

            //Resolve if paywall is enabled
            MainActivity.sRetainCheckEnabled = AppPrefs.getPaywallStage(this) == 0;

            AppPrefs.getInstance()
                    .startCountdown(this);

            //Upload device app days
            CustomUserValueUtils.trackAppOpenDays(this,
                    AppPrefs.LaunchPrefs.getLaunchTime(this));

        } catch (Exception e) {
            e.printStackTrace();
            navigateNext();
            AnalyticsLogger.logEventWithStrings(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    e.getMessage());
        }
    }

    private static boolean prefetchData() {
        MediaSaver.deleteUnusedFiles();
        return false;
    }

    private static void prefetchUserData() {
        //Refresh user info
        UserManager.getInstance().refreshUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            ViewCompat.animate(binding.lyLoading)
                    .cancel();

            //Dispose the countdown
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }

            if (eventDisposable != null && !eventDisposable.isDisposed()) {
                eventDisposable.dispose();
            }

            if (progressAnimator != null) {
                progressAnimator.removeAllListeners();
                progressAnimator.removeAllUpdateListeners();
                progressAnimator.cancel();
                progressAnimator = null;
            }

            AppOpenAdManager.getInstance()
                    .removeListener(adListener);
            BidInterstitialAdManager.getInstance()
                    .removeListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialAdLoaded() {
        if (startTime != -1
                && adLoadedTime == -1) {
            adLoadedEarly = true;
            adLoadedTime = System.currentTimeMillis();
            adFinished = true;
        }
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad() {
    }


    @Override
    public void onAdShown() {
        if (startTime != -1
                && adLoadedTime == -1) {
            adLoadedEarly = false;
            adLoadedTime = System.currentTimeMillis();
        }

        AppOpenAdManager.getInstance().addListener(adListener);
        if (AppOpenAdManager.getInstance().isAdReady()
                && AppPrefs.shouldShowPromo(this)) {
            adFinished = true;
            interstitialLoaded = true;

            //Cancel countdown timer
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }

            AnalyticsLogger.logSimpleEvent(
                    StringDecoder.decode("",
                            ""));
            AppOpenAdManager.getInstance()
                    .showAd(this,
                            StringDecoder.decode("", ""));
        } else if (adLoadedTime - startTime
                > maxSplashDuration - minSplashDuration) {
            //Waited too long, do not show the splash ad
            AnalyticsLogger.logSimpleEvent(
                    StringDecoder.decode("",
                            ""));
            adFinished = true;
        } else {
            if (!AppPrefs.shouldShowPromo(SplashActivity.this)) {
                return;
            }
            AnalyticsLogger.logSimpleEvent(
                    StringDecoder.decode("",
                            ""));
            AppOpenAdManager.getInstance().requestAppOpenAd();
        }
    }

    @Override
    public void onAdClicked() {
    }

}
