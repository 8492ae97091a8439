/*
 * Tracks, per key, the time a hold ends, and reports a key as free (contains true) once that time
 * is reached. put, clear and markImpressed write the end time; contains is the only read of it,
 * and every access to the map is synchronized on the instance. The three constructor counters only
 * feed hasFlag, while count tracks the number of clear calls. clone and merge let a new
 * configuration replace an old one without losing running holds.
 */
package com.vellaria.ad.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Per-key time windows. put or clear starts a window for a key; while it runs the key is held,
 * and contains reports false. contains is true once the window is over, when the key was never
 * put or was removed, and always while the cache is disabled. The ad managers read it that way:
 * a fresh native ad keeps its slot held, and the interstitial interval blocks showing until the
 * window of its key has passed.
 */
public class Cache<T> {
    /**
     * Not final: setTimeoutMillis and merge change it, so windows started later use the new
     * length.
     */
    private long durationMillis;
    private boolean enabled;
    private final int[] counters;
    /**
     * Maps each key to the epoch-millisecond time its window ends; an entry is dropped only by
     * remove, never when its window runs out.
     */
    private final Map<T, Long> windowEnds = new HashMap<>();
    private int shownCount = 0;

    public Cache(long duration, TimeUnit unit) {
        this(duration, unit, true);
    }

    public Cache(long duration, TimeUnit unit, boolean enabled) {
        this(duration, unit, enabled, 0, 0, 0);
    }

    /**
     * The three counters are kept as given; a cache made with any non-zero counter carries the
     * count flag read by hasFlag.
     */
    public Cache(long duration, TimeUnit unit, boolean enabled, int counter1, int counter2, int counter3) {
        this.durationMillis = unit.toMillis(duration);
        this.enabled = enabled;
        this.counters = new int[]{counter1, counter2, counter3};
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    /**
     * True when no window runs for the key: never put, removed, over, or the cache is disabled.
     */
    public synchronized boolean contains(T key) {
        if (!enabled) {
            return true;
        }
        Long end = windowEnds.get(key);
        // A window ending at time T is over at T itself; e.g. a put at 1000 with 500 ms holds the
        // key through 1499 and frees it at 1500.
        return end == null || now() >= end;
    }

    /**
     * Starts a window of timeMillis for the key. A value of 0 or less uses the cache duration, so
     * put(key, -1000) holds the key for the configured interval.
     */
    public synchronized void put(T key, long timeMillis) {
        // Example: with a 30 s duration, put(key, 5000) frees the key 5 s from now, while put(key,
        // 0) frees it 30 s from now.
        long length = timeMillis > 0 ? timeMillis : durationMillis;
        windowEnds.put(key, now() + length);
    }

    public synchronized void remove(T key) {
        windowEnds.remove(key);
    }

    /**
     * Restarts the key's window with the cache duration and counts one show. The managers call it
     * on every full-screen show, which replaces any shorter block put after a failed show.
     */
    public synchronized void clear(T key) {
        windowEnds.put(key, now() + durationMillis);
        // Counted on this instance only; clone copies the count, but merge leaves it unchanged.
        shownCount++;
    }

    /**
     * Number of shows recorded through clear.
     */
    public synchronized int count() {
        return shownCount;
    }

    public boolean hasFlag() {
        return counters[0] > 0 || counters[1] > 0 || counters[2] > 0;
    }

    /**
     * An impressed entry is no longer fresh: its window ends now.
     */
    public synchronized void markImpressed(T key) {
        if (windowEnds.containsKey(key)) {
            // Setting the end to now frees the key at once; a key with no entry stays absent
            // instead of gaining one.
            windowEnds.put(key, now());
        }
    }

    public synchronized long getDuration() {
        return durationMillis;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Changes the length of later windows; running windows keep their end.
     */
    public synchronized void setTimeoutMillis(long timeoutMillis) {
        this.durationMillis = timeoutMillis;
    }

    /**
     * Same settings and entries; later changes to either copy do not reach the other.
     */
    @Override
    public synchronized Cache<T> clone() {
        Cache<T> copy = new Cache<>(durationMillis, TimeUnit.MILLISECONDS, enabled, counters[0], counters[1], counters[2]);
        copy.windowEnds.putAll(windowEnds);
        copy.shownCount = shownCount;
        return copy;
    }

    /**
     * Takes the settings of the other cache (the newer strategy) and keeps this cache's entries,
     * adding the other's entries for keys this one does not hold. Returns this cache.
     */
    public Cache<T> merge(Cache<T> other) {
        if (other == null || other == this) {
            return this;
        }
        Map<T, Long> otherEnds;
        long otherDuration;
        boolean otherEnabled;
        synchronized (other) {
            // The other cache's state is copied under its own lock and then applied under this
            // lock, so the two locks are never held together.
            otherEnds = new HashMap<>(other.windowEnds);
            otherDuration = other.durationMillis;
            otherEnabled = other.enabled;
        }
        synchronized (this) {
            durationMillis = otherDuration;
            enabled = otherEnabled;
            for (Map.Entry<T, Long> entry : otherEnds.entrySet()) {
                // Existing entries win: a key this cache already holds keeps its end time even
                // when the other cache has a different one.
                if (!windowEnds.containsKey(entry.getKey())) {
                    windowEnds.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return this;
    }
}
