/*
 * Reads the saved default background back from the preferences through PrefUtil, where the colour
 * is kept as a decimal string and parsed into an int on every read.
 */
package com.velritia.collage.util;

/**
 * The collage's saved default background: a colour, or else the name of a background pattern. A colour of 0 and
 * an empty name mean none is saved.
 */
public class CollageSettings {
    private static final String KEY_DEFAULT_BG_COLOR = "collage_default_bg_color";
    private static final String KEY_DEFAULT_BG_NAME = "collage_default_bg_name";

    public static int getDefaultBgColor() {
        String color = PrefUtil.getString(KEY_DEFAULT_BG_COLOR, null);
        if (color == null) {
            return 0;
        }
        // Stored text that is not a whole number, such as "abc", reads as 0, the same as no colour
        // saved.
        try {
            return Integer.parseInt(color);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getDefaultBgName() {
        return PrefUtil.getString(KEY_DEFAULT_BG_NAME, "");
    }
}
