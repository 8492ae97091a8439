/*
 * Builds the gradient backgrounds once, in the singleton's constructor, from a table of start and
 * end colours, and hands them out by index.
 */
package com.velritia.collage.service.material;

import com.velritia.collage.model.GradientInfo;

/**
 * The 26 gradient backgrounds of the gradient group, by index 0..25.
 */
public class GradientManager {
    /**
     * Each row is one gradient's start and end colour; the row count sets how many gradients
     * exist, and getGradient's index follows row order.
     */
    private static final int[][] COLORS = {
            {0xFFFF9A9E, 0xFFFAD0C4}, {0xFFA18CD1, 0xFFFBC2EB}, {0xFFFAD0C4, 0xFFFFD1FF}, {0xFFFFECD2, 0xFFFCB69F},
            {0xFFFF9A9E, 0xFFFECFEF}, {0xFFF6D365, 0xFFFDA085}, {0xFFFBC2EB, 0xFFA6C1EE}, {0xFFFDCBF1, 0xFFE6DEE9},
            {0xFFA1C4FD, 0xFFC2E9FB}, {0xFFD4FC79, 0xFF96E6A1}, {0xFF84FAB0, 0xFF8FD3F4}, {0xFFCFD9DF, 0xFFE2EBF0},
            {0xFFA6C0FE, 0xFFF68084}, {0xFFFCCB90, 0xFFD57EEB}, {0xFFE0C3FC, 0xFF8EC5FC}, {0xFFF093FB, 0xFFF5576C},
            {0xFF4FACFE, 0xFF00F2FE}, {0xFF43E97B, 0xFF38F9D7}, {0xFFFA709A, 0xFFFEE140}, {0xFF30CFD0, 0xFF330867},
            {0xFFA8EDEA, 0xFFFED6E3}, {0xFF5EE7DF, 0xFFB490CA}, {0xFFD299C2, 0xFFFEF9D7}, {0xFF667EEA, 0xFF764BA2},
            {0xFFFDFCFB, 0xFFE2D1C3}, {0xFF89F7FE, 0xFF66A6FF},
    };
    /** GradientDrawable.Orientation.TOP_BOTTOM, the direction of every gradient here. */
    private static final int TOP_BOTTOM = 0;

    private static GradientManager instance;

    private final GradientInfo[] gradients = new GradientInfo[COLORS.length];

    public static GradientManager getInstance() {
        if (instance == null) {
            synchronized (GradientManager.class) {
                if (instance == null) {
                    instance = new GradientManager();
                }
            }
        }
        return instance;
    }

    private GradientManager() {
        for (int i = 0; i < COLORS.length; i++) {
            // Each row array is passed through the varargs constructor, so the GradientInfo holds
            // that row of the static table itself.
            gradients[i] = new GradientInfo(TOP_BOTTOM, COLORS[i]);
        }
    }

    /**
     * The gradient at index 0..25.
     */
    public GradientInfo getGradient(int index) {
        // An index outside 0..25 throws ArrayIndexOutOfBoundsException; every call returns the
        // same shared instance.
        return gradients[index];
    }
}
