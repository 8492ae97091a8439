/*
 * Shows a native ad inside a FrameLayout, configured from XML attributes and backed by a
 * NativeAdHolder looked up by slot id and ad unit id. Construction reads the attributes, builds
 * the holder and subscribes to three RxBus streams: AdSlotEvent for render or failure, Identifier
 * for clicks and Label for closes, each filtered by the current admobId. Rendering binds the
 * holder's NativeAd into an AdmobView and fires callbacks only when the ad instance changes.
 * Window attach and detach, plus the host Lifecycle, start and stop those subscriptions and a
 * periodic refresh timer whose first tick is timed from lastLoadTime.
 */
package com.vellaria.ad.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.ad.manager.AdSdkManager;
import com.vellaria.ad.manager.InterstitialAdManager2;
import com.vellaria.ad.manager.NativeAdHolder;
import com.vellaria.ad.util.Cache;
import com.vellaria.ad.util.NetworkUtil;

import app.config.AdResources;
import app.model.AdSlotEvent;
import app.model.Identifier;
import app.model.Label;
import app.model.NamedFlag;

import bus.RxBus;
import app.rx.SchedulerTransformers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Implements DefaultLifecycleObserver so it can register itself on whichever Lifecycle
 * getLifecycle finds while attached.
 */
public class NativeView extends FrameLayout implements DefaultLifecycleObserver {
    private final String TAG = "NativeView";
    /**
     * Created lazily by createAdManager; getAdManager rebuilds it whenever it is still null.
     */
    private NativeAdHolder adManager;
    private AdCallback callback;
    private AdmobView admobView;
    private boolean matchParent;

    @LayoutRes
    private int layoutResId;
    private String slotId;
    private String admobId;
    /**
     * The first three are made in subscribeEvents and the timer in startRefreshTimer; each is
     * recreated only when null or disposed, so repeated calls never double-subscribe.
     */
    private Disposable eventSubscription, loadSubscription, closeSubscription, timerSubscription;
    private boolean loading = false;
    /**
     * Set by every request method; startRefreshTimer uses it so the first refresh waits out the
     * rest of the interval.
     */
    private long lastLoadTime;
    /**
     * The NativeAd currently bound; renderAd compares by identity so rebinding the same ad fires
     * no callbacks.
     */
    private Object adObject;
    /**
     * A null predicate also lets every event through, since passesPredicate treats null as a pass.
     */
    private AdPredicate predicate = () -> alwaysTrue();
    /**
     * -1 means unset; a value of 0 or more gives the holder a Cache of that lifetime, and only a
     * value above 0 enables the refresh timer.
     */
    private long intervalMillis;
    private boolean autoRefresh = false;
    private boolean refreshEnabled = false;
    private boolean logEnabled = false;
    private boolean preloadEnabled = true;
    private String showEntrance = "";

    /**
     * Set to admobId when a new ad renders and cleared on clicks and timer refreshes; it is posted
     * in the NamedFlag from onAdRendered.
     */
    private String pendingAdId = null;
    /**
     * Stays true until the first new ad renders; gates onShown and removal of the close view.
     */
    private boolean firstShow = true;
    private int closeViewId = -1;
    private int layoutMode = 3;

    /**
     * Only stores the ids; the event filters read admobId at event time, so the new value is used
     * for matching from the next event.
     */
    public void setSlotIds(String slotId, String admobId) {
        this.slotId = slotId;
        this.admobId = admobId;
    }

    /**
     * Reports the holder's impressed flag, so an ad already impressed counts as blocked.
     */
    public boolean isAdBlocked() {
        if(getAdManager() == null)
            return true;
        return getAdManager().isImpressed();
    }

    public NativeView(Context context) {
        this(context, null);
    }

    public NativeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before setupAd, which depends on slotId, intervalMillis and
     * autoRefresh.
     */
    public NativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(attrs);

