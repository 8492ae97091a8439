/*
 * Turns millisecond values into text: points in time in the device's zone, and durations either
 * through a date pattern or as hours, minutes and seconds. Each call builds its own
 * SimpleDateFormat, so no formatter is shared between threads.
 */
package com.ai.photoart.fx.common.utils;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Formats times and durations for display.
 */
public class DateFormatUtils {

    /**
     * A point in time, in the device's time zone.
     */
    @NonNull
    public static String format(long timeMillis, @NonNull String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * A length of time such as a video position, laid out by the pattern (e.g. minutes and seconds).
     */
    @NonNull
    public static String formatTime(long durationMillis, @NonNull String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // UTC reads the duration as an offset from the epoch with no zone shift. For example,
        // 90000 ms with "mm:ss" gives "01:30" on every device. Hours wrap at a day, because the
        // value is formatted as a date.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(durationMillis));
    }

    /**
     * A length of time as hours, minutes and seconds; the hours are not limited to a day.
     */
    @NonNull
    public static String formatDuration(long durationMillis) {
        // Hours are the full total rather than the remainder of a day. For example, 3725000 ms
        // gives 1:02:05, and 90000000 ms gives 25:00:00.
        long hours = TimeUnit.MILLISECONDS.toHours(durationMillis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis) % 60;
        // Locale.US keeps the digits ASCII whatever the device language is.
        return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
    }
}
