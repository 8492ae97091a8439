/*
 * Pairs an ErrorCode with the usual message and optional cause, so a handler can branch on the
 * code instead of parsing text; the code is fixed at construction and declared non-null.
 */
package com.ai.photoart.fx.exception.business;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.beans.ErrorCode;

/**
 * A request failed for a reason the app tells the user about.
 */
public class ErrorCodeBusinessException extends Exception {

    @NonNull
    private final ErrorCode errorCode;

    public ErrorCodeBusinessException(@NonNull ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCodeBusinessException(@NonNull ErrorCode errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    @NonNull
    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
