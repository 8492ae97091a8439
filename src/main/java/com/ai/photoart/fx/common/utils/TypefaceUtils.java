package com.ai.photoart.fx.common.utils;

import android.graphics.Typeface;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.CustomTypeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Util to load typefaces
 */
public class TypefaceUtils {
    private static final Map<String, Typeface> typefaceCache = new HashMap<>();

    public static Typeface getTitleTypeface() {
        return loadCachedTypeface(StringDecoder.decode("",
                ""));
    }

    public static Typeface getBodyTypeface() {
        return loadCachedTypeface(StringDecoder.decode("", ""));
    }

    public static Typeface getNumberTypeface() {
        return loadCachedTypeface(StringDecoder.decode("",
                ""));
    }

    public static Typeface getIconTypeface() {
        return loadCachedTypeface(StringDecoder.decode("",
                ""));
    }

    private static Typeface loadCachedTypeface(String assetPath) {
        try {
            synchronized (typefaceCache){
                if (!typefaceCache.containsKey(assetPath)) {
                    typefaceCache.put(assetPath, Typeface.createFromAsset(App.context()
                            .getAssets(), assetPath));
                }
                return typefaceCache.get(assetPath);
            }
        } catch (Exception ignore) {
            return null;
        }
    }

    public static Typeface getTypefaceByStyle(@CustomTypeface int typeStyle) {
        switch (typeStyle) {
            case 1:
                return getNumberTypeface();
            case 2:
                return getBodyTypeface();
            case 3:
                return getTitleTypeface();
            default:
                return getIconTypeface();
        }
    }
}