        setupAd();
    }

    /**
     * Without a slot id no holder is made here; it is created lazily later, and that throws if
     * admobId is also null.
     */
    private void setupAd() {
        if (slotId != null) {
            admobId = AdSdkManager.getAdUnitId(slotId);

            // createAdManager also stores the holder in the field; this local only shadows it.
            NativeAdHolder adManager = createAdManager();
            adManager.setEntrance(showEntrance);

            // When no refreshInterval attribute was set, the holder's cache duration becomes the
            // refresh interval; the Cache was already skipped in createAdManager because the value
            // was still -1 then.
            if(intervalMillis == -1)
                intervalMillis = adManager.getCacheDuration();
        }

        subscribeEvents();

        // autoRefresh comes from the autoLoad attribute and triggers a forced request right after
        // construction.
        if (autoRefresh) {
            showAd();
        }
    }

    /**
     * For example refreshInterval 30 gives intervalMillis 30000 and a 30 s Cache; with -1 the
     * holder receives a null cache.
     */
    private NativeAdHolder createAdManager() {
        Cache cache = null;
        if (intervalMillis >= 0) {
            cache = new Cache<>(intervalMillis, TimeUnit.MILLISECONDS);
        }

        if(slotId == null && admobId == null)
            throw new IllegalArgumentException("native init failed: reason: slotId admobId both null");
        adManager = NativeAdHolder.getInstance(slotId, admobId, cache);
        adManager.setAutoRequest(preloadEnabled);

        return adManager;
    }

    /**
     * The attribute names differ from the fields: autoLoad sets autoRefresh, and autoRefresh sets
     * refreshEnabled.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, AdResources.BannerStyleable.NativeView);
        layoutResId = ta.getResourceId(AdResources.BannerStyleable.NativeView_layoutId, -1);
        intervalMillis = ta.getInt(AdResources.BannerStyleable.NativeView_refreshInterval, -1);
        // The attribute is in seconds: 45 becomes 45000 ms, while -1 is kept as the unset marker.
        if(intervalMillis != -1)
            intervalMillis = intervalMillis * 1000;
        autoRefresh = ta.getBoolean(AdResources.BannerStyleable.NativeView_autoLoad, false);
        refreshEnabled = ta.getBoolean(AdResources.BannerStyleable.NativeView_autoRefresh, true);
        logEnabled = ta.getBoolean(AdResources.BannerStyleable.NativeView_logEnabled, false);
        matchParent = ta.getBoolean(AdResources.BannerStyleable.NativeView_matchParent, false);
        slotId = ta.getString(AdResources.BannerStyleable.NativeView_slotId);
        closeViewId = ta.getResourceId(AdResources.BannerStyleable.NativeView_closeViewId, -1);
        preloadEnabled = ta.getBoolean(AdResources.BannerStyleable.NativeView_preload, true);
        showEntrance = ta.getString(AdResources.BannerStyleable.NativeView_showEntrance);
        // Recycling releases the TypedArray after all values have been read.
        ta.recycle();
    }

    /**
     * Called by renderAd only when a different NativeAd was bound; overrides must call super to
     * keep the firstShow update and the bus post.
     */
    @CallSuper
    protected void onAdRendered(View adView, Object ad) {
        if(firstShow) {
            if(callback != null)
                callback.onShown();

            if(closeViewId != -1) {
                removeSiblingView();
            }
        }

        // pendingAdId equals admobId here because renderAd sets it just before, and the flag
        // carries firstShow as it was before the reset below.
        RxBus.getDefault().post(NamedFlag.of(slotId, pendingAdId, firstShow));

        firstShow = false;
    }

    /**
     * Errors are swallowed, but an error still ends that stream; its disposable then reports
     * disposed, so the next call resubscribes.
     */
    private void subscribeEvents() {
        if (eventSubscription == null || eventSubscription.isDisposed()) {
            // The predicate runs before the switch to the main thread, distinctUntilChanged drops
            // consecutive equal events, and only events for this ad unit pass.
            eventSubscription = RxBus.getDefault()
                    .toObservable(AdSlotEvent.class)
                    .filter(this::passesPredicate)
                    .observeOn(AndroidSchedulers.mainThread())
                    .distinctUntilChanged()
                    .filter(this::matchesAdmobId)
                    .subscribe(this::onAdSlotEvent, NativeView::ignoreEventError);
        }

        if (loadSubscription == null || loadSubscription.isDisposed()) {
            loadSubscription = RxBus.getDefault()
                    .toObservable(Identifier.class)
                    .compose(SchedulerTransformers.ioToMain())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(this::matchesIdentifier)
                    .subscribe(this::onIdentifierEvent, NativeView::ignoreLoadError);
        }

        if (closeSubscription == null || closeSubscription.isDisposed()) {
            closeSubscription = RxBus.getDefault()
                    .toObservable(Label.class)
                    .compose(SchedulerTransformers.ioToMain())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(this::matchesLabel)
                    .subscribe(this::onLabelEvent, NativeView::ignoreAdClosedError);
        }
    }

    /**
     * Null-safe comparison of the closed label's text with this view's ad unit id.
     */
    private boolean matchesLabel(Label label) throws Exception {
        return ObjectsCompat.equals(label.text, admobId);
    }

    private static void ignoreAdClosedError(Throwable error) throws Exception {
        // do nothing
    }

    private static void ignoreLoadError(Throwable error) throws Exception {
        // do nothing
    }

    /**
     * Null-safe comparison of the clicked identifier with this view's ad unit id.
     */
    private boolean matchesIdentifier(Identifier identifier) throws Exception {
        return ObjectsCompat.equals(identifier.value, admobId);
    }

    private static void ignoreEventError(Throwable error) throws Exception {
        // do nothing
    }

    private boolean matchesAdmobId(AdSlotEvent adSlotEvent) throws Exception {
        return ObjectsCompat.equals(adSlotEvent.adUnitId, admobId);
    }

    /**
     * Evaluated for every event without looking at its content.
     */
    private boolean passesPredicate(AdSlotEvent adSlotEvent) throws Exception {
        return predicate == null || predicate.canShow();
    }

    private static boolean alwaysTrue() {
        return true;
    }

    /**
     * Lookup failures are printed and ignored, so a view without a lifecycle still works through
     * attach and detach alone.
     */
    private void addLifecycleObserver() {
        try {
            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void removeLifecycleObserver() {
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
     * An enclosing LifecycleOwner view wins over the context, and the context over the Activity
     * found by unwrapping.
     */
    private Lifecycle getLifecycle() {
        if(getParent() instanceof LifecycleOwner) {
            return ((LifecycleOwner) getParent()).getLifecycle();
        }
        if(getContext() instanceof LifecycleOwner) {
            return ((LifecycleOwner) getContext()).getLifecycle();
        }
        if(getActivity() instanceof LifecycleOwner) {
            return ((LifecycleOwner) getActivity()).getLifecycle();
        }
        return null;
    }

    /**
     * Initial delay is interval + 1 s minus the time since the last load, clamped to 0, and the
     * period is interval + 10 s. Example: interval 30000 and last load 12000 ms ago give a 19000
     * ms delay, then a tick every 40000 ms; if nothing was ever loaded the delay is 0.
     */
    private void startRefreshTimer() {
        timerSubscription = Observable.interval(
                Math.max(intervalMillis + 1000 - (System.currentTimeMillis() - lastLoadTime), 0), intervalMillis + 10000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()
        )
                .filter(this::canRefresh)
                .subscribe(this::refreshAd, NativeView::ignoreError);
    }

    /**
     * Clears pendingAdId and forces a new request on each tick that passed canRefresh.
     */
    private void refreshAd(Long aLong) throws Exception {
        pendingAdId = null;

        resumeAds();
    }

    private static void ignoreError(Throwable throwable) throws Exception {
        // do nothing
    }

    private boolean canRefresh(Long aLong ) throws Exception {
        return canShowNow();
    }

    /**
     * Used by attach and onStart; it honours refreshEnabled, unlike the public
     * startRefreshIfEnabled.
     */
    private void startRefreshIfNeeded() {
        if(timerSubscription != null && !timerSubscription.isDisposed()) {
            return;
        }
        if(refreshEnabled && intervalMillis > 0) {
            startRefreshTimer();
        }
    }

    /**
     * Starts the timer whenever the interval is positive, regardless of refreshEnabled; it does
     * nothing while a timer is running.
     */
    public void startRefreshIfEnabled() {
        if(timerSubscription != null && !timerSubscription.isDisposed()) {
            return;
        }
        if(intervalMillis > 0) {
            startRefreshTimer();
        }
    }

    public void stopRefreshTimer() {
        if(timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }
    }
    /**
     * False when detached, without a context or with nothing cached for slotId; otherwise it
     * requires a RESUMED lifecycle, or network access when no lifecycle is found. Any exception,
     * such as the holder constructor throwing, yields false.
     */
    private boolean canShowNow() {
        try {
            if(!ViewCompat.isAttachedToWindow(this))
                return false;
            if(getContext() == null)
                return false;
            if(!getAdManager().isCached(slotId))
                return false;

            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                return lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
            }
            return NetworkUtil.isNetworkAvailable(getContext());
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * adShow is the event code and is kept in layoutMode. With no ad the current views stay;
     * otherwise children are cleared first, so a null AdmobView leaves the container empty.
     */
    private void renderAd(int adShow) {
        try {
            NativeAd nativeAd = getAdmobAd();
            if(nativeAd == null)
                return;

            removeAllViews();

            AdmobView adView = getAdmobView();
            layoutMode = adShow;
            if (adView == null)
                return;

            if(matchParent)
                addView(adView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            else
                addView(adView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            // Binds on every event, even when the same ad arrives again.
            adView.bindAd(nativeAd, logEnabled);

            if (adObject == nativeAd)
                return;

            // The previous ad is destroyed before adObject is overwritten, or the reference to it
            // would be lost.
            destroyCurrentAd();

            adObject = nativeAd;
            pendingAdId = admobId;
            onAdRendered(adView, nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Only NativeAd instances are destroyed; a null adObject is a no-op.
     */
    private void destroyCurrentAd() {
        if (adObject instanceof NativeAd) {
            NativeAd nativeAd = (NativeAd) adObject;
            nativeAd.destroy();
        }
    }

    private void showAd() {
        requestAdWithForce(true);
    }

    /**
     * Clears pendingAdId before reporting the click.
     */
    private void onIdentifierEvent(Identifier event) {
        pendingAdId = null;

        if(callback != null)
            callback.onClicked();
    }
    private void onLabelEvent(Label event) {
        if(callback != null)
            callback.onAdClosed();
    }

    /**
     * The unit id is checked again here, and views without a layout (-1) ignore all slot events.
     */
    private void onAdSlotEvent(AdSlotEvent adSlotEvent) {
        try {
            if (!ObjectsCompat.equals(adSlotEvent.adUnitId, admobId))
                return;
            if(layoutResId == -1)
                return;
            // Code 4 reports a failure; every other code renders, with the code passed on to
            // renderAd.
            switch (adSlotEvent.code) {
                case 4:
                    if(callback != null)
                        callback.onFailed();
                    break;
                default:
                    renderAd(adSlotEvent.code);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new AdmobView is built when none exists and layoutResId is not 0, or when the existing
     * one's context differs from the holder's context; it always uses the holder's context, not
     * this view's.
     */
    private com.vellaria.ad.view.AdmobView getAdmobView() {
        View currentAdView = admobView;
        if (
                (currentAdView == null && layoutResId != 0) ||
                (currentAdView != null && currentAdView.getContext() != NativeAdHolder.getContext())
        ) {
            admobView = new AdmobView(NativeAdHolder.getContext(), layoutResId);
        }
        return admobView;
    }

    /**
     * Walks the ContextWrapper chain; returns null when it ends without an Activity, such as an
     * application context.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Also stops the refresh timer, so detaching leaves nothing scheduled.
     */
    private void unsubscribeEvents() {
        if (eventSubscription != null && !eventSubscription.isDisposed()) {
            eventSubscription.dispose();
        }
        if (loadSubscription != null && !loadSubscription.isDisposed()) {
            loadSubscription.dispose();
        }
        if (closeSubscription != null && !closeSubscription.isDisposed()) {
            closeSubscription.dispose();
        }
        stopRefreshTimer();
    }

    /**
     * True only if ads are not removed, the view matches its parent, the holder has no impression
     * yet, an interstitial can show when asked to check, and an ad is available.
     */
    public boolean canShowAd(boolean checkInterstitialAvailable) {
        if(AdSdkManager.isAdsRemoved()) {
            return false;
        }
        if(!matchParent) {
            return false;
        }

        if(getAdManager().isImpressed())
            return false;

        if(checkInterstitialAvailable && !InterstitialAdManager2.getInstance().canShow())
            return false;

        if(getAdmobAd() == null)
            return false;
        return true;
    }

    /**
     * Destroys the bound AdmobView and stops all subscriptions and the timer; the admobView
     * reference itself is kept.
     */
    public void releaseAd() {
        if(admobView != null) {
            admobView.destroy();
        }
        removeAllViews();
        unsubscribeEvents();
    }

    /**
     * Reapplies preloadEnabled on each call; lazy creation may throw IllegalArgumentException when
     * both ids are null.
     */
    protected final NativeAdHolder getAdManager() {
        NativeAdHolder manager = adManager;
        if(manager != null) {
            manager.setAutoRequest(preloadEnabled);
            return adManager;
        }
        return createAdManager();
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public void setPredicate(AdPredicate predicate) {
        this.predicate = predicate;
    }

    /**
     * The field is set first, so it keeps the new value even if the holder call fails.
     */
    public void setShowEntrance(String showEntrance) {
        try {
            this.showEntrance = showEntrance;
            getAdManager().setEntrance(showEntrance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getShowEntrance() {
        return showEntrance;
    }

    public void preloadAd() {
        getAdManager().preload();
    }

    /**
     * A non-forced refresh; the second argument is true when a layout is configured.
     */
    public void requestAd() {
        lastLoadTime = System.currentTimeMillis();
        loading = true;
        getAdManager().refresh(false, layoutResId != -1);
    }
    /**
     * Uses forceRequest and records lastLoadTime like the other request methods.
     */
    public void resumeAds() {
        lastLoadTime = System.currentTimeMillis();
        loading = true;
        getAdManager().forceRequest();
    }
    public void requestAdWithForce(boolean force) {
        lastLoadTime = System.currentTimeMillis();
        loading = true;
        getAdManager().refresh(force, layoutResId != -1);
    }
    public final boolean isAdLoaded() {
        NativeAdHolder adManager = getAdManager();
        if(adManager == null)
            return false;
        return adManager.hasValidAd();
    }

    public NativeAd getAdmobAd() {
        if(getAdManager() == null)
            return null;
        return getAdManager().getNativeAd();
    }

    /**
     * Detaching disposed the subscriptions and removed the observer, so both are restored on every
     * attach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        subscribeEvents();
        startRefreshIfNeeded();
        addLifecycleObserver();
    }

    /**
     * Subscriptions go before super so no event arrives after detaching.
     */
    @Override
    protected void onDetachedFromWindow() {
        unsubscribeEvents();
        removeLifecycleObserver();
        super.onDetachedFromWindow();
    }

    /**
     * The timer runs only between onStart and onStop of the host lifecycle.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        startRefreshIfNeeded();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        stopRefreshTimer();
    }

    /**
     * Releases only when the Activity is finishing, so an ordinary pause keeps the ad.
     */
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if(getActivity() != null && getActivity().isFinishing()) {
            releaseAd();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if(getActivity() != null && getActivity().isFinishing()) {
            releaseAd();
        }
    }

    /**
     * Looks up closeViewId within the parent and removes that view; failures are printed and
     * ignored.
     */
    private void removeSiblingView() {
        try {
            if(getParent() instanceof ViewGroup) {
                ViewGroup parentLayout = (ViewGroup) getParent();
                View closeView = parentLayout.findViewById(closeViewId);
                if(closeView != null) {
                    parentLayout.removeView(closeView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A no-op callback for callers that need an instance but no events.
     */
    public static class EmptyAdCallback implements AdCallback {
        @Override
        public void onShown() {

        }

        @Override
        public void onClicked() {

        }

        @Override
        public void onFailed() {

        }

        @Override
        public void onAdClosed() {

        }
    }

    /**
     * Only onShown must be implemented; the other events default to no-ops.
     */
    public interface AdCallback {
        void onShown();

        default void onClicked() {};

        default void onFailed() {}

        default void onAdClosed() {};
    }

    /**
     * Asked on every AdSlotEvent before it is rendered or reported as failed.
     */
    public interface AdPredicate {

        boolean canShow();
    }
}
