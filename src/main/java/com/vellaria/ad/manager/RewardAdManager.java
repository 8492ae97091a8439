/*
 * Keeps a single rewarded ad for the app, loaded with the AdSdkManager.splashKey unit and shown on
 * request. loadAd starts a request only when no ad is marked loaded and none is in flight.
 * loadCallback clears isLoading, stores the ad and routes its paid events back here. showAd
 * attaches fullScreenCallback and passes this manager as the reward listener. After dismissal the
 * reference is dropped and a new load is scheduled. Click, show, close, reward and revenue events
 * are logged through AdEventLogger with the entrance given to showAd.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.reactivex.Observable;
import app.rx.SchedulerTransformers;

import java.util.concurrent.TimeUnit;

public class RewardAdManager implements OnUserEarnedRewardListener, OnPaidEventListener {

  private static RewardAdManager instance;
  private static final String logTag = "CCCRewardAdManager";
  /**
   * Non-null from a successful load until dismissal, a show failure, a load failure or clearAd;
   * isAdReady checks only this field.
   */
  private RewardedAd rewardedAd;
  private RewardCallback rewardCallback;
  private LoadListener loadListener;
  /**
   * True while a loaded ad has not yet been shown; loadAd skips requests while it is set, and
   * showing, rewarding, dismissal and either failure clear it.
   */
  private boolean adLoaded = false;
  private String entrance = null;
  private long requestStartTime = 0;
  /**
   * Blocks overlapping requests; it is set before RewardedAd.load and cleared in both loadCallback
   * branches.
   */
  private boolean isLoading = false;

  public static RewardAdManager getInstance() {
    if (instance == null) {
      synchronized (RewardAdManager.class) {
        if (instance == null) {
          instance = new RewardAdManager();
        }
      }
    }
    return instance;
  }

  public RewardAdManager() {
    initState();
  }

  private void initState() {
  }

  private FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
    @Override
    public void onAdClicked() {
      // Called when a click is recorded for an ad.
      super.onAdClicked();
      try {
        AdEventLogger.logClickEvent(rewardedAd.getResponseInfo(), "RewardedAd", AdSdkManager.splashSecret, AdSdkManager.splashKey, entrance);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
      // Called when ad is dismissed.
      // Set the ad reference to null so you don't show the ad a second time.
      super.onAdDismissedFullScreenContent();
      AdEventLogger.logCloseEvent(rewardedAd.getResponseInfo(), "RewardedAd", AdSdkManager.splashSecret, AdSdkManager.splashKey, entrance);
      adLoaded = false;
      rewardedAd = null;
      InterstitialAdManager2.getInstance().resetBlockFlag();
      // Load the next reward ad shortly after this one is closed.
      Handler handler = new Handler();
      handler.postDelayed(() -> reloadAd(), 200);
      if (rewardCallback != null) {
        rewardCallback.onRewardAdDismissed();
      }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
      // Called when ad fails to show.
      super.onAdFailedToShowFullScreenContent(adError);
      new StringBuilder().append("reward Ad was failed to show...").append(adError.getMessage());
      if (rewardCallback != null) {
        rewardCallback.onRewardAdShowFailed(adError);
      }
      // Unlike dismissal, a show failure schedules no reload, so a new ad arrives only through a
      // later loadAd call.
      adLoaded = false;
      rewardedAd = null;
      AdEventLogger.logFeedbackDisabled("RewardAd_" + entrance, "ShowFail");
    }

    @Override
    public void onAdShowedFullScreenContent() {
      // Called when ad is shown.
      super.onAdShowedFullScreenContent();
      // Clearing adLoaded while the ad is on screen lets a loadAd call start the next request;
      // rewardedAd still points at this ad, so isAdReady stays true until dismissal.
      adLoaded = false;
      if (rewardCallback != null) {
        rewardCallback.onRewardAdShown();
      }
      try {
        AdEventLogger.logShowEvent(rewardedAd.getResponseInfo(), "RewardedAd", AdSdkManager.splashSecret, AdSdkManager.splashKey, entrance);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    private void reloadAd() {
      loadAd(null);
    }
  };

  private RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
      isLoading = false;
      adLoaded = false;
      new StringBuilder().append("reward failed, ").append(adError.getMessage());
      rewardedAd = null;
      if (loadListener != null) {
        loadListener.onRewardedAdFailedToLoad(adError);
      }
      try {
        long duration = System.currentTimeMillis() - requestStartTime;
        AdEventLogger.logLoadFailEvent("RewardedAd", AdSdkManager.splashSecret, AdSdkManager.splashKey, adError.getCode(), duration);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd ad) {
      isLoading = false;
      adLoaded = true;
      rewardedAd = ad;
      // Paid events from this ad go to onPaidEvent, which reads response info from rewardedAd.
      rewardedAd.setOnPaidEventListener(RewardAdManager.this);
      if (loadListener != null) {
        loadListener.onRewardedAdLoaded();
      }
      try {
        long duration = System.currentTimeMillis() - requestStartTime;
        AdEventLogger.logLoadSuccessEvent(ad.getResponseInfo(), "RewardedAd", AdSdkManager.splashSecret, AdSdkManager.splashKey, duration);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  public boolean isAdReady() {
    return rewardedAd != null;
  }

  /**
   * With no unit id, the listener gets a code -1 error after a 500 ms delay through Observable,
   * and no request is made. Otherwise the listener is stored before the early returns. A call
   * while loading only swaps which listener hears the pending result. A call while an ad is
   * already loaded stores a listener that is not told about that ad. A null argument clears the
   * listener.
   */
  public void loadAd(LoadListener loadListener) {
    if (TextUtils.isEmpty(AdSdkManager.splashKey)) {
      Observable.just("").delay(500, TimeUnit.MILLISECONDS)
          .compose(SchedulerTransformers.ioToMain())
          .subscribe(s -> notifyNoAdId(loadListener, s));
      return;
    }
    this.loadListener = loadListener;
    if (adLoaded) {
      return;
    }
    if (isLoading) {
      return;
    }
    isLoading = true;
    try {
      requestStartTime = System.currentTimeMillis();
      AdRequest adRequest = new AdRequest.Builder().build();
      // Loads on AdSdkManager.appContext, so no Activity is needed until showAd.
      RewardedAd.load(AdSdkManager.appContext, AdSdkManager.splashKey,
              adRequest, loadCallback);
      AdEventLogger.logAdRequestEvent("RewardedAd", AdSdkManager.splashSecret, AdSdkManager.splashKey);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void preloadAd() {
    // Same as loadAd(null), so any listener set earlier is dropped.
    loadAd(null);
  }

  @Override
  public void onPaidEvent(@NonNull AdValue adValue) {
    try {
      AdEventLogger.logRevenueEvent(rewardedAd.getResponseInfo(), "RewardedAd", AdSdkManager.splashSecret, AdSdkManager.splashKey, entrance, adValue);
      AdEventLogger.logAdPaidEvent(adValue, rewardedAd.getResponseInfo().getMediationAdapterClassName());
      AdEventLogger.reportPurchaseAd(adValue, 0D);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
    adLoaded = false;
    if (rewardCallback != null) {
      rewardCallback.onUserEarnedReward(rewardItem);
    }
    try {
      AdEventLogger.logRewardedEvent(rewardedAd.getResponseInfo(), "RewardedAd", AdSdkManager.splashSecret, AdSdkManager.splashKey, entrance, rewardItem);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void clearAd() {
    rewardedAd = null;
  }

  public void setRewardCallback(RewardCallback rewardCallback) {
    this.rewardCallback = rewardCallback;
  }

  public void setLoadListener(LoadListener loadListener) {
    this.loadListener = loadListener;
  }

  /**
   * Does nothing when no ad is ready, and then no callback method is called, so the caller learns
   * of it only by checking isAdReady. Otherwise entrance and callback replace earlier ones before
   * the show, and events from this show use them.
   */
  public void showAd(Activity activity, String entrance, RewardCallback callback) {
    try {
      if (isAdReady()) {
        this.entrance = entrance;
        this.rewardCallback = callback;
        rewardedAd.setFullScreenContentCallback(fullScreenCallback);
        // Passing this manager as the reward listener routes the reward through
        // onUserEarnedReward, which clears adLoaded, forwards to the callback given here and logs
        // the reward.
        rewardedAd.show(activity, this);
        InterstitialAdManager2.getInstance().resetBlockFlag();
        AdEventLogger.logPlaceholder("RewardedAd", AdSdkManager.splashSecret, AdSdkManager.splashKey, entrance);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reports a load failure when no reward ad unit id is configured.
   */
  private static void notifyNoAdId(LoadListener loadListener, String s1) throws Exception {
    if (loadListener != null) {
      loadListener.onRewardedAdFailedToLoad(new LoadAdError(-1, "no reward ad id", "domain"
          , new AdError(-1, "no reward ad id", "domain"), null));
    }
  }

  /**
   * Receives the outcome of the request that the storing loadAd or setLoadListener call is waiting
   * on, including the code -1 error for a missing unit id.
   */
  public interface LoadListener {
    void onRewardedAdLoaded();

    void onRewardedAdFailedToLoad(LoadAdError adError);
  }

  public interface RewardCallback {

    void onRewardAdDismissed();

    void onRewardAdShown();

    void onRewardAdShowFailed(AdError adError);

    void onUserEarnedReward(@NonNull RewardItem rewardItem);
  }
}
