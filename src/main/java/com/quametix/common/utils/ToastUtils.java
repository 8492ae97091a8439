package com.quametix.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    static Toast cachedToast;

    private ToastUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Shows the text resource at LENGTH_SHORT.
     *
     * @param resId id of the text resource to show
     */
    public static void showRes(Context context, int resId) {
        int toastLength = Toast.LENGTH_SHORT;
        showTextDuration(context, context.getResources().getText(resId), toastLength);
    }

    /**
     * Shows the text resource at the specified duration.
     *
     * @param resId    id of the text resource to show
     * @param duration Length of the Toast. Either Toast.LENGTH_LONG or Toast.LENGTH_SHORT
     */
    public static void showResDuration(Context context, int resId, int duration) {
        showTextDuration(context, context.getResources().getText(resId), duration);
    }

    /**
     * Generate a toast of the given duration after formatting a resource.
     *
     * @param rid Resource ID of text to display
     */
    public static void showFormattedResDuration(Context context, int rid, int duration, Object... args) {
        String str = String.format(context.getResources().getString(rid), args);
        showTextDuration(context, str, duration);
    }

    /**
     * Generate a LENGTH_SHORT toast after formatting a resource.
     *
     * @param rid Resource ID of text to display
     */
    public static void showFormattedRes(Context context, int rid, Object... args) {
        String str = String.format(context.getResources().getString(rid), args);
        showTextDuration(context, str, Toast.LENGTH_SHORT);
    }

    /**
     * Shows the string at LENGTH_SHORT.
     *
     * @param text string to show
     */
    public static void showText(Context context, CharSequence text) {
        int toastLength = Toast.LENGTH_SHORT;
        showTextDuration(context, text, toastLength);
    }

    /**
     * Shows the string at the specified duration, reusing the cached Toast if there is one.
     *
     * @param text     string to show
     * @param duration Length of the Toast. Either Toast.LENGTH_LONG or Toast.LENGTH_SHORT
     */
    public static void showTextDuration(Context context, CharSequence text, int duration) {
        try {
            if (cachedToast != null) {
                cachedToast.setText(text);
            } else {
                cachedToast = Toast.makeText(context, text, duration);
            }
            cachedToast.show();
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, duration).show());
        }
    }

    /**
     * Generate a formatted toast.
     */
    public static void showFormattedTextDuration(Context context, String format, int duration, Object... args) {
        showTextDuration(context, String.format(format, args), duration);
    }

    /**
     * Generate a formatted toast.
     */
    public static void showFormattedText(Context context, String format, Object... args) {
        showTextDuration(context, String.format(format, args), Toast.LENGTH_SHORT);
    }
}
