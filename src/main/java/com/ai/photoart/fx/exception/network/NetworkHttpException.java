/*
 * Wraps a Retrofit HttpException and copies its status code at construction, so the retry decision
 * needs only the stored int.
 */
package com.ai.photoart.fx.exception.network;

import androidx.annotation.NonNull;

import retrofit2.HttpException;

/**
 * The server answered with an HTTP error status.
 */
public class NetworkHttpException extends NetworkRequestException {

    private final int httpCode;

    public NetworkHttpException(String message, @NonNull HttpException cause) {
        super(message, cause);
        this.httpCode = cause.code();
    }

    public int getHttpCode() {
        return httpCode;
    }

    /**
     * Server failures, timeouts and throttling may pass; other client errors would fail again.
     */
    @Override
    public boolean isRetryable() {
        // For example 503, 408 or 429 are retried, while 404 or 401 are not.
        return httpCode >= 500 || httpCode == 408 || httpCode == 429;
    }
}
