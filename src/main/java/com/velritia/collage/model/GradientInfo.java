/*
 * Holds a gradient's colours and direction and builds a fresh GradientDrawable from them on each
 * call, so drawables never share state.
 */
package com.velritia.collage.model;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.io.Serializable;

/**
 * A linear gradient background: its colours from start to end and its direction (an index of
 * GradientDrawable.Orientation).
 */
public class GradientInfo implements Serializable {
    public int[] colors;
    public int orientation;

    public GradientInfo() {
    }

    public GradientInfo(int orientation, int... colors) {
        this.orientation = orientation;
        this.colors = colors;
    }

    /**
     * A new drawable of the gradient, its corners rounded by cornerRadius pixels (0 for square corners).
     */
    public Drawable getDrawable(int cornerRadius) {
        GradientDrawable.Orientation[] orientations = GradientDrawable.Orientation.values();
        // floorMod wraps any index into the eight orientations, so 9 becomes 1 and -1 becomes 7;
        // null colours give two zero colour values, a fully transparent gradient.
        GradientDrawable drawable = new GradientDrawable(orientations[Math.floorMod(orientation, orientations.length)],
                colors == null ? new int[]{0, 0} : colors);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }
}
