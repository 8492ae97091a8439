/*
 * A single instance is built when the class loads and getInstance always returns it; getPupilSize
 * ignores its argument.
 */
package jp.co.cyberagent.android.gpuimage.facetracker.export;

/**
 * Access point to the face tracker's measurements for the renderers that draw on faces. The
 * tracking engine itself is not part of this code base, so no face is ever measured here: every
 * face reports the reference pupil size, at which a pupil texture is drawn at its own size.
 */
public class FaceTracker {
    /** Pupil diameter, in view pixels, that a pupil texture is made for. */
    private static final int REFERENCE_PUPIL_SIZE = 25;

    private static final FaceTracker INSTANCE = new FaceTracker();

    private FaceTracker() {
    }

    public static FaceTracker getInstance() {
        return INSTANCE;
    }

    /**
     * The pupil diameter of the face at the given index, in view pixels.
     */
    public int getPupilSize(int faceIndex) {
        // faceIndex is never checked, so any value, negative or past the last face, gets the
        // constant.
        return REFERENCE_PUPIL_SIZE;
    }
}
