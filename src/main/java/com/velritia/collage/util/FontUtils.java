/*
 * Caches typefaces by asset path in a static map that is guarded by its own lock, so concurrent
 * callers load each font at most once. The style is applied afterwards on every call and is not
 * part of the cache key.
 */
package com.velritia.collage.util;

import android.graphics.Typeface;

import com.ai.photoart.fx.App;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces of the fonts bundled in the assets, read once per path and kept.
 */
public class FontUtils {
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    /**
     * The font at the asset path in the given style (Typeface.NORMAL, BOLD, ITALIC, BOLD_ITALIC); the default
     * typeface in that style when the asset is missing.
     */
    public static Typeface getTypeface(String fontPath, int style) {
        Typeface typeface;
        synchronized (typefaces) {
            typeface = typefaces.get(fontPath);
            // A path that failed to load is stored as null, and containsKey tells it apart from a
            // path never tried, so a missing font is not retried on each call.
            if (typeface == null && !typefaces.containsKey(fontPath)) {
                try {
                    typeface = Typeface.createFromAsset(App.context().getAssets(), fontPath);
                } catch (Exception e) {
                    typeface = null;
                }
                typefaces.put(fontPath, typeface);
            }
        }
        if (typeface == null) {
            typeface = Typeface.DEFAULT;
        }
        // Only a style other than NORMAL creates a derived typeface; NORMAL returns the cached
        // one, or DEFAULT, as it is.
        return style == Typeface.NORMAL ? typeface : Typeface.create(typeface, style);
    }
}
