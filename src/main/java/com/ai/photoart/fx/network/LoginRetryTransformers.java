package com.ai.photoart.fx.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.beans.ErrorCode;
import com.ai.photoart.fx.exception.business.ErrorCodeBusinessException;
import com.ai.photoart.fx.exception.business.MaybeMissLoginException;
import com.ai.photoart.fx.exception.business.UnauthorizedException;
import com.ai.photoart.fx.exception.network.ApiBaseResponseException;
import com.ai.photoart.fx.exception.network.NetworkRequestException;
import com.ai.photoart.fx.repository.BillingRepository;
import com.ai.photoart.fx.users.LoginManager;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;

import api.model.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

public class LoginRetryTransformers {

    private static ObservableSource reloginIfMatched(Predicate predicate, Object response) throws Exception {
        if (predicate.test(response)) {
            return BillingRepository.getInstance()
                    .fetchUserInfo()
                    .flatMap(userInfo -> refreshUserInfo(response, userInfo))
                    .onErrorReturnItem(response);
        } else {
            return Observable.just(response);
        }
    }

    private static <T> ObservableSource reloginFiltered(Predicate predicate, Observable source) {
        return source.flatMap(result -> reloginIfMatched(predicate, result));
    }

    @NonNull
    public static <T> ObservableTransformer<ApiResponse<T>, Optional<T>> autoRetryOptional(
            boolean autoRetry,
            boolean autoLogin
    ) {
        return source -> applyOptionalLogin(autoRetry, autoLogin, source);
    }

    @NonNull
    public static <T> ObservableTransformer<ApiResponse<T>, T> autoRetryValue(
            boolean autoRetry,
            boolean autoLogin
    ) {
        return source -> applyValueLogin(autoRetry, autoLogin, source);
    }

    @NonNull
    public static <T> ObservableTransformer<T, T> loginAware() {
        return reloginWhen(LoginRetryTransformers::alwaysTrue);
    }

    @NonNull
    public static <T> ObservableTransformer<T, T> reloginWhen(@NonNull Predicate<T> predicate) {
        return source -> reloginFiltered(predicate, source);
    }

    @NonNull
    private static <T> ObservableTransformer<T, T> loginRetryTransformer(int maxLoginTimes) {
        if (maxLoginTimes <= 0) {
            return LoginRetryTransformers::passThrough;
        }
        return source -> loginRetryWhen(maxLoginTimes, source);
    }

    @NonNull
    private static <T> ObservableTransformer<T, T> errorMapTransformer() {
        return LoginRetryTransformers::mapErrors;
    }

    private static ObservableSource retryAfterLogin(AtomicInteger retryCounter, int maxLoginTimes, Throwable throwable) throws Exception {
        if (throwable instanceof UnauthorizedException) {
            int attempt = retryCounter.incrementAndGet();
            if (attempt <= maxLoginTimes) {
                return LoginManager.login(false).toObservable();
            }
        } else if (throwable instanceof MaybeMissLoginException) {
            // log in again, then still pass the original error on
            return LoginManager.login(true)
                    .toObservable()
                    .ignoreElements()
                    .andThen(Observable.error(throwable));
        }
        return Observable.error(throwable);
    }

    private static ObservableSource loginRetryFlow(int maxLoginTimes, Observable throwables) throws Exception {
        final AtomicInteger retryCounter = new AtomicInteger(0);
        return throwables.flatMap((Function<Throwable, ObservableSource>) throwable -> retryAfterLogin(retryCounter, maxLoginTimes, throwable));
    }

    private static ObservableSource loginRetryWhen(int maxLoginTimes, Observable source) {
        return source.retryWhen((Function<Observable, ObservableSource>) throwables -> loginRetryFlow(maxLoginTimes, throwables));
    }

    private static ObservableSource passThrough(Observable source) {
        return source;
    }

    private static ObservableSource mapLoginError(Throwable throwable) throws Exception {
        if (throwable instanceof NetworkRequestException) {
            return Observable.error(ExceptionMapper.fromNetworkException((NetworkRequestException) throwable));
        } else if (throwable instanceof ApiBaseResponseException) {
            return Observable.error(ExceptionMapper.fromApiException((ApiBaseResponseException) throwable));
        } else {
            return Observable.error(new ErrorCodeBusinessException(ErrorCode.UNKNOWN, throwable.getMessage(), throwable));
        }
    }

    private static <T> ObservableSource mapErrors(Observable source) {
        return source.onErrorResumeNext((Function<Throwable, ObservableSource>) LoginRetryTransformers::mapLoginError);
    }

    private static ObservableSource applyOptionalLogin(
            boolean autoRetry,
            boolean autoLogin,
            Observable source
    ) {
        return source.compose(RetryTransformers.optionalRetry(autoRetry ? 2 : 0))
                .compose(errorMapTransformer())
                .compose(loginRetryTransformer(autoLogin ? 2 : 0));
    }

    private static ObservableSource applyValueLogin(
            boolean autoRetry,
            boolean autoLogin,
            Observable source
    ) {
        return source.compose(RetryTransformers.valueRetry(autoRetry ? 2 : 0))
                .compose(errorMapTransformer())
                .compose(loginRetryTransformer(autoLogin ? 2 : 0));
    }

    private static boolean alwaysTrue(Object response) throws Exception {
        return true;
    }

    private static void saveUser(UserInfo userInfo) {
        UserManager.getInstance().updateUserInfo(userInfo);
    }

    private static ObservableSource refreshUserInfo(Object response, UserInfo userInfo) throws Exception {
        if (!TextUtils.isEmpty(userInfo.getUid())) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> saveUser(userInfo));
        }
        return Observable.just(response);
    }
}
