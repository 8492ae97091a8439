/*
 * Opens one private SharedPreferences file named after the package. A null context falls back to
 * the application context from AppContext, so getEditor and getPreferences work on the same file.
 */
package com.quametix.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContext;

public class SharedPrefsUtils {
    public static SharedPreferences.Editor getEditor(Context context) {
        context = context == null ? AppContext.getContext() : context;
        return getPreferences(context).edit();
    }

    public static SharedPreferences getPreferences(Context context) {
        context = context == null ? AppContext.getContext() : context;
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
