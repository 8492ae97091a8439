/*
 * Describes one adjustment row. It holds a fixed index, label, icon and start value, plus the
 * mutable progress the user last set. A public clicked flag is set directly by callers.
 */
package com.ai.photoart.fx.beans;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * An adjustment of the photo editor (brightness, contrast, ...) and the progress the user set on it.
 */
public class PhotoEditorAdjustItem {

    /**
     * Position supplied by the caller; nothing here checks that it is unique.
     */
    private final int index;

    @StringRes
    private final int labelRes;

    @DrawableRes
    private final int iconRes;

    private final int startProgress;

    /**
     * Starts at 0, not at startProgress, until setChangeProgress is called.
     */
    private int changeProgress;

    /**
     * Public and unguarded, so any holder can change it; it starts false.
     */
    public boolean isClicked;

    public PhotoEditorAdjustItem(int index, @StringRes int labelRes, @DrawableRes int iconRes, int startProgress) {
        this.index = index;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.startProgress = startProgress;
    }

    public int getIndex() {
        return index;
    }

    @StringRes
    public int getLabelRes() {
        return labelRes;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    /**
     * The neutral value of the adjustment; above 0 the seek bar is centred on it.
     */
    public int getStartProgress() {
        return startProgress;
    }

    public int getChangeProgress() {
        return changeProgress;
    }

    public void setChangeProgress(int changeProgress) {
        this.changeProgress = changeProgress;
    }
}
