/*
 * Immutable drop-down entry that pairs its title with a drawable resource id, which lint checks
 * through DrawableRes.
 */
package com.ai.photoart.fx.beans;

import androidx.annotation.DrawableRes;

/**
 * A choice of a drop-down list: its text and icon.
 */
public class PopEnumItem {

    private final String title;

    @DrawableRes
    private final int iconRes;

    public PopEnumItem(String title, @DrawableRes int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }
}
