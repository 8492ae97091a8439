/*
 * Holds one photo slot as PosterParser built it, with every rect filled from frame when absent and
 * image names turned into full paths.
 */
package com.velritia.collage.ui.poster.model;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.velritia.collage.util.BitmapLoader;

/**
 * One photo slot of a poster, in template units: frame/frameRect is the slot's place on the poster (the slot's
 * background is drawn over it), maskRect the photo's place inside the slot, photoRect the part of the poster the
 * photo stands for, foregroundRect the place of the slot's foreground on the poster. The slot may have a
 * background colour or image, a mask image cutting the photo's shape, and a foreground image.
 */
public class PhotoMaskInfo {
    public RectF frame;
    public RectF frameRect;
    public RectF maskRect;
    public RectF photoRect;
    public RectF foregroundRect;
    public int backgroundColor;
    public String backgroundImage;
    public String foregroundImage;
    public String maskImage;

    /**
     * One of the slot's images, by its full path.
     */
    public Bitmap loadBitmap(String path) {
        // Reads the given path, not one of the fields, so the caller picks which of the slot's
        // images to load.
        return BitmapLoader.loadBitmap(path);
    }
}
