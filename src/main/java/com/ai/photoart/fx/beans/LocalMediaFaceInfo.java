/*
 * Immutable record of one gallery item, fixed at construction: its path, its video length and the
 * number of faces detected on it. The face count is stored as given and is not checked here.
 */
package com.ai.photoart.fx.beans;

/**
 * A photo or video of the device gallery, with the faces found on it.
 */
public class LocalMediaFaceInfo {

    private final String path;

    private final long duration;

    private final int faceCount;

    public LocalMediaFaceInfo(String path, long duration, int faceCount) {
        this.path = path;
        this.duration = duration;
        this.faceCount = faceCount;
    }

    public String getPath() {
        return path;
    }

    /**
     * The length of a video in milliseconds, 0 for a photo.
     */
    public long getDuration() {
        return duration;
    }

    public int getFaceCount() {
        return faceCount;
    }
}
