/*
 * Pairs the style a generation used with the path of its output, both fixed at construction and
 * never checked for null.
 */
package com.ai.photoart.fx.beans;

/**
 * The result of a style generation of the result editor.
 */
public class PhotoStyleParamsResult {

    private final PhotoStyle photoStyle;

    private final String resultPath;

    public PhotoStyleParamsResult(PhotoStyle photoStyle, String resultPath) {
        this.photoStyle = photoStyle;
        this.resultPath = resultPath;
    }

    public PhotoStyle getPhotoStyle() {
        return photoStyle;
    }

    public String getResultPath() {
        return resultPath;
    }
}
