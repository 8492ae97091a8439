/*
 * Implemented by errors that can tell callers whether sending the same request again may succeed.
 */
package com.ai.photoart.fx.common;

/**
 * An error after which the request may be sent again.
 */
public interface RetryableError {

    boolean isRetryable();
}
