package com.ai.photoart.fx.ui.dialog;

import android.app.Activity;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.repository.RemoteConfigManager;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoeditor.fx.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.vellaria.ad.manager.BidInterstitialAdManager;
import com.vellaria.ad.manager.HighIntersRewardAd;
import com.vellaria.ad.manager.InterstitialAdManager2;
import com.vellaria.ad.manager.InterstitialCallbackAdapter;
import com.vellaria.ad.manager.LowRewardAdManager;
import com.vellaria.ad.manager.RewardAdManager;
import com.vellaria.ad.manager.RewardEarnedListener;
import com.vellaria.ad.manager.RewardedInterstitialManager;
import com.vellaria.ad.util.AdLog;

import analytics.Analytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import app.rx.SchedulerTransformers;

public class RewardAdViewModel extends ViewModel {

    /**
     * 等待
     */
    public static final int STATE_IDLE = 0;
    /**
     * 加载中
     */
    public static final int STATE_LOADING = 1;

    /**
     * 无广告
     */
    public static final int STATE_NO_AD = 2;

    /**
     * 触发广告请求
     */
    public static final int STATE_REQUESTED = 3;

    /**
     * 广告已准备好
     */
    public static final int STATE_READY = 4;

    /**
     * 广告已展示
     */
    public static final int STATE_SHOWN = 5;

    /**
     * 已获得奖励
     */
    public static final int STATE_COUNTDOWN = 6;

    /**
     * 整个流程结束
     */
    public static final int STATE_FINISHED = 7;

    public @interface State {}

    private static final String TAG = StringDecoder.decode("", "");

    /**
     * Reward load的默认超时时间
     */
    public static final int DEFAULT_TIMEOUT_SECONDS = 30;

    /**
     * InterstitialAd load的默认超时时间
     */
    public static final int INTERSTITIAL_TIMEOUT_SECONDS = 30;

    @State
    private MutableLiveData<Integer> state = new MutableLiveData<>();

    /**
     * 标记是否显示重试
     */
    private MutableLiveData<Boolean> retryEnabled = new MutableLiveData<>();

    /**
     * 标记是否显示loading
     */
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * 标记整个流程已经结束
     */
    private MutableLiveData<Boolean> finished = new MutableLiveData<>();

    /**
     * 倒计时已经过的秒数
     */
    private MutableLiveData<Integer> countdownSeconds = new MutableLiveData<>();

    /**
     * 标记广告流程是否已完成
     */
    private MutableLiveData<Boolean> completed = new MutableLiveData<>();

    private Activity activity;

    private long loadStartTime;
    private boolean rewardEarned = false;


    private int maxLoadFailures = 4;

    private int loadFailureCount = 0;
    private int photoState = 0;
    private boolean adClosed = false;

    private String entrance = "";

    private Disposable interstitialTimeoutDisposable;
    private Disposable rewardTimeoutDisposable;
    private Disposable countdownDisposable;

    private InterstitialCallbackAdapter interstitialListener = new InterstitialCallbackAdapter() {

        @Override
        public void onInterstitialAdLoaded() {
            AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            RewardAdViewModel.this.disposeInterstitialTimer();
            disableRetry();
            adClosed = false;
            if (RewardAdViewModel.this.photoState != -1) {
                startCountdown(6);
                setState(STATE_READY);
            } else {
                hideLoading();
                cancelCountdown();
            }
            HighIntersRewardAd.getInstance().requestAdWithCallback(null);
        }

        @Override
        public void onAdClicked() {
            AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            dismiss();
            completed.postValue(Boolean.TRUE);
            RewardedInterstitialManager.getInstance().setListener(null);
            HighIntersRewardAd.getInstance().setInterstitialCallback(null);
            setState(STATE_FINISHED);
        }

        @Override
        public void onAdShown() {
            AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            RewardAdViewModel.this.disposeInterstitialTimer();
            disableRetry();
            adClosed = true;
            hideLoading();
            dismiss();
            RewardedInterstitialManager.getInstance().setListener(null);
            HighIntersRewardAd.getInstance().setInterstitialCallback(null);
            if (InterstitialAdManager2.getInstance().hasLoadedAd()) {
                AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                rewardEarned = true;
                AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", "") + entrance + StringDecoder.decode("", ""));
                InterstitialAdManager2.getInstance().removeListener(lowSlotListener);
                InterstitialAdManager2.getInstance().addListener(lowSlotListener);
                InterstitialAdManager2.getInstance().showAd(activity, StringDecoder.decode("", "") + entrance);
                setState(STATE_SHOWN);
                setState(STATE_COUNTDOWN);
                Analytics.getInstance().recordAdShow(Analytics.AdType.INTERSTITIAL, activity.getString(R.string.slot_low_inters));

                resetState();
                BidInterstitialAdManager.getInstance().requestFallbackAd();
            } else {
                RewardAdManager.getInstance().loadAd(null);
                setState(STATE_NO_AD);
            }
        }

    };
    private RewardEarnedListener rewardListener = new RewardEarnedListener() {

        @Override
        public void onUserEarnedReward() {
            AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            rewardEarned = true;
            AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", "") + entrance + StringDecoder.decode("", ""));
            resetState();
            setState(STATE_COUNTDOWN);
        }
    };

