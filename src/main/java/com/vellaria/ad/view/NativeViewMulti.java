/*
 * Shows a native ad in a FrameLayout, choosing between two configured ad slots (primarySlot for
 * MODE_ZERO, secondarySlot for MODE_TWO) and switching between them as load events arrive. The
 * constructor reads XML attributes into both slots, picks a starting mode, subscribes to load,
 * reset and close events on RxBus, and may start loading at once. Load events go through
 * onLoadEvent, which can call switchMode and then showAdmobAd to inflate an AdmobView and bind the
 * ad. A refresh timer, the host Lifecycle and attach/detach callbacks start and stop refreshing
 * and report visibility to the current worker's cache store. Most methods read currentSlot, which
 * setCurrentModel assigns during construction; the mode must map to a slot for those calls to
 * work.
 */
package com.vellaria.ad.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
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
import com.vellaria.ad.manager.NativeAdManagerMulti;
import com.vellaria.ad.manager.NativeAdWorker;
import com.vellaria.ad.util.AdLog;
import com.vellaria.ad.util.NetworkUtil;
import com.vellaria.ad.util.RateLimiter;
import app.config.AdResources;
import app.model.AdSlotEvent;
import app.model.Identifier;
import app.model.Label;
import app.model.NamedFlag;
import bus.RxBus;
import app.rx.SchedulerTransformers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class NativeViewMulti extends FrameLayout implements DefaultLifecycleObserver {
    /**
     * Only MODE_ZERO and MODE_TWO map to a slot; slotForMode logs MODE_ONE or any other value and
     * returns null for it.
     */
    public @interface ModeFlag {
        int MODE_ZERO = 0;
        int MODE_ONE = 1;
        int MODE_TWO = 2;
    }

    private String logTag = "NativeViewMulti";
    private String showEntrance = "NativeAd";
    private Callback callback;
    @ModeFlag
    private Integer currentMode = Integer.valueOf(ModeFlag.MODE_TWO);

    private AdSlot primarySlot; // MODE_0
    private AdSlot secondarySlot; // MODE_2
    private Disposable pendingDisposable;
    /**
     * Points at primarySlot or secondarySlot, never a separate object; subscriptions, timer and
     * worker are all read through it, so it always names the active slot's state.
     */
    private AdSlot currentSlot;

    /**
     * No-op adapter so callers can override only the hooks they need.
     */
    public static class SimpleCallback implements Callback {
        @Override
        public void onAdFailed() {

        }

        @Override
        public void onAdReset() {

        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdShown() {

        }
    }

    /**
     * Each slot is built only when it is still null. Both slots run readSlotConfig on the same
     * TypedArray and the same attribute indices, so they share layout, throttle, timeout and
     * flags, and differ only in slotId and the ad unit id looked up from it.
     */
    private void initSlots(TypedArray a) {
        if (primarySlot == null) {
            primarySlot = new AdSlot();
            String slot0 = a.getString(AdResources.BannerStyleable.primarySlotId);
            primarySlot.slotId = slot0;
            primarySlot.admobId = AdSdkManager.getAdUnitId(slot0);

            readSlotConfig(primarySlot, a);
        }

        if (secondarySlot == null) {
            secondarySlot = new AdSlot();

            String slot2 = a.getString(AdResources.BannerStyleable.secondarySlotId);
            secondarySlot.slotId = slot2;
            secondarySlot.admobId = AdSdkManager.getAdUnitId(slot2);

            readSlotConfig(secondarySlot, a);
        }
    }

    /**
     * Returns the slot's cached worker if one exists; otherwise it asks NativeAdManagerMulti for
     * one keyed by the slot's ids and the given mode, and stores it in the slot. A RateLimiter is
     * built only when timeoutMs is 0 or more; at -1 (no attribute and no positive global timeout)
     * null is passed. Unlike getCurrentAd it uses the mode passed in and does not apply
     * reloadAllowed.
     */
    private NativeAdWorker getOrCreateAd(@ModeFlag Integer mode) {
        AdSlot slot = slotForMode(mode);

        if (slot == null) {
            return null;
        }

        if (slot.worker != null) {
            return slot.worker;
        }

        RateLimiter<String> limiter = null;
        if (slot.timeoutMs >= 0) {
            limiter = new RateLimiter<>(slot.throttleMs, slot.timeoutMs, TimeUnit.MILLISECONDS);
        }
        // Checked after the limiter is built, so a slot with neither id still throws here instead
        // of reaching the manager.
        if (slot.slotId == null && slot.admobId == null) {
            throw new IllegalArgumentException("native multi init failed, reason: slotId, admobId all null");
        }
        slot.worker =
                NativeAdManagerMulti.getInstance().createOrUpdateAd(slot.slotId, slot.admobId, limiter, mode);
        return slot.worker;
    }


    /**
     * Both ids must match the secondary slot to get MODE_TWO; ObjectsCompat.equals treats two
     * nulls as equal. Any other pair falls back to MODE_ZERO, even one that matches neither slot.
     * For example, an event carrying the secondary slotId but another ad unit id resolves to
     * MODE_ZERO.
     */
    @ModeFlag
    private int resolveMode(String slotId, String admobId) {
        if (secondarySlot != null &&
                ObjectsCompat.equals(slotId, secondarySlot.slotId) && ObjectsCompat.equals(admobId, secondarySlot.admobId)) {
            return ModeFlag.MODE_TWO;
        } else if (primarySlot != null &&
                ObjectsCompat.equals(slotId, primarySlot.slotId) && ObjectsCompat.equals(admobId, primarySlot.admobId)) {
            return ModeFlag.MODE_ZERO;
        }
        return ModeFlag.MODE_ZERO;
    }


    /**
     * The mode is unboxed for the comparison, so a null mode would throw instead of reaching the
     * log line.
     */
    private AdSlot slotForMode(@ModeFlag Integer mode) {
        if (mode == ModeFlag.MODE_ZERO) {
            return primarySlot;
        } else if (mode == ModeFlag.MODE_TWO) {
            return secondarySlot;
        }
        AdLog.d("CCCNativeMulti", logTag + " set mode error: " + mode);
        return null;
    }

    /**
     * Clears shownValue on the current slot, whichever slot the reset named, before telling the
     * callback.
     */
    private void onResetEvent(Identifier it) {
        currentSlot.shownValue = null;
        if (callback != null) {
            callback.onAdReset();
        }
    }

    private void onClosedEvent(Label label) {
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    /**
     * The event is ignored; the current slot's predicate decides, and null lets every event
     * through. This filter sits before observeOn, so the predicate runs on the thread that posted
     * the event.
     */
    private boolean passesPredicate(AdSlotEvent e) throws Exception {
        return currentSlot.predicate == null || currentSlot.predicate.matches();
    }

    /**
     * Accepts events for either slot, not only the current one; this is what lets onLoadEvent
     * switch to the other slot.
     */
    private boolean isLoadEventForSlot(AdSlotEvent e) throws Exception {
        return ObjectsCompat.equals(e.slotId, primarySlot.slotId) || ObjectsCompat.equals(e.slotId, secondarySlot.slotId);
    }

    /**
     * On failure, callers get onAdFailed, and the view falls back to the primary slot only when
     * the secondary slot failed while it is the current one. On success, a secondary load always
     * moves the view to MODE_TWO. A primary load moves it to MODE_ZERO only while on MODE_TWO and
     * only when the current worker is missing, has no ad, or reports a valid cache. Example: on
     * MODE_ZERO, a secondary success resolves to 2, calls switchMode(2), then shows the ad. Every
     * exception is printed and swallowed.
     */
    private void onLoadEvent(AdSlotEvent adSlotEvent) {
        try {
            int mode = resolveMode(adSlotEvent.slotId, adSlotEvent.adUnitId);
            // load failed
            if (adSlotEvent.code == 4) {
                if (callback != null) {
                    callback.onAdFailed();
                }

                if (mode == ModeFlag.MODE_TWO && currentMode == ModeFlag.MODE_TWO) {
                    // the current slot has nothing to display
                    switchMode(ModeFlag.MODE_ZERO);
                }
                return;
            }

            if (mode == ModeFlag.MODE_TWO) {
                if (currentMode != ModeFlag.MODE_TWO) {
                    switchMode(mode);
                }
            } else {
                if (currentMode == ModeFlag.MODE_TWO) {
                    if (getCurrentAd() == null || !hasLoadedAd() || getCurrentAd().isCacheValid()) {
                        switchMode(mode);
                    }
                }
            }
            // A slot without a layout attribute keeps the -1 default and never inflates a view, so
            // display stops here.
            if (currentSlot.layoutResId == -1) {
                return;
            }
            showAdmobAd(adSlotEvent.code);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Empty error handler. In RxJava 2 an error ends the stream and its Disposable then reports
     * disposed, so the next subscribeEvents call subscribes again.
     */
    private static void logLoadError(Throwable e) throws Exception {
    }

    private boolean isResetEventForSlot(Identifier id) throws Exception {
        return ObjectsCompat.equals(id.value, primarySlot.slotId) || ObjectsCompat.equals(id.value, secondarySlot.slotId);
    }

    private static void logResetError(Throwable e) throws Exception {
    }

    private boolean isClosedEventForSlot(Label label) throws Exception {
        return ObjectsCompat.equals(label.text, primarySlot.slotId) || ObjectsCompat.equals(label.text, secondarySlot.slotId);
    }

    private static void logClosedError(Throwable e) throws Exception {
    }

    /**
     * Extra gate for load events; setPredicate shares one instance across both slots.
     */
    public interface Predicate2 {
        boolean matches();
    }

    /**
     * The varargs tag is not read. Each of the three streams is subscribed only when its
     * Disposable is absent or disposed, so the repeated calls from initialize, onAttachedToWindow
     * and switchMode don't stack subscribers. The Disposables live on currentSlot, so a mode
     * change must dispose them before currentSlot moves, as switchMode does.
     */
    private void subscribeEvents(String... from) {
        if (currentSlot == null) {
            AdLog.d("CCCNativeMulti", logTag + " set mode error");
            return;
        }

        if (currentSlot.loadSubscription == null || currentSlot.loadSubscription.isDisposed()) {
            NativeViewMulti self = this;
            // Subscribe to the event
            currentSlot.loadSubscription = RxBus.getDefault().toObservable(AdSlotEvent.class)
                    .filter(e->self.passesPredicate(e))
                    .observeOn(AndroidSchedulers.mainThread())
                    .distinctUntilChanged()
                    .filter(e->self.isLoadEventForSlot(e))
                    .subscribe((AdSlotEvent e)->self.onLoadEvent(e),
                            (Throwable t)->logLoadError(t));
        }

        if (currentSlot.resetSubscription == null || currentSlot.resetSubscription.isDisposed()) {
            NativeViewMulti self = this;
            // Subscribe to the event
            currentSlot.resetSubscription = RxBus.getDefault().toObservable(Identifier.class).compose(SchedulerTransformers.ioToMain())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(id->self.isResetEventForSlot(id))
                    .subscribe((Identifier id)->self.onResetEvent(id),
                            (Throwable t)->logResetError(t));
        }

        if (currentSlot.closedSubscription == null || currentSlot.closedSubscription.isDisposed()) {
            NativeViewMulti self = this;
            // Subscribe to the event
            currentSlot.closedSubscription = RxBus.getDefault().toObservable(Label.class).compose(SchedulerTransformers.ioToMain())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(label->self.isClosedEventForSlot(label))
                    .subscribe((Label label)->self.onClosedEvent(label),
                            (Throwable t)->logClosedError(t));
        }
    }

    /**
     * Hooks fired from bus events and from the first display; those paths run on the main thread
     * through observeOn.
     */
    public interface Callback {
        void onAdShown();
        void onAdReset();
        void onAdFailed();
        void onAdClosed();
    }

    public NativeViewMulti(Context context) {
        this(context, null);
    }

    /**
     * Asks the manager for an existing worker by the slot's ids without storing it in the slot.
     * Returns null for an unmapped mode.
     */
    private NativeAdWorker peekAdForMode(@ModeFlag Integer mode) {
        AdSlot slot = slotForMode(mode);
        if (slot != null) {
            return NativeAdManagerMulti.getInstance().getAdByKey(slot.slotId, slot.admobId);
        }
        return null;
    }

    /**
     * Both actions go to the current worker, which getCurrentAd creates if needed; results come
     * back as AdSlotEvent posts, not as return values.
     */
    public void requestAd() {
        getCurrentAd().forcePreload();
    }

    public void fetchAdNow() {
        getCurrentAd().forceLoad();
    }

    /**
     * Changes only the current slot's ids. A worker the slot already holds is returned as is by
     * getCurrentAd, so the new ids affect event matching at once but the worker only once the
     * slot's worker is cleared.
     */
    public void setSlotIds(String slotId, String defaultAdmobId) {
        this.currentSlot.slotId = slotId;
        this.currentSlot.admobId = defaultAdmobId;
    }

    /**
     * Prefers a secondary worker with no impression yet, then an unimpressed primary one, and
     * falls back to MODE_TWO. Example: secondary impressed and primary fresh gives MODE_ZERO; no
     * workers at all gives MODE_TWO.
     */
    private int pickDefaultMode() {
            NativeAdWorker secondaryWorker = peekAdForMode(ModeFlag.MODE_TWO);
            NativeAdWorker primaryWorker = peekAdForMode(ModeFlag.MODE_ZERO);

            if (secondaryWorker != null && !secondaryWorker.isImpressed()) {
                return ModeFlag.MODE_TWO;
            } else if (primaryWorker != null && !primaryWorker.isImpressed()) {
                return ModeFlag.MODE_ZERO;
            } else {
              return ModeFlag.MODE_TWO;
            }
    }

    /**
     * Drops the outgoing slot's worker reference so a later getCurrentAd on that slot looks it up
     * again and reapplies reloadAllowed.
     */
    private void setCurrentModel(@ModeFlag Integer mode) {
        if (currentSlot != null) {
            currentSlot.worker = null;
        }

        this.currentMode = mode;
        this.currentSlot = slotForMode(mode);
    }

    /**
     * The manager is keyed by this view's identity-based hashCode. Only workers that already exist
     * on either slot are told whether to post events on load.
     */
    private void setViewAttachedStatus(boolean attached) {
        NativeAdManagerMulti.getInstance().setLoadingState(hashCode(), attached);

        if (primarySlot != null && primarySlot.worker != null) {
            primarySlot.worker.setSendEventOnLoad(attached);
        }
        if (secondarySlot != null && secondarySlot.worker != null) {
            secondarySlot.worker.setSendEventOnLoad(attached);
        }
    }

    /**
     * Order matters: the mode sets currentSlot, which subscribeEvents, the loadOnInit flag and
     * addLayoutListeners all read.
     */
    private void initialize(Context context) {
        setCurrentModel(pickDefaultMode());
        subscribeEvents("init");
        if (currentSlot.loadOnInit) {
            loadAdsImmediately();
        }
        addLayoutListeners();
    }

    /**
     * A positive throttle attribute is in seconds and scaled: 30 gives 30000 ms. Otherwise a
     * positive global throttle is used unscaled, else the raw value stays (0 or -1). For timeout,
     * any value other than -1 is scaled, including 0 and negatives (-2 gives -2000); only -1 falls
     * back to a positive global timeout.
     */
    private void readSlotConfig(AdSlot out, TypedArray a) {
        out.layoutResId = a.getResourceId(AdResources.BannerStyleable.layoutId, -1);

        long throttleWindow = a.getInt(AdResources.BannerStyleable.throttle, -1);
        out.throttleMs = throttleWindow;
        if (throttleWindow > 0) {
            out.throttleMs = throttleWindow * 1000;
        } else {
            if (AdSdkManager.requestLimiter != null) {
                long globalThrottle = AdSdkManager.requestLimiter.getThrottle();
                if (globalThrottle > 0) {
                    out.throttleMs = globalThrottle;
                }
            }
        }

        long timeout = a.getInt(AdResources.BannerStyleable.timeout, -1);
        out.timeoutMs = timeout;
        if (timeout != -1) {
            out.timeoutMs = timeout * 1000;
        } else {
            if (AdSdkManager.requestLimiter != null) {
                long globalTimeout = AdSdkManager.requestLimiter.getTimeout();
                if (globalTimeout > 0) {
                    out.timeoutMs = globalTimeout;
                }
            }
        }

        out.loadOnInit = a.getBoolean(AdResources.BannerStyleable.loadOnInit, true);

        out.autoRefresh = a.getBoolean(AdResources.BannerStyleable.autoRefresh, true);

        out.mediaEnabled = a.getBoolean(AdResources.BannerStyleable.mediaEnabled, false);

        out.fillParent = a.getBoolean(AdResources.BannerStyleable.fillParent, false);

        out.containerViewId = a.getResourceId(AdResources.BannerStyleable.containerViewId, -1);

        out.reloadAllowed = a.getBoolean(AdResources.BannerStyleable.reloadAllowed, true);

        out.entrance = a.getString(AdResources.BannerStyleable.entrance);

        out.listenLayout = a.getBoolean(AdResources.BannerStyleable.listenLayout, true);
    }

    /**
     * entrance is read twice: into each slot by readSlotConfig and into showEntrance here. The
     * TypedArray is recycled once both slots are filled and must not be used afterwards.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, AdResources.BannerStyleable.nativeView);
        initSlots(a);

        showEntrance = a.getString(AdResources.BannerStyleable.entrance);

        a.recycle();
    }

    public NativeViewMulti(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before initialize because the starting mode and subscriptions need
     * both slots.
     */
    public NativeViewMulti(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initialize(context);
    }

    private boolean shouldFetchTick(Long tick) throws Exception {
        return shouldFetch();
    }

    /**
     * Clearing shownValue before the forced load lets the next display record its own value; the
     * new ad arrives later as a load event.
     */
    private void onTimerTick(Long tick) throws Exception {
        currentSlot.shownValue = null;
        fetchAdNow();
    }

    private static void ignoreTimerError(Throwable error) throws Exception {
    }


    /**
     * The first tick comes timeoutMs + 5000 ms after start, then every timeoutMs + 10000 ms, on
     * the main thread: timeoutMs 30000 gives 35 s, then every 40 s. The field is overwritten
     * without disposing the old timer, so both callers first check that none is running.
     */
    private void startTimer() {
        NativeViewMulti self = this;
        long interval = currentSlot.timeoutMs;

        currentSlot.timerSubscription = Observable.interval(interval + 5000,
                interval + 10000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(tick-> self.shouldFetchTick(tick))
                .subscribe((Long tick)->self.onTimerTick(tick), (Throwable t) -> ignoreTimerError(t));
    }

    /**
     * Looks at the parent, then the context, then the Activity found by unwrapping the context;
     * null when none is a LifecycleOwner.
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
     * Registers this view for onStart, onResume, onPause and onStop; exceptions are printed, not
     * thrown.
     */
    private void registerLifecycle() {
        try {
            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    private void unregisterLifecycle() {
        try {
            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Does nothing when the mode is unchanged. The old slot's subscriptions and timer are dropped
     * and its cache key unregistered before currentSlot moves; the new slot's key is registered,
     * events subscribed and its worker refreshed (the second argument is true only with a layout).
     * A timer that was running with autoRefresh off is restarted through startTimerIfNeeded, which
     * ignores autoRefresh; otherwise resumeTimerIfNeeded applies its autoRefresh rule.
     */
    private void switchMode(@ModeFlag Integer mode) {
        if (currentMode == null || (mode.intValue() != currentMode.intValue())) {
            disposeSubscriptions();
            boolean hasTimer = isTimerActive();

            stopTimer();
            // getCurrentAd() runs before currentSlot.worker is read as the argument, so the worker
            // field is filled before getCacheKey is called on it.
            getCurrentAd().getCacheStore().unregister(currentSlot.worker.getCacheKey());
            setCurrentModel(mode);
            getCurrentAd().getCacheStore().register(currentSlot.worker.getCacheKey());

            subscribeEvents("switchMode");
            getCurrentAd().refreshAd(true, currentSlot.layoutResId != -1);

            if (hasTimer) {
                startTimerIfNeeded();
            } else {
                resumeTimerIfNeeded();
            }
        }
    }

    /**
     * Touches only the current slot's Disposables; the timer is left to stopTimer.
     */
    private void disposeSubscriptions() {
        if (currentSlot.loadSubscription != null && !currentSlot.loadSubscription.isDisposed()) {
            currentSlot.loadSubscription.dispose();
        }

        if (currentSlot.resetSubscription != null && !currentSlot.resetSubscription.isDisposed()) {
            currentSlot.resetSubscription.dispose();
        }

        if (currentSlot.closedSubscription != null && !currentSlot.closedSubscription.isDisposed()) {
            currentSlot.closedSubscription.dispose();
        }

        if (currentSlot.initSubscription != null && !currentSlot.initSubscription.isDisposed()) {
            currentSlot.initSubscription.dispose();
        }
    }

    /**
     * Reports a running timer only when autoRefresh is off; with autoRefresh on it returns false
     * even while the timer runs.
     */
    private boolean isTimerActive() {
        if (currentSlot == null) {
            return false;
        }
        return !currentSlot.autoRefresh ? currentSlot.timerSubscription != null && !currentSlot.timerSubscription.isDisposed() : false;
    }

    /**
     * Like getOrCreateAd, but the mode comes from resolveMode on the slot's own ids, so ids that
     * match neither slot are created as MODE_ZERO. reloadAllowed is applied on every call,
     * including when the cached worker is returned.
     */
    protected final NativeAdWorker getCurrentAd() {
        if (currentSlot.worker != null) {
            currentSlot.worker.setReloadAllowed(currentSlot.reloadAllowed);

            return currentSlot.worker;
        }
        RateLimiter<String> limiter = null;
        if (currentSlot.timeoutMs >= 0) {
            limiter = new RateLimiter<>(currentSlot.throttleMs, currentSlot.timeoutMs, TimeUnit.MILLISECONDS);
        }
        if (currentSlot.slotId == null && currentSlot.admobId == null) {
            throw new IllegalArgumentException("native multi init failed, reason: slotId, admobId all null");
        }
        int mode = resolveMode(currentSlot.slotId, currentSlot.admobId);
        currentSlot.worker = NativeAdManagerMulti.getInstance().createOrUpdateAd(currentSlot.slotId, currentSlot.admobId, limiter, mode);
        currentSlot.worker.setReloadAllowed(currentSlot.reloadAllowed);
        return currentSlot.worker;
    }

    private void doNothing() {
    }


    /**
     * Timer gate. When a Lifecycle is found it must be at least RESUMED; network availability is
     * checked only when none is found. The worker's own timer rule, on-screen position and the
     * manager's active-ads flag must all pass, and any exception counts as false.
     */
    private boolean shouldFetch() {
        try {
            // make sure the view is attached to window
            if (!ViewCompat.isAttachedToWindow(this)) {
                return false;
            }
            if (getContext() == null) {
                return false;
            }
            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return false;
                }
            } else {
                if (!NetworkUtil.isNetworkAvailable(getContext())) {
                    return false;
                }
            }
            if (!getCurrentAd().shouldFetchByTimer()) {
                AdLog.i("CCCNativeMulti", logTag + " shouldFetch: timerShouldFetch false");
                return false;
            }
            if (!isShownOnScreen()) {
                AdLog.i("CCCNativeMulti", logTag + " shouldFetch: checkIfShownInScreen false");
                return false;
            }

           return NativeAdManagerMulti.getInstance().hasActiveAds();
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * Only the first display per view, not per slot, fires onAdShown and removes the configured
     * container. Every display posts a NamedFlag with the slot id, shownValue and the firstShow
     * value before it is cleared.
     */
    @CallSuper
    protected void onAdDisplayed(View view, Object ad) {
        if (currentSlot == null) {
            return;
        }
        // only on the first display
        if (firstShow) {
            if (callback != null) {
                callback.onAdShown();
            }

            if (currentSlot.containerViewId != -1) {
                removeAdViewFromParent();
            }
        }

        RxBus.getDefault().post(NamedFlag.of(currentSlot.slotId, currentSlot.shownValue, firstShow));
        firstShow = false;
    }

    /**
     * If the current view is attached, the new one replaces it and is bound at once when an ad is
     * loaded; otherwise it is only stored. getAdmobView still replaces a stored view whose context
     * differs from the manager's.
     */
    @Deprecated
    public void setAdmobView(AdmobView admobView) {
        try {
            if (currentSlot.admobView != null && currentSlot.admobView.getParent() != null) {
                removeAllViews();
                currentSlot.admobView = admobView;
                if (getAdmobAd() != null) {
                    addView(currentSlot.admobView);
                    currentSlot.admobView.bindAd(getAdmobAd(), currentSlot.mediaEnabled);
                }
            } else {
                currentSlot.admobView = admobView;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Destroys the ad shown before, so showAdmobAd calls it before storing the new one.
     */
    private void destroyAdmobAd() {
        Object ad = currentSlot.admobAd;
        if (ad instanceof NativeAd) {
            ((NativeAd) ad).destroy();
        }
    }

    /**
     * The value goes to setBackgroundResource, so it must be a resource id. getAdmobView may
     * create the view first.
     */
    public void setNativeButtonColor(int color) {
        try {
            if (getAdmobView() != null) {
                getAdmobView().findViewById(AdResources.Ids.nativeButton).setBackgroundResource(color);
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    public void setPredicate(Predicate2 predicate) {
        if (primarySlot != null) {
            primarySlot.predicate = predicate;
        }
        if (secondarySlot != null) {
            secondarySlot.predicate = predicate;
        }
    }

    /**
     * Through refreshEntrance, both slots' workers are created if missing, not only the current
     * one's.
     */
    public void setShowEntrance(String entrance) {
        try {
            showEntrance = entrance;
            refreshEntrance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshEntrance() {
        NativeAdWorker secondaryWorker = getOrCreateAd(ModeFlag.MODE_TWO);
        NativeAdWorker primaryWorker = getOrCreateAd(ModeFlag.MODE_ZERO);

        if (secondaryWorker != null) {
            secondaryWorker.setEntrance(showEntrance);
        }
        if (primaryWorker != null) {
            primaryWorker.setEntrance(showEntrance);
        }
    }

    /**
     * Searches the parent's subtree for the configured container id and removes that view from the
     * parent.
     */
    private void removeAdViewFromParent() {
        try {
            if (getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup)  getParent();

                View adContainer = parent.findViewById(currentSlot.containerViewId);
                if (adContainer != null) {
                    parent.removeView(adContainer);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts on the current slot only and leaves the timer running.
     */
    public void releaseAdmobView() {
        if (currentSlot.admobView != null) {
            currentSlot.admobView.destroy();
        }
        removeAllViews();
        disposeSubscriptions();
    }

    /**
     * Unlike resumeTimerIfNeeded, it ignores autoRefresh and needs only a positive timeoutMs.
     */
    public void startTimerIfNeeded() {
        if (currentSlot == null) {
            return;
        }
        if (currentSlot.timerSubscription != null && !currentSlot.timerSubscription.isDisposed()) {
            return;
        }
        if (currentSlot.timeoutMs > 0) {
            startTimer();
        }
    }

    public void loadAds() {
        loadAdsInternal(false);
    }

    private void loadAdsImmediately() {
        loadAdsInternal(true);
    }

    /**
     * With no workers, both are created and refreshed, secondary first. Otherwise a secondary with
     * a loaded, unimpressed ad is refreshed alone; failing that, such a primary alone. In the
     * remaining case both are refreshed, creating the missing one.
     */
    public void loadAdsInternal(boolean immediately) {
        NativeAdWorker secondaryWorker = peekAdForMode(ModeFlag.MODE_TWO);
        NativeAdWorker primaryWorker = peekAdForMode(ModeFlag.MODE_ZERO);

        if (secondaryWorker == null && primaryWorker == null) {
            secondaryWorker = getOrCreateAd(ModeFlag.MODE_TWO);
            if (secondaryWorker != null) {
                secondaryWorker.refreshAd(immediately, true);
            }

            primaryWorker = getOrCreateAd(ModeFlag.MODE_ZERO);
            if (primaryWorker != null) {
                primaryWorker.refreshAd(immediately, true);
            }
        } else if (secondaryWorker != null && secondaryWorker.getAd() != null && !secondaryWorker.isImpressed()) {
            secondaryWorker.refreshAd(immediately, true);
        } else if (primaryWorker != null && primaryWorker.getAd() != null && !primaryWorker.isImpressed()) {
            primaryWorker.refreshAd(immediately, true);
        } else {
            if (secondaryWorker == null) {
                secondaryWorker = getOrCreateAd(ModeFlag.MODE_TWO);
                if (secondaryWorker != null) {
                    secondaryWorker.refreshAd(immediately, true);
                }

                // primaryWorker can't be null here: the first branch handled both being null, so a
                // null secondary means the primary exists.
                primaryWorker.refreshAd(immediately, true);
            } else {
                secondaryWorker.refreshAd(immediately, true);

                primaryWorker = getOrCreateAd(ModeFlag.MODE_ZERO);
                if (primaryWorker != null) {
                    primaryWorker.refreshAd(immediately, true);
                }
            }
        }
    }


    /**
     * Rebuilds the children on each call, sizing the view by fillParent. Only an ad object
     * different from the stored one counts as a new display: the old ad is destroyed, shownValue
     * becomes the ad unit id and onAdDisplayed fires, so rebinding the same ad posts nothing.
     * Exceptions also go to Crashlytics.
     */
    private void showAdmobAd(int adEvent) {
        try {
            NativeAd admobAd = getAdmobAd();
            if (admobAd != null) {
                removeAllViews();

                AdmobView admobView = getAdmobView();
                currentSlot.lastEventCode = adEvent; // keep adEvent
                if (admobView != null) {
                    if (currentSlot.fillParent) {
                        addView(admobView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    } else {
                        addView(admobView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    }
                    admobView.bindAd(admobAd, currentSlot.mediaEnabled);
                if (currentSlot.admobAd != admobAd) {
                    destroyAdmobAd();
                    currentSlot.admobAd = admobAd;
                    currentSlot.shownValue = currentSlot.admobId;
                    onAdDisplayed(admobView, admobAd);
                }
                }
            }
        } catch(Exception exception) {
            exception.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Goes through getCurrentAd, so calling it can create the current worker.
     */
    public NativeAd getAdmobAd() {
        if (getCurrentAd() == null) {
            return null;
        }
        NativeAd ad = getCurrentAd().getAd();
        return ad;
    }

    /**
     * Identity-based, matching the default equals, and used as this view's key in the manager's
     * loading state.
     */
    @Override
    public int hashCode() {
        return ObjectsCompat.hash(System.identityHashCode(this));
    }

    public void stopTimer() {
        if (currentSlot == null) {
            return;
        }
        if (currentSlot.timerSubscription != null && !currentSlot.timerSubscription.isDisposed()) {
            currentSlot.timerSubscription.dispose();
        }
    }

    public boolean canShowAdmob(boolean forFlow) {
        // Returns false when AdSdkManager.isAdsRemoved() is true; any other outcome requires a
        // fill-parent slot with an unimpressed worker and a loaded ad.
        if (AdSdkManager.isAdsRemoved()) {
            return false;
        }
        if (currentSlot == null) {
            return false;
        }
        if (!currentSlot.fillParent) {
            return false;
        }
        if (currentSlot.worker == null) {
            return false;
        }
        if (currentSlot.worker.isImpressed()) {
            return false;
        }
        // forFlow adds InterstitialAdManager2's check; the worker field must already be set, as
        // this reads it directly instead of calling getCurrentAd.
        if (forFlow && !InterstitialAdManager2.getInstance().canShow()) {
            return false;
        }
        return getAdmobAd() != null ? true : false;
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears; null if the chain ends without one.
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
     * Creates a view when none exists and layoutResId is not 0, or when the stored view's context
     * differs from the manager's. The new view is always built with the manager's context.
     */
    private AdmobView getAdmobView() {
        if ((currentSlot.admobView == null) && (currentSlot.layoutResId != 0) ||
                (currentSlot.admobView != null && currentSlot.admobView.getContext() != NativeAdManagerMulti.getInstance().getContext())) {
            currentSlot.admobView = new AdmobView(NativeAdManagerMulti.getInstance().getContext(), currentSlot.layoutResId);
        }
        return currentSlot.admobView;
    }

    /**
     * Whether the next ad display is the first one.
     */
    public boolean firstShow = true;

    /**
     * Goes through getCurrentAd, so it may create the worker before asking it.
     */
    public final boolean hasLoadedAd() {
        NativeAdWorker ad = getCurrentAd();
        if (ad == null) {
            return false;
        }
        return ad.hasAd();
    }

    /**
     * Listeners are added at init and on each attach, and removed on detach. Each layout or scroll pass reports
     * visibility to the current worker's cache store.
     */
    private void addLayoutListeners() {
        // The listeners call getCurrentAd on each pass, so they follow the current slot after a
        // mode switch without being re-added. They are kept in fields so removeLayoutListeners can
        // detach them.
        if (currentSlot.listenLayout) {
            ViewTreeObserver viewTreeObserver = getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (isShownOnScreen()) {
                        getCurrentAd().getCacheStore().onShown();
                    } else {
                        getCurrentAd().getCacheStore().onHidden();
                    }
                }
            });
            viewTreeObserver.addOnScrollChangedListener(scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (isShownOnScreen()) {
                        getCurrentAd().getCacheStore().onShown();
                    } else {
                        getCurrentAd().getCacheStore().onHidden();
                    }
                }
            });
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * Removes whatever the fields hold from the current observer; the fields are not cleared.
     */
    private void removeLayoutListeners() {
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        if (layoutListener != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
        }
        if (scrollListener != null) {
            viewTreeObserver.removeOnScrollChangedListener(scrollListener);
        }
    }

    /**
     * Listeners are removed before being added so the ones added at construction aren't doubled.
     * Subscriptions dropped on detach are restored, the timer resumes under autoRefresh, and the
     * cache store is told the view is shown.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeLayoutListeners();
        addLayoutListeners();
        subscribeEvents("onAttachedToWindow");

        resumeTimerIfNeeded();
        registerLifecycle();
        setViewAttachedStatus(true);
        refreshEntrance();

        getCurrentAd().getCacheStore().onShown();
    }


    /**
     * Stops timer and subscriptions before super. The cache store is marked hidden only when the
     * manager reports no active ads.
     */
    @Override
    protected void onDetachedFromWindow() {
        removeLayoutListeners();
        stopTimer();
        disposeSubscriptions();
        // Important: Always unregister LifecycleObserver.
        unregisterLifecycle();
        setViewAttachedStatus(false);

        if (!NativeAdManagerMulti.getInstance().hasActiveAds()) {
            getCurrentAd().getCacheStore().onHidden();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Starts the timer only with autoRefresh on and a positive timeoutMs, and only when none is
     * running.
     */
    private void resumeTimerIfNeeded() {
        if (currentSlot == null) {
            return;
        }

        if (currentSlot.timerSubscription != null && !currentSlot.timerSubscription.isDisposed()) {
            return;
        }
        if (currentSlot.autoRefresh && currentSlot.timeoutMs > 0) {
            startTimer();
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner lifecycleOwner) {
        resumeTimerIfNeeded();
        if (NativeAdManagerMulti.getInstance().hasActiveAds()) {
            getCurrentAd().getCacheStore().onShown();
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner lifecycleOwner) {
        getCurrentAd().getCacheStore().onShown();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner lifecycleOwner) {
        // Releases the view only when the Activity is finishing; a plain pause keeps it.
        if (getActivity() != null && getActivity().isFinishing()) {
            releaseAdmobView();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner lifecycleOwner) {
        // Stopping leaves subscriptions in place; onStart resumes the timer under the same
        // autoRefresh rule.
        stopTimer();
        getCurrentAd().getCacheStore().onHidden();
    }

    /**
     * Checks only vertical overlap of the view's screen position with the root's drawing rect.
     * Example: rect 0..2000, view at y 1990 with height 100 gives 1990 <= 2000 and 2090 >= 0, so
     * true with 10 px showing.
     */
    public boolean isShownOnScreen() {
        try {
            if (View.VISIBLE != this.getVisibility()) {
                return false;
            }
            Rect rect = new Rect();
            this.getRootView().getDrawingRect(rect);
            int location[] = new int[2];
            this.getLocationOnScreen(location);
            int viewHeight = this.getHeight();
            return location[1] <= rect.bottom && location[1] + viewHeight >= rect.top;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
