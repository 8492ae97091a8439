/*
 * Names the app kinds; AiChatGPT is declared first, so its ordinal is 0.
 */
package com.quametix.common.http.interceptor;

/**
 * The kinds of app that share the common request headers; each signs its requests differently.
 */
public enum AppType {
    AiChatGPT,
    AiArt
}