    private InterstitialCallbackAdapter highInterstitialListener = new InterstitialCallbackAdapter() {
        @Override
        public void onInterstitialAdLoaded() {
        }

        @Override
        public void onAdClicked() {
            AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            dismiss();
            completed.postValue(Boolean.TRUE);
            RewardedInterstitialManager.getInstance().setListener(null);
            HighIntersRewardAd.getInstance().setInterstitialCallback(null);
            setState(STATE_FINISHED);
        }

        @Override
        public void onAdShown() {
        }
    };
    private RewardEarnedListener highRewardListener = new RewardEarnedListener() {
        @Override
        public void onUserEarnedReward() {
            AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            rewardEarned = true;
            AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", "") + entrance + StringDecoder.decode("", ""));

            resetState();
            setState(STATE_COUNTDOWN);
        }
    };

    private InterstitialCallbackAdapter highSlotListener = new InterstitialCallbackAdapter() {
        @Override
        public void onAdClicked() {
            super.onAdClicked();
            AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            completed.setValue(Boolean.TRUE);
            setState(STATE_FINISHED);
        }
    };

    private InterstitialCallbackAdapter lowSlotListener = new InterstitialCallbackAdapter() {
        @Override
        public void onAdClicked() {
            super.onAdClicked();
            AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            completed.setValue(true);
            setState(STATE_FINISHED);
        }

    };

    private RewardAdManager.LoadListener rewardedLoadListener = new RewardAdManager.LoadListener() {
        @Override
        public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
            AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }

        @Override
        public void onRewardedAdLoaded() {
            AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
    };

    private RewardAdManager.RewardCallback rewardedShowListener = new RewardAdManager.RewardCallback() {

        @Override
        public void onRewardAdShown() {

        }

        @Override
        public void onRewardAdShowFailed(AdError adError) {
        }

        @Override
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
            AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            rewardEarned = true;
            AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", "") + entrance + StringDecoder.decode("", ""));
            resetState();
            setState(STATE_COUNTDOWN);
        }

