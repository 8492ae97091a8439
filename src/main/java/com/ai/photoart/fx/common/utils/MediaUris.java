/*
 * Builds android.resource uris that point at raw resources of the running package, taking the
 * package name from App.context().
 */
package com.ai.photoart.fx.common.utils;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import com.ai.photoart.fx.App;

/**
 * Uris of the app's own media.
 */
public class MediaUris {

    /**
     * The uri a player opens a raw resource by.
     */
    @NonNull
    public static Uri getRawUri(@RawRes int rawRes) {
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(App.context().getPackageName())
                .appendPath(String.valueOf(rawRes))
                .build();
    }
}
