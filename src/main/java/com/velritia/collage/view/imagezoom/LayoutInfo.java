/*
 * Holds a collage layout in pixel terms for the views that draw and resize its cells. Width and
 * height are fixed at construction. The per-cell collections start empty and their getters hand
 * out the very lists and map held here, so callers fill and change them in place.
 */
package com.velritia.collage.view.imagezoom;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A collage laid out in pixels: per cell its corner points and, per corner, the unit vector (y pointing up) along
 * which the gap moves that corner into the cell; the photos of the cells in cell order; the mask image of a cell
 * where it has one; the gap and the corner radius in pixels; and the size of the whole collage.
 */
public class LayoutInfo {
    /**
     * The only way to fill this list is through getPoints(), which returns this same object; entry
     * i belongs to cell i, as in vectors and bitmaps.
     */
    private final List<List<Point>> points = new ArrayList<>();
    private final List<List<PointF>> vectors = new ArrayList<>();
    private final List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Keyed by cell index; a cell with no key has no mask.
     */
    private final HashMap<Integer, String> maskPaths = new HashMap<>();
    private final int width;
    private final int height;
    /**
     * gap is public and also has a getter and setter, so it may be written either way.
     */
    public int gap;
    private int cornerRadius;
    /** When set, no cell edge may be dragged. */
    public boolean edgesLocked;

    public LayoutInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public List<List<Point>> getPoints() {
        return points;
    }

    public List<List<PointF>> getVectors() {
        return vectors;
    }

    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public HashMap<Integer, String> getMaskPaths() {
        return maskPaths;
    }

    public int getGap() {
        return gap;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