        @Override
        public void onRewardAdDismissed() {
            AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            completed.setValue(true);
            setState(STATE_FINISHED);
        }
    };

    private LowRewardAdManager.RewardLoadListener rewardedAdListener = new LowRewardAdManager.RewardLoadListener() {
        @Override
        public void onRewardLoadFailed(LoadAdError loadAdError) {
            AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            disposeRewardTimer();
            hideLoading();
            completed.setValue(false);
            if (BidInterstitialAdManager.getInstance().isAdReady()) {
                AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                rewardEarned = true;
                AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", "") + entrance + StringDecoder.decode("", ""));
                BidInterstitialAdManager.getInstance().removeListener(highSlotListener);
                BidInterstitialAdManager.getInstance().addListener(highSlotListener);
                BidInterstitialAdManager.getInstance().showAd(activity, StringDecoder.decode("", "") + entrance);
                setState(STATE_SHOWN);
                setState(STATE_COUNTDOWN);
                Analytics.getInstance().recordAdShow(Analytics.AdType.INTERSTITIAL, activity.getString(R.string.slot_high_inters));
                resetState();
            } else if (InterstitialAdManager2.getInstance().hasLoadedAd()) {
                AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                rewardEarned = true;
                AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", "") + entrance + StringDecoder.decode("", ""));
                InterstitialAdManager2.getInstance().removeListener(lowSlotListener);
                InterstitialAdManager2.getInstance().addListener(lowSlotListener);
                InterstitialAdManager2.getInstance().showAd(activity, StringDecoder.decode("", "") + entrance);
                setState(STATE_SHOWN);
                setState(STATE_COUNTDOWN);
                Analytics.getInstance().recordAdShow(Analytics.AdType.INTERSTITIAL, activity.getString(R.string.slot_low_inters));
                resetState();
            } else {
                InterstitialAdManager2.getInstance().requestAd();
                loadFailureCount++;
                AnalyticsLogger.logEventWithPairs(StringDecoder.decode("", ""), new Pair<>(StringDecoder.decode("", ""), String.valueOf(Math.round((System.currentTimeMillis() - loadStartTime) / 1000f))), new Pair<>(StringDecoder.decode("", ""), String.valueOf(loadFailureCount)));
                if (loadFailureCount >= maxLoadFailures) {
                    AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                    rewardEarned = true;
                    completed.setValue(true);
                    AnalyticsLogger.logSingleParam(StringDecoder.decode("", "") + entrance + StringDecoder.decode("", ""), StringDecoder.decode("", ""), loadFailureCount);
                    Analytics.getInstance().setAdShown(false);
                    resetState();
                    setState(STATE_COUNTDOWN);
                    setState(STATE_FINISHED);
                } else {
                    AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                    rewardEarned = false;
                    AnalyticsLogger.logSingleParam(StringDecoder.decode("", "") + entrance + StringDecoder.decode("", ""), StringDecoder.decode("", ""), loadFailureCount);
                    int remainingRetries = maxLoadFailures - loadFailureCount;
                    Toast.makeText(activity, activity.getString(remainingRetries == 1 ? R.string.ad_load_failed_unlock_after_sth_failure : R.string.ad_load_failed_unlock_after_sth_failures, String.valueOf(remainingRetries)), Toast.LENGTH_LONG).show();
                    setState(STATE_NO_AD);
                }
            }
        }

        @Override
        public void onRewardedAdLoaded() {
            AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            disposeRewardTimer();
            hideLoading();

            LowRewardAdManager.getInstance().show(activity, StringDecoder.decode("", "") + entrance, rewardedShowCallback);
            setState(STATE_SHOWN);
            Analytics.getInstance().recordAdShow(Analytics.AdType.REWARDED, activity.getString(R.string.slot_low_reward));
            // 额外预加载高级别的激励广告
            RewardAdManager.getInstance().loadAd(null);
        }
    };

    private LowRewardAdManager.RewardInteractionListener rewardedShowCallback = new LowRewardAdManager.RewardInteractionListener() {

        @Override
        public void onRewardShowed() {

        }

        @Override
        public void onRewardShowFailed(AdError adError) {

        }

        @Override
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
            AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            rewardEarned = true;
            AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", "") + entrance + StringDecoder.decode("", ""));
            resetState();
            setState(STATE_COUNTDOWN);
        }

        @Override
        public void onRewardDismissed() {
            AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            completed.setValue(true);
            setState(STATE_FINISHED);
        }
    };

    public RewardAdViewModel() {
        this.maxLoadFailures = RemoteConfigManager.getInstance().getImageLimit();
    }

    private void disposeInterstitialTimer() {
        if (interstitialTimeoutDisposable != null && !interstitialTimeoutDisposable.isDisposed()) {
            AdLog.log(TAG, StringDecoder.decode("", ""));
            interstitialTimeoutDisposable.dispose();
        }
    }

    private void disposeRewardTimer() {
        if (rewardTimeoutDisposable != null && !rewardTimeoutDisposable.isDisposed()) {
            AdLog.log(TAG, StringDecoder.decode("", ""));
            rewardTimeoutDisposable.dispose();
        }
    }

    private void release() {
        RewardedInterstitialManager.getInstance().setListener(null);
        RewardedInterstitialManager.getInstance().setRewardListener(null);
        HighIntersRewardAd.getInstance().setInterstitialCallback(null);
        HighIntersRewardAd.getInstance().setRewardListener(null);
        RewardAdManager.getInstance().setRewardCallback(null);
        RewardAdManager.getInstance().setLoadListener(null);
        LowRewardAdManager.getInstance().setLoadListener(null);
        LowRewardAdManager.getInstance().setInteractionListener(null);
        BidInterstitialAdManager.getInstance().removeListener(highSlotListener);
        InterstitialAdManager2.getInstance().removeListener(lowSlotListener);
        cancelCountdown();
        disposeInterstitialTimer();
        disposeRewardTimer();
    }

    private void resetState() {
        loadFailureCount = 0;
        adClosed = false;
        retryEnabled.setValue(true);
    }

    private void hideLoading() {
        loading.setValue(false);
    }

    private void onCountdownTick(int countdownSeconds, Long tick) throws Exception {
        AdLog.log(StringDecoder.decode("", "") + tick);
        RewardAdViewModel.this.countdownSeconds.setValue(Math.toIntExact(tick));
        if (tick == countdownSeconds - 1) {
            if (HighIntersRewardAd.getInstance().isAdLoaded()) {
                AdLog.log(TAG, StringDecoder.decode("", ""));
                HighIntersRewardAd.getInstance().setInterstitialCallback(highInterstitialListener);
                HighIntersRewardAd.getInstance().setRewardListener(highRewardListener);
                HighIntersRewardAd.getInstance().show(activity, StringDecoder.decode("", "") + entrance);
                setState(STATE_SHOWN);
                Analytics.getInstance().recordAdShow(Analytics.AdType.REWARDED_INTERSTITIAL, activity.getString(R.string.slot_high_reward_inters));
            } else {
                AdLog.log(TAG, StringDecoder.decode("", ""));
                RewardedInterstitialManager.getInstance().setListener(interstitialListener);
                RewardedInterstitialManager.getInstance().setRewardListener(rewardListener);
                RewardedInterstitialManager.getInstance().show(activity, StringDecoder.decode("", "") + entrance);
                setState(STATE_SHOWN);
                Analytics.getInstance().recordAdShow(Analytics.AdType.REWARDED_INTERSTITIAL, activity.getString(R.string.slot_reward_inters));
            }
        }
    }

    private void onCountdownFinished() throws Exception {
        AdLog.log(StringDecoder.decode("", ""));
        cancelCountdown();
    }

    private void onInterstitialTimeout(Long aLong) throws Exception {
        AdLog.log(TAG, StringDecoder.decode("", ""));
        interstitialListener.onAdShown();
    }

    private static void onInterstitialTimeoutError(Throwable throwable) throws Exception {
        AdLog.log(TAG, StringDecoder.decode("", ""));
    }

    private void onRewardTimeout(Long aLong) throws Exception {
        AdLog.log(TAG, StringDecoder.decode("", ""));
        rewardedAdListener.onRewardLoadFailed(null);
    }

    private static void onRewardTimeoutError(Throwable throwable) throws Exception {
        AdLog.log(TAG, StringDecoder.decode("", ""));
    }

    private void disableRetry() {
        retryEnabled.setValue(false);
    }

    private void showLoading() {
        loading.setValue(true);
    }

    private void startCountdown(int countdownSeconds) {
        AdLog.log(StringDecoder.decode("", ""));
        hideLoading();
        cancelCountdown();
        countdownDisposable = Observable.intervalRange(0, countdownSeconds, 0, 1, TimeUnit.SECONDS).compose(SchedulerTransformers.computationToMain()).subscribe(aLong -> onCountdownTick(countdownSeconds, aLong), Throwable::printStackTrace, () -> onCountdownFinished());
    }

    private void startInterstitialTimeout() {
        AdLog.log(TAG, StringDecoder.decode("", ""));
        RewardAdViewModel.this.disposeInterstitialTimer();
        interstitialTimeoutDisposable = Observable.timer(INTERSTITIAL_TIMEOUT_SECONDS, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> onInterstitialTimeout(aLong), throwable -> {
            onInterstitialTimeoutError(throwable);
        });
    }

    private void startInterstitialLoad() {
        cancelInterstitialLoad();
        startInterstitialTimeout();
        RewardedInterstitialManager.getInstance().loadAd(interstitialListener);
    }

    private void startRewardLoad() {
        loadStartTime = System.currentTimeMillis();
        cancelRewardLoad();
        showLoading();
        startRewardTimeout();
        LowRewardAdManager.getInstance().setLoadListener(rewardedAdListener);
    }

    private void startRewardTimeout() {
        AdLog.log(TAG, StringDecoder.decode("", ""));
        RewardAdViewModel.this.disposeRewardTimer();
        rewardTimeoutDisposable = Observable.timer(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> onRewardTimeout(aLong), throwable -> {onRewardTimeoutError(throwable);});
    }

    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }
    private void setState(@State int state) {
        this.state.setValue(state);
    }

    /**
     * 按优先级展示已就绪的广告，都未就绪时加载激励广告
     */
    public void showAd() {
        setState(STATE_REQUESTED);
        AdLog.log(TAG, StringDecoder.decode("", ""));
        completed.setValue(Boolean.FALSE);
        rewardEarned = false;
        AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", "") + entrance);
        if (BidInterstitialAdManager.getInstance().isAdReady()) {
            AdLog.log(TAG, StringDecoder.decode("", ""));
            rewardEarned = true;
            AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", "") + entrance + StringDecoder.decode("", ""));
            BidInterstitialAdManager.getInstance().removeListener(highSlotListener);
            BidInterstitialAdManager.getInstance().addListener(highSlotListener);
            BidInterstitialAdManager.getInstance().showAd(activity, StringDecoder.decode("", "") + entrance);
            setState(STATE_SHOWN);
            setState(STATE_COUNTDOWN);
            Analytics.getInstance().recordAdShow(Analytics.AdType.INTERSTITIAL, activity.getString(R.string.slot_high_inters));
            resetState();
            HighIntersRewardAd.getInstance().requestAdWithCallback(null);
        } else if (HighIntersRewardAd.getInstance().isAdLoaded()) {
            AdLog.log(TAG, StringDecoder.decode("", ""));

            HighIntersRewardAd.getInstance().setInterstitialCallback(highInterstitialListener);
            HighIntersRewardAd.getInstance().setRewardListener(highRewardListener);
            HighIntersRewardAd.getInstance().show(activity, StringDecoder.decode("", "") + entrance);
            setState(STATE_SHOWN);
            Analytics.getInstance().recordAdShow(Analytics.AdType.REWARDED_INTERSTITIAL, activity.getString(R.string.slot_high_reward_inters));
            BidInterstitialAdManager.getInstance().requestFallbackAd();
        } else if (RewardAdManager.getInstance().isAdReady()) {
            AdLog.log(TAG, StringDecoder.decode("", ""));
            RewardAdManager.getInstance().showAd(activity, StringDecoder.decode("", "") + entrance, rewardedShowListener);
            setState(STATE_SHOWN);
            Analytics.getInstance().recordAdShow(Analytics.AdType.REWARDED, activity.getString(R.string.slot_high_reward));
            // HIGH_REWARDED_INTERS preload
            HighIntersRewardAd.getInstance().requestAdWithCallback(null);
        } else if (RewardedInterstitialManager.getInstance().isAdLoaded()) {
            AdLog.log(TAG, StringDecoder.decode("", ""));
            RewardedInterstitialManager.getInstance().setListener(interstitialListener);
            RewardedInterstitialManager.getInstance().setRewardListener(rewardListener);
            RewardedInterstitialManager.getInstance().show(activity, StringDecoder.decode("", "") + entrance);
            setState(STATE_SHOWN);
            Analytics.getInstance().recordAdShow(Analytics.AdType.REWARDED_INTERSTITIAL, activity.getString(R.string.slot_reward_inters));
            // HIGH_REWARDED_INTERS preload
            HighIntersRewardAd.getInstance().requestAdWithCallback(null);
        } else if (InterstitialAdManager2.getInstance().hasLoadedAd()) {
            AdLog.log(TAG, StringDecoder.decode("", ""));
            rewardEarned = true;
            AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", "") + entrance + StringDecoder.decode("", ""));
            InterstitialAdManager2.getInstance().removeListener(lowSlotListener);
            InterstitialAdManager2.getInstance().addListener(lowSlotListener);
            InterstitialAdManager2.getInstance().showAd(activity, StringDecoder.decode("", "") + entrance);
            setState(STATE_SHOWN);
            setState(STATE_COUNTDOWN);
            Analytics.getInstance().recordAdShow(Analytics.AdType.INTERSTITIAL, activity.getString(R.string.slot_low_inters));
            resetState();
            BidInterstitialAdManager.getInstance().requestFallbackAd();
        } else if (LowRewardAdManager.getInstance().isReady()) {
            AdLog.log(TAG, StringDecoder.decode("", ""));

            LowRewardAdManager.getInstance().show(activity, StringDecoder.decode("", "") + entrance, rewardedShowCallback);
            setState(STATE_SHOWN);
            Analytics.getInstance().recordAdShow(Analytics.AdType.REWARDED, activity.getString(R.string.slot_low_reward));
            // 额外预加载高级别的激励广告
            RewardAdManager.getInstance().loadAd(null);
        } else {
            AdLog.log(TAG, StringDecoder.decode("", ""));
            startRewardLoad();
            Analytics.getInstance().startAdRequest();
        }
    }

    public void cancelInterstitialLoad() {
        RewardedInterstitialManager.getInstance().setListener(null);
        disposeInterstitialTimer();
    }

    public void cancelRewardLoad() {
        LowRewardAdManager.getInstance().setInteractionListener(null);
        disposeRewardTimer();
        hideLoading();
    }

    public void dismiss() {
        AdLog.log(TAG, StringDecoder.decode("", ""));
        disposeInterstitialTimer();
        hideLoading();
        finished.setValue(true);
        cancelCountdown();
        Integer currentState = state.getValue();
        if (currentState != null) {
            if (currentState == STATE_READY || currentState == STATE_SHOWN) {
                setState(STATE_NO_AD);
            }
        }
    }

    public LiveData<Boolean> getCompleted() {
        return completed;
    }

    @State
    public LiveData<Integer> getState() {
        return state;
    }

    public LiveData<Integer> getCountdownSeconds() {
        return countdownSeconds;
    }

    public LiveData<Boolean> getFinished() {
        return finished;
    }

    public LiveData<Boolean> getRetryEnabled() {
        return retryEnabled;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public boolean isCompleted() {
        return Boolean.TRUE.equals(completed.getValue());
    }

    public boolean isRewardEarned() {
        return rewardEarned;
    }

    public void setRewardEarned(boolean earned) {
        this.rewardEarned = earned;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public void setPhotoState(int photoState) {
        this.photoState = photoState;
    }

    public void loadAndShow(Activity activity) {
        setState(STATE_LOADING);
        AdLog.log(TAG, StringDecoder.decode("", ""));
        this.activity = activity;
        resetState();

        if (AppPrefs.hasVipType(activity)) {
            setState(STATE_COUNTDOWN);
            setState(STATE_FINISHED);
            AdLog.log(TAG, StringDecoder.decode("", ""));
            return;
        }

        AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", "") + entrance);
        Analytics.getInstance().startAdRequest();
        rewardEarned = false;
        if (BidInterstitialAdManager.getInstance().isAdReady()) {
            AdLog.log(TAG, StringDecoder.decode("", ""));
            rewardEarned = true;
            AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", "") + entrance + StringDecoder.decode("", ""));
            BidInterstitialAdManager.getInstance().removeListener(highSlotListener);
            BidInterstitialAdManager.getInstance().addListener(highSlotListener);
            BidInterstitialAdManager.getInstance().showAd(activity, StringDecoder.decode("", "") + entrance);
            setState(STATE_SHOWN);
            setState(STATE_COUNTDOWN);
            Analytics.getInstance().recordAdShow(Analytics.AdType.INTERSTITIAL, activity.getString(R.string.slot_high_inters));
            resetState();
            HighIntersRewardAd.getInstance().requestAdWithCallback(null);
        } else if (!HighIntersRewardAd.getInstance().isAdLoaded() && !RewardedInterstitialManager.getInstance().isAdLoaded()) {
            AdLog.log(TAG, StringDecoder.decode("", ""));

            startInterstitialLoad();
        } else {
            if (HighIntersRewardAd.getInstance().isAdLoaded()) {
                BidInterstitialAdManager.getInstance().requestFallbackAd();
            } else {
                HighIntersRewardAd.getInstance().requestAdWithCallback(null);
            }
            AdLog.log(TAG, StringDecoder.decode("", ""));
            disableRetry();
            if (photoState != -1) {
                startCountdown(6);
                setState(STATE_READY);
            } else {
                hideLoading();
                cancelCountdown();
            }
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        release();
    }
}
