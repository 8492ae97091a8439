/*
 * Carries only a message and the original cause; it adds no fields or behaviour of its own.
 */
package com.ai.photoart.fx.exception;

/**
 * Wraps an exception reported to Crashlytics with a message that tells where it was caught.
 */
public class CrashlyticsWrappedException extends Exception {

    public CrashlyticsWrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
