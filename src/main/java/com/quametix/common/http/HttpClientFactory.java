/*
 * Hands out one shared factory that builds fresh OkHttp client builders. Each builder already
 * carries the auth header interceptor and the connect, read and write timeouts. Callers add their
 * own settings and then call build.
 */
package com.quametix.common.http;

import com.quametix.common.http.interceptor.AuthHeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Makes the OkHttp client builders of the common http module: each carries the common request headers
 * (AuthHeaderInterceptor) and the module's timeouts.
 */
public class HttpClientFactory {

    private static final long CONNECT_TIMEOUT_SECONDS = 30L;
    private static final long READ_TIMEOUT_SECONDS = 60L;
    private static final long WRITE_TIMEOUT_SECONDS = 60L;

    /**
     * volatile makes the double-checked creation in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile HttpClientFactory instance;

    private HttpClientFactory() {
    }

    public static HttpClientFactory getInstance() {
        if (instance == null) {
            synchronized (HttpClientFactory.class) {
                if (instance == null) {
                    instance = new HttpClientFactory();
                }
            }
        }
        return instance;
    }

    public OkHttpClient.Builder newClientBuilder() {
        // Each call returns a new builder with a new interceptor, so settings one caller adds
        // never reach another caller's client.
        return new OkHttpClient.Builder()
                .addInterceptor(new AuthHeaderInterceptor())
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }
}
