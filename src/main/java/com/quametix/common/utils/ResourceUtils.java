/*
 * Thin wrappers for reading colors and strings from app resources. getColor always uses
 * AppContext's context, while the string methods use the context passed in.
 */
package com.quametix.common.utils;

import android.content.Context;

import androidx.annotation.StringRes;

import app.AppContext;

/**
 * Description: 资源文件读取
 */
public class ResourceUtils {
    public static int getColor(int colorRes) {
        return AppContext.getContext().getResources().getColor(colorRes);
    }

    public static String getString(Context context, @StringRes int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * The single formatArgs object goes in as one vararg, so it fills only the first placeholder;
     * getFormattedStringArgs forwards a full argument list.
     */
    public static String getFormattedString(Context context, @StringRes int resId, Object formatArgs) {
        return context.getResources().getString(resId, formatArgs);
    }

    public static String getFormattedStringArgs(Context context, int resId, Object... formatArgs) {
        return context.getResources().getString(resId, formatArgs);
    }
}
