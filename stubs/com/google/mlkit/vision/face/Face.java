// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served here): a face found in an
// image.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;

    Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    /** Where the face is in the image, in its pixels. */
    public Rect getBoundingBox() {
        return boundingBox;
    }
}
