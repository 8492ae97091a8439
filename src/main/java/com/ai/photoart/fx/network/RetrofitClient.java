package com.ai.photoart.fx.network;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.UserPrefs;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {
    public static final int MAX_IDLE_CONNECTIONS = 10;
    /** System property holding the backend's base URL; when unset, the app's own address is used. */
    public static final String BACKEND_URL_PROPERTY = "photoart.backend.url";
    private static final String defaultBaseUrl = StringDecoder.decode("", "");
    private static final String alternateBaseUrl = StringDecoder.decode("", "");
    private static final String fallbackBaseUrl = StringDecoder.decode("", "");

    private static class InstanceHolder {
        private static final RetrofitClient INSTANCE =
                new RetrofitClient(createRetrofit(createOkHttpClient(), createGson()));
    }

    @NonNull
    private final Retrofit retrofit;

    public RetrofitClient(@NonNull final Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @NonNull
    private static String resolveBaseUrl() {
        // the backend's address can be set from outside (the start and the tests point it at the stand-in)
        String configuredUrl = System.getProperty(BACKEND_URL_PROPERTY);
        if (configuredUrl != null && !configuredUrl.isEmpty()) {
            return configuredUrl;
        }
        if (!UserPrefs.isAllowed()) {
            return defaultBaseUrl;
        }
        int kind = UserPrefs.getKind(App.context());
        switch (kind) {
            case 1:
                return alternateBaseUrl;
            case 2:
                return fallbackBaseUrl;
            default:
                return defaultBaseUrl;
        }
    }

    public static RetrofitClient getInstance() {
        return RetrofitClient.InstanceHolder.INSTANCE;
    }

    @NonNull
    private static Interceptor createLoggingInterceptor() {
        // log lines are discarded
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> {
        });
        logging.level(HttpLoggingInterceptor.Level.BODY);
        return logging;
    }

    @NonNull
    private static Gson createGson() {
        return new Gson();
    }

    @NonNull
    private static OkHttpClient createOkHttpClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectionPool(
                new ConnectionPool(
                        MAX_IDLE_CONNECTIONS,
                        5,
                        TimeUnit.MINUTES
                )
        );
        return builder.build();
    }

    @NonNull
    private static Retrofit createRetrofit(@NonNull final OkHttpClient okHttpClient, @NonNull final Gson gson) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(resolveBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @NonNull
    public Retrofit getRetrofit() {
        return retrofit;
    }
}
