/*
 * Holds one decoration as PosterParser read it from a config, or as createDefault builds it for a
 * new text; its image path is already full and its sizes are in template units.
 */
package com.velritia.collage.ui.poster.model;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.velritia.collage.util.BitmapLoader;

/**
 * One decoration of a poster template as its config gives it, in template units: a text (type "text") or an
 * image, its frame and angle, and the style of a text. PosterComposeView turns it into a PosterDecorateInfo to
 * render it.
 */
public class DecorateInfo {
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMAGE = "image";

    public float angle;
    public RectF frame;
    public String imagePath;
    public String type;
    public String text;
    public String textColor;
    public float fontSize;
    public String fontName;
    public int alignment;
    public float letterSpacing;
    public float lineSpacing;
    public int maxLength;
    public int strokeColor;
    public float strokeWidth;
    public int shadowColor;
    public float shadowRadius;
    public float shadowOffsetX;
    public float shadowOffsetY;
    public boolean vertical;
    public boolean showHelp;
    public boolean uppercase;

    /**
     * A text decoration the user adds to a poster: black centred text in a 400 x 120 frame.
     */
    public static DecorateInfo createDefault() {
        // The frame sits at the template's origin, and alignment takes PosterDecorateInfo's
        // constant, so both classes share one alignment scale.
        DecorateInfo info = new DecorateInfo();
        info.type = TYPE_TEXT;
        info.frame = new RectF(0, 0, 400, 120);
        info.text = "";
        info.textColor = "#000000";
        info.fontSize = 48;
        info.alignment = PosterDecorateInfo.ALIGN_CENTER;
        info.maxLength = 50;
        info.showHelp = true;
        return info;
    }

    public boolean isText() {
        // Comparing from the constant means a null type counts as not text rather than throwing.
        return TYPE_TEXT.equals(type);
    }

    /**
     * The decoration's image, by its full path.
     */
    public Bitmap loadImage(String path) {
        // Loads whatever path it is given; it does not read imagePath itself.
        return BitmapLoader.loadBitmap(path);
    }
}
