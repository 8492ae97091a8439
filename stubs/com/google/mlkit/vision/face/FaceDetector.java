// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served here): a face detector. The
// face model is not on this machine, so each detection fails, as ML Kit's does on a device without its model.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public class FaceDetector {
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    /** Detects the faces in image: a task that fails, the face model being unavailable. */
    public Task<List<Face>> process(InputImage image) {
        return Tasks.forException(new IllegalStateException("the face detection model is not available"));
    }
}
