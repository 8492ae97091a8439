/*
 * Carries a decoration through rendering; unlike DecorateInfo its colours are ints, and it holds
 * loaded bitmaps and a transform.
 */
package com.velritia.collage.ui.poster.model;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A poster decoration as it is rendered (PosterTextRender, PosterBitmapRender): its frame and baseRect (its place
 * on the poster, template units), its bounds (its own size, from 0,0), the matrix that turns it, its image or its
 * text and the text's style.
 */
public class PosterDecorateInfo {
    /**
     * Alignment values, also used by DecorateInfo.createDefault for its alignment field.
     */
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;

    public Matrix matrix;
    public Bitmap bitmap;
    public Bitmap renderedImage;
    public RectF frame;
    public RectF bounds;
    /**
     * TDecorateInfosLayerView sets this to the very frame object when it is null, so both fields
     * then refer to one RectF.
     */
    public RectF baseRect;
    public int borderColor;
    public float borderWidth;
    public float cornerRadius;

    public boolean isText;
    public String type;
    public String text;
    /**
     * Text defaults to black and centred until a decoration sets its own style.
     */
    public int textColor = Color.BLACK;
    public float fontSize;
    public String fontName;
    public int textAlignment = ALIGN_CENTER;
    public float letterSpacing;
    public float lineSpacing;
    public int maxLength;
    public int maxTextLength;
    public int strokeColor;
    public float strokeWidth;
    public int shadowColor;
    public float shadowRadius;
    public float shadowOffsetX;
    public float shadowOffsetY;
    public boolean vertical;
    public boolean showHelp;
    public boolean uppercase;
    public int backgroundColor;
    public boolean bold;
    public boolean italic;
    public boolean shadow;
    public int dateFormatType;

    /**
     * A new matrix equal to the decoration's (identity when it has none), for a renderer to own.
     */
    public Matrix createMatrix() {
        // A copy, so a renderer can transform its matrix freely without changing this matrix or
        // other renderers'.
        return matrix == null ? new Matrix() : new Matrix(matrix);
    }
}
