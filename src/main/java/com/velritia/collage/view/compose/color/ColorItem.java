/*
 * Mutable holder for one palette colour; resId is a public field while name and color go through
 * accessors, and none of the values is checked.
 */
package com.velritia.collage.view.compose.color;

/**
 * One colour of the palette: its id, its name and its ARGB value.
 */
public class ColorItem {
    public int resId;
    private String name;
    private int color;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
