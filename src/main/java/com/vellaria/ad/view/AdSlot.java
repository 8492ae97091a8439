/*
 * A plain holder with package-private fields and no methods, so every rule about when a field is
 * set, read or cleared lives in the code that uses it. The fields fall into three groups: identity
 * (slotId, admobId), settings fixed from the view's attributes (layout, container, flags,
 * entrance, throttleMs, timeoutMs), and live state (worker, view, ad, shownValue, lastEventCode,
 * predicate and one Disposable per kind of subscription).
 */
package com.vellaria.ad.view;

import com.google.android.gms.ads.nativead.NativeAd;
import com.vellaria.ad.manager.NativeAdWorker;

import io.reactivex.disposables.Disposable;

/**
 * One slot (mode) of a NativeViewMulti: its ids, the settings read from the view's attributes,
 * its worker and shown ad, and the subscriptions that belong to it.
 */
class AdSlot {
    String slotId;
    String admobId;
    NativeAdWorker worker;
    AdmobView admobView;
    NativeAd admobAd;

    int layoutResId;
    int containerViewId;
    boolean fillParent;
    boolean autoRefresh;
    boolean mediaEnabled;
    boolean loadOnInit;
    boolean reloadAllowed;
    boolean listenLayout;
    String entrance;
    /** Milliseconds. */
    long throttleMs;
    /** Milliseconds; below 0 means no limiter and no refresh timer. */
    long timeoutMs;

    /** The unit id of the ad last shown, cleared when a reset or refresh drops it. */
    String shownValue;
    int lastEventCode;
    NativeViewMulti.Predicate2 predicate;

    Disposable loadSubscription;
    Disposable resetSubscription;
    Disposable closedSubscription;
    Disposable initSubscription;
    Disposable timerSubscription;
}
