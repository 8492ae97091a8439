/*
 * Keeps one lazily created manager that holds a shared OkHttp client builder and a Retrofit
 * builder set up with an RxJava2 call adapter and with scalar and Gson converters. Each getter
 * sets a base URL on the shared Retrofit builder, builds a fresh client from the client builder
 * and returns a new Retrofit.
 */
package com.quametix.common.http;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.AppContext;

public class RetrofitManager {

    private static RetrofitManager instance;

    private OkHttpClient.Builder clientBuilder;

    private Retrofit.Builder retrofitBuilder;

    private RetrofitManager() {
        clientBuilder = HttpClientFactory.getInstance().newClientBuilder();
        // Retrofit tries converters in the order they are added, so String and primitive bodies go
        // to the scalar converter and every other type falls through to Gson.
        retrofitBuilder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(clientBuilder.build());
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating a manager.
     */
    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /**
     * Mutates the shared builder's base URL before building; synchronized with getRetrofit so
     * concurrent callers each build with their own base URL.
     */
    public synchronized Retrofit getDefaultRetrofit() {
        return retrofitBuilder
                .baseUrl(AppContext.getBaseUrl())
                .client(clientBuilder.build())
                .build();
    }

    /**
     * The base URL given here stays on the shared builder until the next call to either getter.
     */
    public synchronized Retrofit getRetrofit(String baseUrl) {
        return retrofitBuilder
                .baseUrl(baseUrl)
                .client(clientBuilder.build())
                .build();
    }
}
