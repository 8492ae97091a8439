/*
 * Ties each supported format to the file extension and the Bitmap compress format used for it.
 * Saving with one constant therefore keeps the file name and the encoding in step.
 */
package com.ai.photoart.fx.beans;

import android.graphics.Bitmap;

/**
 * The image formats the app reads and writes.
 */
public enum ImageMimeType {
    JPEG(".jpg", Bitmap.CompressFormat.JPEG),
    PNG(".png", Bitmap.CompressFormat.PNG);

    private final String extension;

    private final Bitmap.CompressFormat compressFormat;

    ImageMimeType(String extension, Bitmap.CompressFormat compressFormat) {
        this.extension = extension;
        this.compressFormat = compressFormat;
    }

    /**
     * The file extension, with its dot.
     */
    public String getExtension() {
        return extension;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }
}
