/*
 * A plain checked exception holding a message and a cause; callers tell it apart only by its type.
 */
package com.ai.photoart.fx.exception.business;

/**
 * The request failed in a way that may come from a missing sign-in: the device signs in again, and the error is
 * still passed on.
 */
public class MaybeMissLoginException extends Exception {

    public MaybeMissLoginException(String message, Throwable cause) {
        super(message, cause);
    }
}
