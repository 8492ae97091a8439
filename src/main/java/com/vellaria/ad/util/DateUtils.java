/*
 * Converts the gap between two epoch-millisecond times into whole days or whole hours, cast to
 * int.
 */
package com.vellaria.ad.util;

import java.util.concurrent.TimeUnit;

/**
 * Whole-unit differences between two epoch-millisecond times, truncated toward zero.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Whole days from {@code from} to {@code to}; 47 hours give 1. Negative when {@code to} is
     * earlier.
     */
    public static int getDiffDays(long from, long to) {
        // toDays truncates toward zero, so -47 hours also gives -1 rather than -2.
        return (int) TimeUnit.MILLISECONDS.toDays(to - from);
    }

    /**
     * Whole hours from {@code from} to {@code to}; 90 minutes give 1.
     */
    public static int getDiffHours(long from, long to) {
        return (int) TimeUnit.MILLISECONDS.toHours(to - from);
    }
}
