/*
 * Base of the request failures: it implements RetryableError and answers false here, so a failure
 * is retried only when a subclass overrides isRetryable.
 */
package com.ai.photoart.fx.exception.network;

import com.ai.photoart.fx.common.RetryableError;

/**
 * A request that did not get a usable answer. Only the subclasses for network and server failures are retried.
 */
public class NetworkRequestException extends Exception implements RetryableError {

    public NetworkRequestException(String message, Throwable cause) {
        super(message, cause);
    }

    @Override
    public boolean isRetryable() {
        return false;
    }
}
