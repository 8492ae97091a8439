package jp.co.cyberagent.android.gpuimage.facetracker.export;

/**
 * Access point to the face tracker's measurements for the renderers that draw on faces. The
 * tracking engine itself is not part of this code base, so no face is ever measured here: every
 * face reports the reference pupil size, at which a pupil texture is drawn at its own size.
 */
public class a_2 {
    /** Pupil diameter, in view pixels, that a pupil texture is made for. */
    private static final int REFERENCE_PUPIL_SIZE = 25;

    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 i() {
        return INSTANCE;
    }

    /**
     * The pupil diameter of the face at the given index, in view pixels.
     */
    public int n(int faceIndex) {
        return REFERENCE_PUPIL_SIZE;
    }
}
