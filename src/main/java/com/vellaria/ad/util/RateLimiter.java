/*
 * Holds a per-key expiry time and a shared pause state, so native ads can be reloaded once their
 * time is up but stop aging while their view is hidden. Pausing freezes the clock that now(key)
 * reports for attached keys at hiddenSince. onShown then pushes every attached expiry forward by
 * the paused length, so each keeps the time it had left before the pause. Detached keys run on
 * real time throughout, and register and unregister shift a key's expiry when it moves between the
 * two clocks during a pause.
 */
package com.vellaria.ad.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Reload timer store for native ads, one entry per cache key. setExpiry starts a key's expiry
 * when an ad loads; isValid is true once it has run out (or the key holds nothing), which is when
 * a reload may replace the ad. After an impression (markUsed) the ad is kept for the throttle
 * window, then counts as run out.
 * <p>
 * The two lengths are given as (throttle, timeout) in one unit: the throttle is the shortest time
 * a shown ad is kept, the timeout is the default expiry and the refresh period read by the views.
 * <p>
 * While the ad view is off screen (onHidden until onShown) the store's clock is paused for its
 * keys, so an ad nobody sees does not age. unregister takes a key off the paused clock (its view
 * no longer shows it); register puts it back.
 */
public class RateLimiter<T> {
    private long throttleMillis;
    private long timeoutMillis;
    private final Map<T, Long> expiries = new HashMap<>();
    /**
     * Membership decides which clock now(key) uses and whether onShown shifts the key.
     */
    private final Set<T> detached = new HashSet<>();
    /** Time the store went off screen; 0 while shown. */
    private long hiddenSince = 0;

    public RateLimiter(long throttle, long timeout, TimeUnit unit) {
        this.throttleMillis = unit.toMillis(throttle);
        this.timeoutMillis = unit.toMillis(timeout);
    }

    private static long realNow() {
        return System.currentTimeMillis();
    }

    // The clock a key runs on: frozen at hiddenSince while hidden, unless the key is detached.
    private long now(T key) {
        // A hiddenSince of 0 marks the shown state; any real pause time is far above 0.
        if (hiddenSince > 0 && !detached.contains(key)) {
            return hiddenSince;
        }
        return realNow();
    }

    public long getThrottle() {
        return throttleMillis;
    }

    public long getTimeout() {
        return timeoutMillis;
    }

    public long getDefaultInterval() {
        return timeoutMillis;
    }

    /**
     * True when the key holds no running expiry: never set, cleared, or run out.
     */
    public synchronized boolean isValid(T key) {
        Long end = expiries.get(key);
        return end == null || now(key) >= end;
    }

    public synchronized void setExpiry(T key, long durationMillis) {
        expiries.put(key, now(key) + durationMillis);
    }

    /**
     * The ad was shown: it is kept for the throttle window from now and then runs out, unless its
     * expiry ends earlier.
     */
    public synchronized void markUsed(T key) {
        // Example: throttle 10 s and an expiry 60 s away give an expiry 10 s from now; an expiry
        // only 4 s away is left alone. Math.max keeps a negative throttle from moving the end into
        // the past.
        long keepUntil = now(key) + Math.max(throttleMillis, 0);
        Long end = expiries.get(key);
        if (end == null || end > keepUntil) {
            expiries.put(key, keepUntil);
        }
    }

    public synchronized void clear(T key) {
        expiries.remove(key);
    }

    public synchronized void register(T key) {
        if (detached.remove(key) && hiddenSince > 0) {
            // From now on the key runs on the paused clock; keep its remaining time.
            shift(key, hiddenSince - realNow());
        }
    }

    public synchronized void unregister(T key) {
        if (key == null || detached.contains(key)) {
            return;
        }
        if (hiddenSince > 0) {
            // The key leaves the paused clock; the paused time does not count against it.
            shift(key, realNow() - hiddenSince);
        }
        detached.add(key);
    }

    public synchronized void onShown() {
        // onShown while already shown, like onHidden while already hidden, changes nothing, so
        // repeated visibility callbacks never shift expiries twice.
        if (hiddenSince == 0) {
            return;
        }
        long pausedFor = realNow() - hiddenSince;
        for (T key : expiries.keySet()) {
            if (!detached.contains(key)) {
                shift(key, pausedFor);
            }
        }
        hiddenSince = 0;
    }

    public synchronized void onHidden() {
        if (hiddenSince == 0) {
            hiddenSince = realNow();
        }
    }

    private void shift(T key, long delta) {
        Long end = expiries.get(key);
        if (end != null) {
            expiries.put(key, end + delta);
        }
    }

    /**
     * Keeps this store's entries and uses the other store's lengths where this one has none
     * (0 or less). Returns this store.
     */
    public RateLimiter<T> withFallback(RateLimiter<T> fallback) {
        if (fallback == null || fallback == this) {
            return this;
        }
        synchronized (this) {
            if (throttleMillis <= 0) {
                throttleMillis = fallback.getThrottle();
            }
            if (timeoutMillis <= 0) {
                timeoutMillis = fallback.getTimeout();
            }
        }
        return this;
    }

    /**
     * Same lengths and entries, with its own clock state.
     */
    @Override
    public synchronized RateLimiter<T> clone() {
        RateLimiter<T> copy = new RateLimiter<>(throttleMillis, timeoutMillis, TimeUnit.MILLISECONDS);
        copy.expiries.putAll(expiries);
        copy.detached.addAll(detached);
        copy.hiddenSince = hiddenSince;
        return copy;
    }
}
