/*
 * Describes a collage template as cell polygons on a 306 by 306 grid, an integer aspect ratio and
 * optional per-cell mask images; it stores data only and computes nothing from it.
 */
package com.velritia.collage.model;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A collage template: one polygon per photo cell, given on a 306 x 306 grid, and the shape of the whole collage
 * (aspectRatio = height / width). A template whose cells are cut by mask images keeps their paths in maskPaths
 * (cell index to image path) and its preview image in icon.
 */
public class TCollageComposeInfo extends BaseResInfo {
    /**
     * An int, so only whole-number ratios fit; the default 1 is a square collage.
     */
    public int aspectRatio = 1;
    public List<List<Point>> trackPointsArray = new ArrayList<>();
    public HashMap<Integer, String> maskPaths;

    public int getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public boolean hasMaskInfo() {
        return maskPaths != null && !maskPaths.isEmpty();
    }

    public List<List<Point>> getTrackPointsArray() {
        return trackPointsArray;
    }
}
