/*
 * Keeps one start time per key and reports whether a fixed interval has passed since it; stamping
 * a key again restarts its interval.
 */
package com.vellaria.ad.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Remembers when each key was stamped. A key expires once the interval has passed since its
 * stamp; a key never stamped has not started an interval and is not expired.
 */
public class ExpiringCache<T> {
    private final long intervalMillis;
    private final Map<T, Long> stamps = new HashMap<>();

    public ExpiringCache(long interval, TimeUnit unit) {
        this.intervalMillis = unit.toMillis(interval);
    }

    public synchronized void put(T key) {
        stamps.put(key, System.currentTimeMillis());
    }

    public synchronized boolean isExpired(T key) {
        Long stamp = stamps.get(key);
        // Example: with a 60 s interval, a key stamped at 1000 is expired from 61000 on; the check
        // is inclusive.
        return stamp != null && System.currentTimeMillis() - stamp >= intervalMillis;
    }
}
