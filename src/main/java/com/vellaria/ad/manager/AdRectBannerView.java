/*
 * Hosts one banner AdView sized to this container's own pixel dimensions. A size change while
 * VISIBLE, or aggregated visibility turning true, goes through attachAd. attachAd builds and loads
 * the ad once width and height are nonzero, or moves an existing ad into this container. The
 * shared listeners log each ad event through AdEventLogger. They forward load failures, clicks and
 * the first impression per request to the BannerCallback of whichever container holds the AdView.
 * While attached to a window, the view observes the nearest Lifecycle and releases the ad when its
 * activity finishes.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.vellaria.ad.util.AdLog;
import app.config.AdResources;

public class AdRectBannerView extends FrameLayout implements DefaultLifecycleObserver {

  private static final String logTag = "CCCBannerRect";
  private BannerCallback callback;

  /**
   * Null until the view first has a nonzero size, and set back to null whenever releaseAd(true)
   * destroys it, so the next attachAd builds a fresh ad.
   */
  public AdView adView = null;

  /**
   * Set on each request; the first impression afterwards notifies the callback.
   */
  public boolean awaitingImpression = false;

  /**
   * Entrance reported with click, impression and revenue events.
   */
  public String entrance = "BannerRect";

  /**
   * Copied into entrance by every attachAd that is not in the ads-removed branch; setEntrance
   * writes only this field, so its value is reported only after the next attach.
   */
  private String defaultEntrance = "BannerRect";

  /**
   * Start of the current timing window for load durations; both load results reset it, so each
   * result is timed from the previous result rather than from the original request.
   */
  private long requestStartTime = 0;

  public AdRectBannerView(Context context) {
    this(context, null);
  }

  public AdRectBannerView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The two shorter constructors delegate here, so the XML entrance attribute is read on every
   * construction path.
   */
  public AdRectBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(attrs);
  }

  private void attachAd() {
    // When isAdsRemoved() is true the ad is torn down and destroyed and the view collapses;
    // otherwise an ad is created or reattached.
    if (AdSdkManager.isAdsRemoved()) {
      releaseAd(true);
      setMinimumHeight(0);
      return;
    } else {
      // createAndLoadAd returns without creating anything while width or height is zero, so adView
      // can still be null after this call.
      if (adView == null) {
        createAndLoadAd();
      }
      entrance = defaultEntrance;
      // A View may have only one parent, so an AdView still held by another container is removed
      // from it before addView; an AdView already in this view is left in place.
      if (adView != null && adView.getParent() != this) {
        if (adView.getParent() instanceof ViewGroup) {
          ((ViewGroup) adView.getParent()).removeView(adView);
        }
        try {
          addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Gets the ad size to use given the provided width and height.
   */
  private static AdSize buildAdSize(Context context, int widthPx, int heightPx) {
    DisplayMetrics outMetrics =  context.getResources().getDisplayMetrics();
    float density = outMetrics.density;

    // Converts pixels to dp by dividing by density and truncating: a 900x750 px view at density
    // 3.0 requests a 300x250 ad, and 901 px wide would still give 300.
    return new AdSize((int)(widthPx / density), (int)(heightPx / density));
  }

  private static AdSize buildFallbackAdSize(Context context) {
    DisplayMetrics outMetrics =  context.getResources().getDisplayMetrics();
    // Gives a square half the screen width in dp: 1080 px at density 2.75 is 392.7, truncated to
    // 392, then halved to 196, so the size is 196x196.
    int adWidth = (int)(outMetrics.widthPixels / outMetrics.density) / 2;
    return new AdSize(adWidth, adWidth);
  }

  /**
   * The below method is used after width and height are defined of the component.
   */
  private void createAndLoadAd() {
    // Returning here leaves adView null; a later onSizeChanged with a real size calls attachAd
    // again and retries.
    if (getWidth() == 0 || getHeight() == 0) {
      return;
    }
    // Builds the AdView on AdSdkManager's application context when one is set, and falls back to
    // this view's context otherwise.
    Context context = hasOverrideContext() ? AdSdkManager.getAppContext() : getContext();
    adView = new AdView(context);
    final AdSize adSize = buildAdSize(context, getWidth(), getHeight());
    adView.setAdSize(adSize);

    adView.setAdUnitId(AdSdkManager.extraKey);

    adView.setAdListener(adListener);
    adView.setOnPaidEventListener(paidEventListener);

    // Stops the ad's child views from taking focus, so focus traversal in the host layout passes
    // over the ad's contents.
    adView.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

    // Arms the one-shot impression notification for this request; onAdImpression clears it.
    awaitingImpression = true;

    requestStartTime = System.currentTimeMillis();

    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);
    AdEventLogger.logAdRequestEvent("BannerAd", AdSdkManager.extraValue, AdSdkManager.extraKey);
    AdLog.log(logTag, "rect banner ad request, id:" + AdSdkManager.extraKey + ", entrance: " + entrance);
  }

  /**
   * One listener per view. It reads adView and requestStartTime from this instance but finds the
   * callback through the AdView's current parent, so nothing is forwarded while the AdView is
   * detached. Logging sits in try blocks because adView may already be null after a destroy.
   */
  private final AdListener adListener = new AdListener() {
    @Override
    public void onAdClicked() {
      try {
        AdEventLogger.logClickEvent(adView.getResponseInfo(), "BannerAd", AdSdkManager.extraValue, AdSdkManager.extraKey, entrance);
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (adView != null && adView.getParent() instanceof AdRectBannerView) {
        AdRectBannerView container = (AdRectBannerView) adView.getParent();
        if (container.callback != null) {
          container.callback.onClick();
        }
      }
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
      AdLog.log(logTag, "rect banner onAdFailedToLoad, id: " + AdSdkManager.extraKey);
      try {
        long duration = System.currentTimeMillis() - requestStartTime;
        AdEventLogger.logLoadFailEvent("BannerAd", AdSdkManager.extraValue, AdSdkManager.extraKey, adError.getCode(), duration);
        // Restarts the timer so the next result on this AdView, such as an automatic refresh, is
        // timed from this failure.
        requestStartTime = System.currentTimeMillis();
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (adView != null && adView.getParent() instanceof AdRectBannerView) {
        AdRectBannerView container = (AdRectBannerView) adView.getParent();
        if (container.callback != null) {
          container.callback.onLoadFailed();
        }
      }
    }

    @Override
    public void onAdImpression() {
      try {
        AdLog.log(logTag, "rect banner ad onAdImpression");
        AdEventLogger.logShowEvent(adView.getResponseInfo(), "BannerAd", AdSdkManager.extraValue, AdSdkManager.extraKey, entrance);
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (adView != null && adView.getParent() instanceof AdRectBannerView) {
        AdRectBannerView container = (AdRectBannerView) adView.getParent();
        // Only the first impression after a request reaches onImpression; later impressions on the
        // same AdView are logged but not forwarded.
        if (awaitingImpression) {
          awaitingImpression = false;
          if (container.callback != null) {
            container.callback.onImpression();
          }
        }
      }
    }

    @Override
    public void onAdLoaded() {
      AdLog.log(logTag, "rect banner ad loaded, id: " + AdSdkManager.extraKey);
      try {
        long duration = System.currentTimeMillis() - requestStartTime;
        AdEventLogger.logLoadSuccessEvent(adView.getResponseInfo(), "BannerAd", AdSdkManager.extraValue, AdSdkManager.extraKey, duration);
        requestStartTime = System.currentTimeMillis();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onAdOpened() {
    }
  };

  private final OnPaidEventListener paidEventListener = new OnPaidEventListener() {
    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
      try {
        AdEventLogger.logRevenueEvent(adView.getResponseInfo(), "BannerAd", AdSdkManager.extraValue, AdSdkManager.extraKey, entrance, adValue);
        // The mediation adapter name falls back to unknown when adView or its response info is
        // missing.
        AdEventLogger.logAdPaidEvent(adValue, adView != null && adView.getResponseInfo() != null ? adView.getResponseInfo().getMediationAdapterClassName() : "unknown");
        AdEventLogger.reportPurchaseAd(adValue, 0D);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  private void readAttributes(AttributeSet attrs) {
    // When the entrance attribute is absent, both fields keep BannerRect; recycle returns the
    // pooled TypedArray and must come after the last read.
    TypedArray a = getContext().obtainStyledAttributes(attrs, AdResources.BannerStyleable.rectBanner);
    if (a.hasValue(AdResources.BannerStyleable.rectBannerEntrance)) {
      defaultEntrance = a.getString(AdResources.BannerStyleable.rectBannerEntrance);
      entrance = defaultEntrance;
    }
    a.recycle();
  }

  private boolean hasOverrideContext() {
    return AdSdkManager.getAppContext() != null;
  }

  /**
   * Unwraps the ContextWrapper chain until an Activity appears. It returns null for contexts with
   * no Activity underneath, such as the application context, and the onPause and onDestroy
   * handlers then do nothing.
   */
  private Activity getActivity() {
    Context context = getContext();
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity)context;
      }
      context = ((ContextWrapper)context).getBaseContext();
    }
    return null;
  }

  @Override
  public void onCreate(@NonNull LifecycleOwner owner) {
  }

  @Override
  public void onPause(@NonNull LifecycleOwner owner) {
    // The ad is only detached here, not destroyed, and only when the activity is finishing; onDestroy
    // destroys it.
    if (getActivity() != null && getActivity().isFinishing()) {
      releaseAd(false);
    }
  }

  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    // Destroys the ad only when the activity is finishing; a destroy for any other reason leaves
    // the AdView alive and referenced by this view.
    if (getActivity() != null && getActivity().isFinishing()) {
      releaseAd(true);
    }
  }

  /**
   * Runs on every window attach and is undone on detach, so the view observes a lifecycle only
   * while it is in a window; failures are printed and ignored.
   */
  private void registerLifecycle() {
    try {
      Lifecycle lifecycle = getLifecycle();
      if (lifecycle != null) {
        lifecycle.addObserver(this);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void unregisterLifecycle() {
    try {
      Lifecycle lifecycle = getLifecycle();
      if (lifecycle != null) {
        lifecycle.removeObserver(this);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Looks for a LifecycleOwner in this order: the direct parent, the view's own context, then the
   * Activity found by unwrapping; returns null when none qualifies.
   */
  private Lifecycle getLifecycle() {
    Lifecycle lifecycle = null;
    if (getParent() instanceof LifecycleOwner) {
      lifecycle = ((LifecycleOwner) getParent()).getLifecycle();
    } else if (getContext() instanceof LifecycleOwner) {
      lifecycle = ((LifecycleOwner) getContext()).getLifecycle();
    } else if (getActivity() instanceof LifecycleOwner) {
      lifecycle = ((LifecycleOwner) getActivity()).getLifecycle();
    }
    return lifecycle;
  }

  /**
   * Removing the AdView from its parent and dropping both listeners stops further events from
   * being logged or forwarded. With destroy true, the AdView is also destroyed and nulled, so the
   * next attachAd creates and loads a new one.
   */
  private void releaseAd(boolean destroy) {
    try {
      if (adView != null) {
        if (adView.getParent() instanceof ViewGroup) {
          ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView.setAdListener(null);
        adView.setOnPaidEventListener(null);
        if (destroy) {
          adView.destroy();
          adView = null;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    registerLifecycle();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    unregisterLifecycle();
  }

  @Override
  protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
  }

  @Override
  public void onVisibilityAggregated(boolean isVisible) {
    super.onVisibilityAggregated(isVisible);
    // Each time the view becomes effectively visible it gets the ad, which is created here if the
    // size is already known.
    if (isVisible) {
      attachAd();
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // This is usually where the first ad gets created, since layout gives the view its size; only
    // a VISIBLE view attaches.
    if (getVisibility() == VISIBLE) {
      attachAd();
    }
  }

  /**
   * Sets the entrance reported for this banner; it takes effect on the next attach.
   *
   * {@link AdRectBannerView#entrance}
   */
  public void setEntrance(String entrance) {
    this.defaultEntrance = entrance;
  }

  public void setCallback(BannerCallback callback) {
    this.callback = callback;
  }

  /**
   * Set through setCallback; each method runs only while the AdView sits inside an
   * AdRectBannerView whose callback is non-null.
   */
  public interface BannerCallback {
    void onLoadFailed();

    void onClick();

    void onImpression();
  }
}
