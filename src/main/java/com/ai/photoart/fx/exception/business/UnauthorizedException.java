/*
 * A checked exception with a message and a cause only; handlers recognise it by its class alone.
 */
package com.ai.photoart.fx.exception.business;

/**
 * The server refused the token: the device signs in again and the request is repeated.
 */
public class UnauthorizedException extends Exception {

    public UnauthorizedException(String message, Throwable cause) {
        super(message, cause);
    }
}
