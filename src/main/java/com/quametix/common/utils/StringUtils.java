/*
 * Small text helpers: capitalizing, stripping punctuation, copying to the clipboard and storing
 * the user code under USER_CODE_KEY.
 */
package com.quametix.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public class StringUtils {

    /**
     * Preference key of the user's own code (read back by app.AppContext.getUserCode).
     */
    public static final String USER_CODE_KEY = "user_code";

    private StringUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Upper-cases the first letter.
     */
    public static String capitalize(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Locale.ENGLISH keeps the case mapping the same on every device locale, so "i" becomes
        // "I" even on a Turkish device. Null or empty text is returned unchanged.
        return text.substring(0, 1).toUpperCase(Locale.ENGLISH) + text.substring(1);
    }

    /**
     * Keeps letters, digits, spaces, '-' and '_', and trims the result.
     */
    public static String clean(String text) {
        if (text == null) {
            return null;
        }
        // \p{L} and \p{N} match letters and digits of any script. For example, "Hi! café-2 "
        // becomes "Hi café-2".
        return text.replaceAll("[^\\p{L}\\p{N} _-]", "").trim();
    }

    public static void copyToClipboard(Context context, String text) {
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The clip has no label. A null context or a missing clipboard service makes this
            // method do nothing.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    public static void setUserCode(Context context, String userCode) {
        SharedPrefsUtils.getEditor(context).putString(USER_CODE_KEY, userCode).apply();
    }
}
