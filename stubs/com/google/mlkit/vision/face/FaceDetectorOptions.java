// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served here): the options of a face
// detector.
package com.google.mlkit.vision.face;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FaceDetectorOptions {
    public static final int CONTOUR_MODE_NONE = 1;
    public static final int CONTOUR_MODE_ALL = 2;
    public static final int PERFORMANCE_MODE_FAST = 1;
    public static final int PERFORMANCE_MODE_ACCURATE = 2;

    private final int contourMode;
    private final int performanceMode;

    private FaceDetectorOptions(Builder builder) {
        this.contourMode = builder.contourMode;
        this.performanceMode = builder.performanceMode;
    }

    /** Whether the detector finds the contours of the faces. */
    @Retention(RetentionPolicy.CLASS)
    @IntDef({CONTOUR_MODE_NONE, CONTOUR_MODE_ALL})
    public @interface ContourMode {
    }

    public static class Builder {
        private int contourMode = CONTOUR_MODE_NONE;
        private int performanceMode = PERFORMANCE_MODE_FAST;

        public Builder setContourMode(@ContourMode int contourMode) {
            this.contourMode = contourMode;
            return this;
        }

        public Builder setPerformanceMode(int performanceMode) {
            this.performanceMode = performanceMode;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(this);
        }
    }
}
