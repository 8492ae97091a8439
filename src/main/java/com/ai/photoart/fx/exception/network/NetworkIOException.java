/*
 * Wraps an IOException; isRetryable answers true whatever the cause, so every connection failure
 * counts as worth another attempt.
 */
package com.ai.photoart.fx.exception.network;

import java.io.IOException;

/**
 * The connection failed or timed out; the request may be sent again.
 */
public class NetworkIOException extends NetworkRequestException {

    public NetworkIOException(String message, IOException cause) {
        super(message, cause);
    }

    @Override
    public boolean isRetryable() {
        return true;
    }
}
