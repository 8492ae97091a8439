/*
 * Keeps cookies in memory per exact request host, as an OkHttp CookieJar. saveFromResponse
 * replaces any stored cookie with the same name, domain and path, then appends the new one.
 * loadForRequest returns the stored cookies that match the URL and deletes expired ones while it
 * scans. Both methods are synchronized on the instance, so the map and its lists always change
 * under one lock. Nothing outlives the object.
 */
package com.ai.photoart.fx.api;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie store of DockImageApi's client: keeps the cookies the dock service sets, by host, in memory,
 * and sends the unexpired ones that match back with the next requests.
 */
class StringUtils implements CookieJar {

    private final Map<String, List<Cookie>> cookiesByHost = new HashMap<>();

    @Override
    public synchronized void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        List<Cookie> stored = cookiesByHost.get(url.host());
        if (stored == null) {
            stored = new ArrayList<>();
            cookiesByHost.put(url.host(), stored);
        }
        // Removing same-name, same-domain, same-path entries first means a resent cookie replaces
        // the old one instead of duplicating it. A cookie that arrives already expired is still
        // stored and is only dropped on the next load.
        for (Cookie cookie : cookies) {
            Iterator<Cookie> iterator = stored.iterator();
            while (iterator.hasNext()) {
                Cookie old = iterator.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    iterator.remove();
                }
            }
            stored.add(cookie);
        }
    }

    @NonNull
    @Override
    public synchronized List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<Cookie> stored = cookiesByHost.get(url.host());
        if (stored == null) {
            return result;
        }
        // A cookie whose expiresAt equals now is kept and may be sent; only a strictly earlier
        // expiry removes it from the store itself.
        long now = System.currentTimeMillis();
        Iterator<Cookie> iterator = stored.iterator();
        while (iterator.hasNext()) {
            Cookie cookie = iterator.next();
            if (cookie.expiresAt() < now) {
                iterator.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
