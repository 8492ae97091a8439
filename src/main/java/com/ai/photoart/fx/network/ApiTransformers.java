package com.ai.photoart.fx.network;

import androidx.annotation.NonNull;

import api.model.ApiResponse;

import io.reactivex.ObservableTransformer;

import java.util.Optional;

public class ApiTransformers {

    @NonNull
    public static <T> ObservableTransformer<ApiResponse<T>, Optional<T>> optionalWithRetry(boolean autoRetry) {
        return RetryTransformers.optionalRetry(autoRetry ? 2 : 0);
    }

    @NonNull
    public static <T> ObservableTransformer<ApiResponse<T>, T> valueWithRetry(boolean autoRetry) {
        return RetryTransformers.valueRetry(autoRetry ? 2 : 0);
    }

}
