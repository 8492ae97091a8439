/*
 * Describes one share target by a ShareType constant, a string resource for its name and a
 * drawable for its icon. Type and name are final, while the icon can be swapped later through
 * setIconRes.
 */
package com.ai.photoart.fx.beans;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * A share target of the result pages.
 */
public class ShareItemModel {

    @ShareType
    private final int type;

    @StringRes
    private final int nameRes;

    @DrawableRes
    private int iconRes;

    public ShareItemModel(@ShareType int type, @StringRes int nameRes, @DrawableRes int iconRes) {
        this.type = type;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    @ShareType
    public int getType() {
        return type;
    }

    @StringRes
    public int getNameRes() {
        return nameRes;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
    }
}
