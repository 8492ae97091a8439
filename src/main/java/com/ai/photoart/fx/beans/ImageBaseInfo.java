/*
 * Holds an image's pixel width and height as an immutable pair that the constructor sets once.
 */
package com.ai.photoart.fx.beans;

/**
 * The size of an image, read from its file without decoding it.
 */
public class ImageBaseInfo {

    private final int width;

    private final int height;

    public ImageBaseInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
