package com.ai.photoart.fx.ui.dialog;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.settings.AppPrefs;
import com.google.android.gms.ads.LoadAdError;
import com.vellaria.ad.manager.BidInterstitialAdManager;
import com.vellaria.ad.manager.InterstitialAdManager2;
import com.vellaria.ad.manager.InterstitialCallbackAdapter;
import com.vellaria.ad.manager.LowRewardAdManager;
import com.vellaria.ad.manager.RewardAdManager;
import com.vellaria.ad.util.AdLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AdLoadViewModel extends ViewModel {
    public static final int INTERSTITIAL_TIMEOUT_SECONDS = 30;
    public static final int REWARDED_TIMEOUT_SECONDS = 30;
    public static final int APP_OPEN_TIMEOUT_SECONDS = 30;
    private static final String TAG = StringDecoder.decode("", "");
    final private MutableLiveData<Integer> resultLiveData = new MutableLiveData<>();
    private Disposable interstitialTimeout;
    private Disposable rewardedTimeout;
    private Disposable appOpenTimeout;
    @LoadLogic
    private int loadLogic;
    private long loadStartTime;

    private final InterstitialCallbackAdapter interstitialListener = new InterstitialCallbackAdapter() {
        @Override
        public void onInterstitialAdLoaded() {
            onInterstitialLoaded();
        }

        @Override
        public void onAdShown() {
            onInterstitialFinished(false);
        }
    };

    private final RewardAdManager.LoadListener rewardedListener = new RewardAdManager.LoadListener() {
        @Override
        public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
            onRewardedFinished(false);
        }

        @Override
        public void onRewardedAdLoaded() {
            onRewardedLoaded();
        }
    };

    private final LowRewardAdManager.RewardLoadListener appOpenListener = new LowRewardAdManager.RewardLoadListener() {
        @Override
        public void onRewardLoadFailed(LoadAdError loadAdError) {
            onAppOpenFinished(false);
        }

        @Override
        public void onRewardedAdLoaded() {
            onAppOpenLoaded();
        }
    };


    public @interface LoadAdResult {
        int RESULT_FAILED = -1;
        int RESULT_NONE = 0;
        int RESULT_LOADED = 1;
        int RESULT_CANCELLED = 2;

        int RESULT_REWARDED = 3;
        int RESULT_TIMEOUT = 4;

    }


    public @interface LoadLogic {
        int LOGIC_NONE = 0;
        int LOGIC_INTERSTITIAL = 1;

        int LOGIC_REWARDED = 3;

        int LOGIC_APP_OPEN = 4;

    }


    public static String describeLoadLogic(@LoadLogic int adLoadLogic) {
        switch (adLoadLogic) {
            case LoadLogic.LOGIC_NONE: {
                return StringDecoder.decode("",
                        "");
            }

            case LoadLogic.LOGIC_INTERSTITIAL: {
                return StringDecoder.decode("",
                        "");

            }

            case LoadLogic.LOGIC_REWARDED: {
                return StringDecoder.decode("",
                        "");
            }

            case LoadLogic.LOGIC_APP_OPEN: {
                return StringDecoder.decode("",
                        "");
            }

            default: {
                return StringDecoder.decode("", "");
            }

        }
    }


    public static void reportLoadResult(String entrance, @LoadAdResult int loadAdResult) {
        try {
            switch (loadAdResult) {
                case LoadAdResult.RESULT_LOADED: {
                    AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""), entrance, StringDecoder.decode("", ""));
                    break;
                }
                case LoadAdResult.RESULT_CANCELLED: {
                    AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""), entrance, StringDecoder.decode("", ""));
                    break;
                }
                case LoadAdResult.RESULT_FAILED: {
                    AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""), entrance, StringDecoder.decode("", ""));
                    break;
                }
                case LoadAdResult.RESULT_REWARDED: {
                    AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""), entrance, StringDecoder.decode("", ""));
                    break;
                }
                case LoadAdResult.RESULT_TIMEOUT: {
                    AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""), entrance, StringDecoder.decode("", ""));
                    break;
                }
                case LoadAdResult.RESULT_NONE: {
                    AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""), entrance, StringDecoder.decode("", ""));
                    break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onInterstitialTimeout(Long aLong) throws Exception {
        onInterstitialFinished(true);
    }

    private static void onInterstitialTimerError(Throwable throwable) throws Exception {
        AdLog.log(TAG, StringDecoder.decode("", ""));
    }

    private void onRewardedTimeout(Long aLong) throws Exception {
        onRewardedFinished(true);
    }

    private static void onRewardedTimerError(Throwable throwable) throws Exception {
        AdLog.log(TAG, StringDecoder.decode("", ""));
    }

    private void onAppOpenTimeout(Long aLong) throws Exception {
        onAppOpenFinished(true);
    }

    private static void onAppOpenTimerError(Throwable throwable) throws Exception {
        AdLog.log(TAG, StringDecoder.decode("", ""));
    }

    private void requestInterstitial() {
        AdLog.log(TAG, StringDecoder.decode("", ""));
        startInterstitialTimer();
        BidInterstitialAdManager.getInstance().addListener(interstitialListener);
        BidInterstitialAdManager.getInstance().requestFallbackAd();
    }

    private void requestRewarded() {
        AdLog.log(TAG, StringDecoder.decode("", ""));
        startRewardedTimer();
        RewardAdManager.getInstance().loadAd(rewardedListener);
    }


    private void requestAppOpen() {
        AdLog.log(TAG, StringDecoder.decode("", ""));
        startAppOpenTimer();
        LowRewardAdManager.getInstance().load(appOpenListener);
    }


    private void onAppOpenFinished(boolean isTimeOut) {
        if (isTimeOut) {
            AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            AdLog.log(TAG, StringDecoder.decode("", ""));
        } else {
            AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            AdLog.log(TAG, StringDecoder.decode("", ""));
        }
        cancelAppOpenTimer();
        LowRewardAdManager.getInstance().setLoadListener(null);
        switch (loadLogic) {
            case LoadLogic.LOGIC_INTERSTITIAL: {
                checkInterstitial();
                break;
            }

            case LoadLogic.LOGIC_APP_OPEN:
            case LoadLogic.LOGIC_NONE: {
                notifyResult(LoadAdResult.RESULT_FAILED);
                break;
            }

            case LoadLogic.LOGIC_REWARDED: {
                AdLog.log(TAG, StringDecoder.decode("", ""));
                notifyResult(LoadAdResult.RESULT_FAILED);
                break;
            }
        }
    }

    private void onAppOpenLoaded() {
        AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        AdLog.log(TAG, StringDecoder.decode("", ""));
        cancelAppOpenTimer();
        LowRewardAdManager.getInstance().setLoadListener(null);
        notifyResult(LoadAdResult.RESULT_TIMEOUT);
    }


    private void onInterstitialFinished(boolean isTimeOut) {
        if (isTimeOut) {
            AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            AdLog.log(TAG, StringDecoder.decode("", ""));
        } else {
            AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            AdLog.log(TAG, StringDecoder.decode("", ""));
        }
        cancelInterstitialTimer();
        BidInterstitialAdManager.getInstance().removeListener(interstitialListener);

        switch (loadLogic) {
            case LoadLogic.LOGIC_REWARDED:
            case LoadLogic.LOGIC_INTERSTITIAL:
            case LoadLogic.LOGIC_NONE: {
                checkNative();
                break;
            }

            case LoadLogic.LOGIC_APP_OPEN: {
                AdLog.log(TAG, StringDecoder.decode("", ""));
                notifyResult(LoadAdResult.RESULT_FAILED);
                break;
            }
        }

    }

    private void onInterstitialLoaded() {
        AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        AdLog.log(TAG, StringDecoder.decode("", ""));
        cancelInterstitialTimer();
        BidInterstitialAdManager.getInstance().removeListener(interstitialListener);
        notifyResult(LoadAdResult.RESULT_LOADED);
    }

    private void onRewardedFinished(boolean isTimeOut) {
        if (isTimeOut) {
            AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            AdLog.log(TAG, StringDecoder.decode("", ""));
        } else {
            AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            AdLog.log(TAG, StringDecoder.decode("", ""));
        }
        cancelRewardedTimer();
        RewardAdManager.getInstance().setLoadListener(null);
        switch (loadLogic) {
            case LoadLogic.LOGIC_NONE:
            case LoadLogic.LOGIC_INTERSTITIAL:
            case LoadLogic.LOGIC_APP_OPEN: {
                checkAppOpen();
                break;
            }

            case LoadLogic.LOGIC_REWARDED: {
                AdLog.log(TAG, StringDecoder.decode("", ""));
                notifyResult(LoadAdResult.RESULT_FAILED);
                break;
            }
        }
    }


    private void onRewardedLoaded() {
        AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        AdLog.log(TAG, StringDecoder.decode("", ""));
        cancelRewardedTimer();
        RewardAdManager.getInstance().setLoadListener(null);
        notifyResult(LoadAdResult.RESULT_REWARDED);
    }


    private void startInterstitialTimer() {
        AdLog.log(TAG, StringDecoder.decode("", ""));
        cancelInterstitialTimer();
        interstitialTimeout = io.reactivex.Observable.timer(INTERSTITIAL_TIMEOUT_SECONDS,
                TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onInterstitialTimeout(aLong),
                        throwable -> onInterstitialTimerError(throwable));
    }

    private void startRewardedTimer() {
        AdLog.log(TAG, StringDecoder.decode("", ""));
        cancelRewardedTimer();
        rewardedTimeout = io.reactivex.Observable.timer(REWARDED_TIMEOUT_SECONDS,
                TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onRewardedTimeout(aLong),
                        throwable -> onRewardedTimerError(throwable));
    }

    private void startAppOpenTimer() {
        AdLog.log(TAG, StringDecoder.decode("", ""));
        cancelAppOpenTimer();
        appOpenTimeout = io.reactivex.Observable.timer(APP_OPEN_TIMEOUT_SECONDS,
                TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onAppOpenTimeout(aLong),
                        throwable -> onAppOpenTimerError(throwable));
    }


    private void notifyResult(@LoadAdResult int loadAdResult) {
        resultLiveData.postValue(loadAdResult);

        long loadCost = System.currentTimeMillis() - loadStartTime;
        String costDuration;
        boolean isTimeout = loadCost > TimeUnit.SECONDS.toMillis(30);

        if (!isTimeout) {
            costDuration = String.format(Locale.ENGLISH, StringDecoder.decode("", ""), loadCost / 1000);
        } else {
            costDuration = StringDecoder.decode("", "");
        }
        String resultSource;
        switch (loadAdResult) {
            case LoadAdResult.RESULT_NONE: {
                resultSource = StringDecoder.decode("", "");
                break;
            }
            case LoadAdResult.RESULT_LOADED:
            case LoadAdResult.RESULT_CANCELLED:
            case LoadAdResult.RESULT_REWARDED:
            case LoadAdResult.RESULT_TIMEOUT: {
                resultSource = StringDecoder.decode("", "");
                break;
            }

            default: {
                resultSource = StringDecoder.decode("", "");
                break;
            }

            case LoadAdResult.RESULT_FAILED: {
                resultSource = StringDecoder.decode("", "");
                break;
            }
        }

        AnalyticsLogger.logSingleParam(StringDecoder.decode("",
                        ""),
                StringDecoder.decode("", ""),
                costDuration);
        AnalyticsLogger.logSingleParam(StringDecoder.decode("",
                        ""),
                resultSource,
                costDuration);
        AdLog.log(TAG, StringDecoder.decode("", "") + costDuration);
    }

    private void cancelInterstitialTimer() {
        if (interstitialTimeout != null && !interstitialTimeout.isDisposed()) {
            AdLog.log(TAG, StringDecoder.decode("", ""));
            interstitialTimeout.dispose();
        }
    }

    private void cancelRewardedTimer() {
        if (rewardedTimeout != null && !rewardedTimeout.isDisposed()) {
            AdLog.log(TAG, StringDecoder.decode("", ""));
            rewardedTimeout.dispose();
        }
    }


    private void cancelAppOpenTimer() {
        if (appOpenTimeout != null && !appOpenTimeout.isDisposed()) {
            AdLog.log(TAG, StringDecoder.decode("", ""));
            appOpenTimeout.dispose();
        }
    }

    public MutableLiveData<Integer> getResultLiveData() {
        return resultLiveData;
    }

    private void checkInterstitial() {
        AdLog.log(TAG, StringDecoder.decode("", ""));
        if (BidInterstitialAdManager.getInstance().isAdReady()) {
            AdLog.log(TAG, StringDecoder.decode("", ""));
            notifyResult(LoadAdResult.RESULT_LOADED);
        } else {
            switch (loadLogic) {
                case LoadLogic.LOGIC_APP_OPEN: {
                    AdLog.log(TAG, StringDecoder.decode("", ""));
                    notifyResult(LoadAdResult.RESULT_FAILED);
                    break;
                }

                case LoadLogic.LOGIC_NONE:
                case LoadLogic.LOGIC_REWARDED: {
                    requestInterstitial();
                    break;
                }
                case LoadLogic.LOGIC_INTERSTITIAL: {
                    checkNative();
                    break;
                }

            }
        }
    }

    private void checkRewarded() {
        AdLog.log(TAG, StringDecoder.decode("", ""));
        if (RewardAdManager.getInstance().isAdReady()) {
            AdLog.log(TAG, StringDecoder.decode("", ""));
            notifyResult(LoadAdResult.RESULT_REWARDED);
        } else {

            switch (loadLogic) {
                case LoadLogic.LOGIC_NONE:
                case LoadLogic.LOGIC_INTERSTITIAL:
                case LoadLogic.LOGIC_APP_OPEN: {
                    requestRewarded();
                    break;
                }
                case LoadLogic.LOGIC_REWARDED: {
                    AdLog.log(TAG, StringDecoder.decode("", ""));
                    notifyResult(LoadAdResult.RESULT_FAILED);
                    break;
                }

            }
        }
    }

    private void checkNative() {
        AdLog.log(TAG, StringDecoder.decode("", ""));
        if (InterstitialAdManager2.getInstance().hasLoadedAd()) {
            AdLog.log(TAG, StringDecoder.decode("", ""));
            notifyResult(LoadAdResult.RESULT_CANCELLED);
        } else {

            switch (loadLogic) {
                case LoadLogic.LOGIC_NONE: {
                    checkRewarded();
                    break;
                }
                case LoadLogic.LOGIC_REWARDED:
                case LoadLogic.LOGIC_INTERSTITIAL: {
                    notifyResult(LoadAdResult.RESULT_FAILED);
                    break;
                }

                case LoadLogic.LOGIC_APP_OPEN: {
                    AdLog.log(TAG, StringDecoder.decode("", ""));
                    notifyResult(LoadAdResult.RESULT_FAILED);
                    break;
                }
            }
        }
    }


    private void checkAppOpen() {
        AdLog.log(TAG, StringDecoder.decode("", ""));
        if (LowRewardAdManager.getInstance().isReady()) {
            AdLog.log(TAG, StringDecoder.decode("", ""));
            notifyResult(LoadAdResult.RESULT_TIMEOUT);
        } else {

            switch (loadLogic) {
                case LoadLogic.LOGIC_NONE: {
                    notifyResult(LoadAdResult.RESULT_FAILED);
                    break;
                }
                case LoadLogic.LOGIC_INTERSTITIAL:
                case LoadLogic.LOGIC_APP_OPEN: {
                    requestAppOpen();
                    break;
                }

                case LoadLogic.LOGIC_REWARDED: {
                    AdLog.log(TAG, StringDecoder.decode("", ""));
                    notifyResult(LoadAdResult.RESULT_FAILED);
                    break;
                }

            }

        }
    }

    public void preloadRewarded(Context context) {
        AdLog.log(TAG, StringDecoder.decode("", ""));
        if (AppPrefs.hasVipType(context)) {
            AdLog.log(TAG, StringDecoder.decode("", ""));
            return;
        }

        if (RewardAdManager.getInstance().isAdReady()) {

            AdLog.log(TAG, StringDecoder.decode("", ""));
            return;
        }
        AdLog.log(TAG, StringDecoder.decode("", ""));
        RewardAdManager.getInstance().loadAd(null);
    }

    public void preloadAppOpen(Context context) {
        AdLog.log(TAG, StringDecoder.decode("", ""));
        if (AppPrefs.hasVipType(context)) {
            AdLog.log(TAG, StringDecoder.decode("", ""));
            return;
        }

        if (LowRewardAdManager.getInstance().isReady()) {

            AdLog.log(TAG, StringDecoder.decode("", ""));
            return;
        }
        AdLog.log(TAG, StringDecoder.decode("", ""));
        LowRewardAdManager.getInstance().load(null);
    }

    public void preloadAds(Context context) {
        AdLog.log(TAG, StringDecoder.decode("", ""));
        if (AppPrefs.hasVipType(context)) {
            AdLog.log(TAG, StringDecoder.decode("", ""));
            return;
        }

        if (!RewardAdManager.getInstance().isAdReady()) {

            AdLog.log(TAG, StringDecoder.decode("", ""));
            RewardAdManager.getInstance().loadAd(null);
            return;
        }
        if (!LowRewardAdManager.getInstance().isReady()) {

            AdLog.log(TAG, StringDecoder.decode("", ""));
            LowRewardAdManager.getInstance().load(null);
            return;
        }
        AdLog.log(TAG, StringDecoder.decode("", ""));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        cancelInterstitialTimer();
        cancelRewardedTimer();
        cancelAppOpenTimer();
        BidInterstitialAdManager.getInstance().removeListener(interstitialListener);
    }

    public void loadAd(Context context, @LoadLogic int adLoadLogic) {
        this.loadStartTime = System.currentTimeMillis();
        AdLog.log(TAG, StringDecoder.decode("", "") + describeLoadLogic(adLoadLogic) + StringDecoder.decode("", ""));
        if (AppPrefs.hasVipType(context)) {
            AdLog.log(TAG, StringDecoder.decode("", ""));
            notifyResult(LoadAdResult.RESULT_NONE);
            return;
        }
        this.loadLogic = adLoadLogic;
        // Each logic starts at one ad type; the finish/check handlers fall through to the others
        switch (adLoadLogic) {
            case LoadLogic.LOGIC_NONE:
            case LoadLogic.LOGIC_REWARDED: {
                checkInterstitial();
                break;
            }

            case LoadLogic.LOGIC_INTERSTITIAL:
            case LoadLogic.LOGIC_APP_OPEN: {
                checkRewarded();
                break;
            }
        }
    }
}
