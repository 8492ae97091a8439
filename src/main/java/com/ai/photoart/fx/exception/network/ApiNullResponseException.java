/*
 * Holds the same response and message as its parent; only the type differs, so callers can catch
 * this case separately.
 */
package com.ai.photoart.fx.exception.network;

import androidx.annotation.NonNull;

import api.model.ApiResponse;

/**
 * The server reported success but sent no data where the app needs some.
 */
public class ApiNullResponseException extends ApiBaseResponseException {

    public ApiNullResponseException(@NonNull ApiResponse<?> response) {
        super(response);
    }
}
