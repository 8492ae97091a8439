/*
 * Checked exception for transfer failures that carries a category string, a short reason and an
 * optional detail. Its message joins all three, and two factories build it either from a plain
 * reason or from a wrapped throwable.
 */
package com.quametix.common.http.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public class DownloadException extends Exception {

    @Nullable
    private final String detail;

    /**
     * Marker applied to category parameters; it declares no members, so any string compiles where
     * it is used.
     */
    public @interface ErrorCategory {
    }


    public static final String CONNECT = "connect";
    public static final String RESPONSE = "response";
    public static final String STREAM = "stream";
    public static final String FILE = "file";
    public static final String OTHER = "other";

    @NonNull
    private final String category;

    @NonNull
    private final String reason;


    private DownloadException(@NonNull @ErrorCategory String category,
                              @NonNull String reason,
                              @Nullable String detail,
                              @Nullable Throwable cause) {
        // Message example: ofMessage(FILE, "x") gives "[file]:x(null)", since a null detail is
        // formatted as the text null.
        super(String.format(Locale.ENGLISH, "[%1$s]:%2$s(%3$s)", category, reason, detail), cause);
        this.category = category;
        this.reason = reason;
        this.detail = detail;
    }

    public static DownloadException ofMessage(@NonNull @ErrorCategory String category,
                                              @NonNull String reason) {
        return new DownloadException(category, reason, null, null);
    }

    public static DownloadException fromThrowable(@NonNull @ErrorCategory String category,
                                                  @NonNull Throwable cause) {
        // Example: a SocketTimeoutException with message "timeout" gives reason
        // "SocketTimeoutException", detail "timeout", and keeps the exception as the cause.
        return new DownloadException(category, cause.getClass().getSimpleName(), cause.getMessage(), cause);
    }

    @NonNull
    public String getCategory() {
        return category;
    }

    @Nullable
    public String getDetail() {
        return detail;
    }

    @NonNull
    public String getReason() {
        return reason;
    }

    /**
     * Short form without the detail, e.g. "[connect]:UnknownHostException", for cases where the
     * full message is too long.
     */
    @NonNull
    public String describe() {
        return String.format(Locale.ENGLISH, "[%1$s]:%2$s", category, reason);
    }
}
