/*
 * Immutable value holding a language tag, its display name and a drawable id for its flag. A
 * flagRes of 0 means there is no flag, and the picker then hides the icon.
 */
package com.ai.photoart.fx.settings;

import androidx.annotation.DrawableRes;

/**
 * A language the app can be shown in: its code, its own name and its flag.
 */
public class LanguageItem {

    private final String code;

    private final String name;

    @DrawableRes
    private final int flagRes;

    public LanguageItem(String code, String name, @DrawableRes int flagRes) {
        this.code = code;
        this.name = name;
        this.flagRes = flagRes;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @DrawableRes
    public int getFlagRes() {
        return flagRes;
    }
}
