/*
 * Keeps the whole ApiResponse so handlers can read its code or payload, and builds the exception
 * message from the code and the server's message.
 */
package com.ai.photoart.fx.exception.network;

import androidx.annotation.NonNull;

import api.model.ApiResponse;

/**
 * The server answered, but with an error code of its own.
 */
public class ApiBaseResponseException extends Exception {

    @NonNull
    private final ApiResponse<?> response;

    public ApiBaseResponseException(@NonNull ApiResponse<?> response) {
        // For example code 1003 with message "bad" gives "1003 bad"; a null message prints as
        // "null".
        super(response.getCode() + " " + response.getMessage());
        this.response = response;
    }

    public int getCode() {
        return response.getCode();
    }

    @NonNull
    public ApiResponse<?> getResponse() {
        return response;
    }
}
