package com.ai.photoart.fx.network;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.common.RetryableError;
import com.ai.photoart.fx.exception.network.ApiBaseResponseException;
import com.ai.photoart.fx.exception.network.ApiNullResponseException;
import com.ai.photoart.fx.exception.network.NetworkHttpException;
import com.ai.photoart.fx.exception.network.NetworkIOException;
import com.ai.photoart.fx.exception.network.NetworkRequestException;

import api.model.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.HttpException;

public class RetryTransformers {

    private static ObservableSource applyRetryOptional(
            int maxRetries,
            Observable source
    ) {
        return source.compose(retryPipeline(maxRetries))
                .compose(unwrapResultOptional());
    }

    private static ObservableSource applyRetryValue(
            int maxRetries,
            Observable source
    ) {
        return source.compose(retryPipeline(maxRetries))
                .compose(unwrapResultValue());
    }

    @NonNull
    private static <T> ObservableTransformer<T, T> errorMapper() {
        return RetryTransformers::mapErrors;
    }

    @NonNull
    private static <T> ObservableTransformer<ApiResponse<T>, T> unwrapResultValue() {
        return RetryTransformers::unwrapValues;
    }

    @NonNull
    private static <T> ObservableTransformer<ApiResponse<T>, Optional<T>> unwrapResultOptional() {
        return RetryTransformers::unwrapOptionals;
    }

    @NonNull
    protected static <T> ObservableTransformer<ApiResponse<T>, Optional<T>> optionalRetry(int maxRetries) {
        return source -> applyRetryOptional(maxRetries, source);
    }

    @NonNull
    protected static <T> ObservableTransformer<ApiResponse<T>, T> valueRetry(int maxRetries) {
        return source -> applyRetryValue(maxRetries, source);
    }

    @NonNull
    private static <T> ObservableTransformer<T, T> retryTransformer(int maxRetries) {
        if (maxRetries <= 0) {
            return RetryTransformers::passThrough;
        }
        return source -> retryWhenFailed(maxRetries, source);
    }

    @NonNull
    private static <T> ObservableTransformer<ApiResponse<T>, ApiResponse<T>> retryPipeline(int maxRetries) {
        return source -> applyErrorMapAndRetry(maxRetries, source);
    }

    private static ObservableSource retryDelay(AtomicInteger retryCounter, int maxRetries, Throwable throwable) throws Exception {
        if (throwable instanceof RetryableError && ((RetryableError) throwable).isRetryable()) {
            int attempt = retryCounter.incrementAndGet();
            if (attempt <= maxRetries) {
                // quadratic backoff: 100 ms, 400 ms, ...
                long delayMillis = (int) Math.pow(attempt, 2) * 100L;
                return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
            }
        }
        return Observable.error(throwable);
    }

    private static ObservableSource retryFlow(int maxRetries, Observable throwables) throws Exception {
        final AtomicInteger retryCounter = new AtomicInteger(0);
        return throwables.flatMap((Function<Throwable, ObservableSource>) throwable -> retryDelay(retryCounter, maxRetries, throwable));
    }

    private static ObservableSource retryWhenFailed(int maxRetries, Observable source) {
        return source.retryWhen((Function<Observable, ObservableSource>) throwables -> retryFlow(maxRetries, throwables));
    }

    private static ObservableSource passThrough(Observable source) {
        return source;
    }

    private static ObservableSource applyErrorMapAndRetry(int maxRetries, Observable source) {
        return source.compose(errorMapper())
                .compose(retryTransformer(maxRetries));
    }

    private static ObservableSource mapException(Throwable throwable) throws Exception {
        if (throwable instanceof NetworkRequestException) {
            return Observable.error(throwable);
        } else if (throwable instanceof IOException) {
            return Observable.error(new NetworkIOException(throwable.getClass().getSimpleName(), (IOException) throwable));
        } else if (throwable instanceof HttpException) {
            return Observable.error(new NetworkHttpException(throwable.getClass().getSimpleName(), (HttpException) throwable));
        } else {
            return Observable.error(new NetworkRequestException(throwable.getClass().getSimpleName(), throwable));
        }
    }

    private static <T> ObservableSource mapErrors(Observable source) {
        return source.onErrorResumeNext((Function<Throwable, ObservableSource>) RetryTransformers::mapException);
    }

    private static ObservableSource toResultValue(ApiResponse apiResponse) throws Exception {
        if (apiResponse.isSuccess()) {
            Object data = apiResponse.getData();
            if (data != null) {
                return Observable.just(data);
            } else {
                return Observable.error(new ApiNullResponseException(apiResponse));
            }
        } else {
            return Observable.error(new ApiBaseResponseException(apiResponse));
        }
    }

    private static <T> ObservableSource unwrapValues(Observable source) {
        return source.flatMap((Function<ApiResponse, ObservableSource>) RetryTransformers::toResultValue);
    }

    private static ObservableSource toOptionalValue(ApiResponse apiResponse) throws Exception {
        if (apiResponse.isSuccess()) {
            Object data = apiResponse.getData();
            return Observable.just(Optional.ofNullable(data));
        } else {
            return Observable.error(new ApiBaseResponseException(apiResponse));
        }
    }

    private static <T> ObservableSource unwrapOptionals(Observable source) {
        return source.flatMap((Function<ApiResponse, ObservableSource>) RetryTransformers::toOptionalValue);
    }
}
