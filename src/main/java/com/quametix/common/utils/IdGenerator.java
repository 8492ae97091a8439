/*
 * Produces text ids from the current local time, to the second.
 */
package com.quametix.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class IdGenerator {

    private IdGenerator() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * The current local date and time as text ("yyyy-MM-dd HH:mm:ss"), which names the moment
     * it was made.
     */
    public static String generate() {
        // A new formatter is made on each call, so no SimpleDateFormat is shared across threads.
        // Two calls within the same second return equal text.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
