/*
 * Immutable pairing of a business type, its cover drawable and one FLAG_ value. Each of the three
 * is-methods tests for one flag, so at most one of them is true. FLAG_NONE, or any other number,
 * makes all three false.
 */
package com.ai.photoart.fx.beans;

import androidx.annotation.DrawableRes;

/**
 * A tool of the result editor and the flag it shows.
 */
public class PhotoEditorToolBusiness {

    public static final int FLAG_NONE = 0;
    public static final int FLAG_OFF = 1;
    public static final int FLAG_ON = 2;
    public static final int FLAG_AI = 3;

    private final String businessType;

    @DrawableRes
    private final int coverDrawable;

    /**
     * Not range-checked: a value outside 0 to 3 behaves like FLAG_NONE.
     */
    private final int flag;

    public PhotoEditorToolBusiness(String businessType, @DrawableRes int coverDrawable, int flag) {
        this.businessType = businessType;
        this.coverDrawable = coverDrawable;
        this.flag = flag;
    }

    public String getBusinessType() {
        return businessType;
    }

    @DrawableRes
    public int getCoverDrawable() {
        return coverDrawable;
    }

    public boolean isOff() {
        return flag == FLAG_OFF;
    }

    public boolean isOn() {
        return flag == FLAG_ON;
    }

    public boolean isAI() {
        return flag == FLAG_AI;
    }
}
