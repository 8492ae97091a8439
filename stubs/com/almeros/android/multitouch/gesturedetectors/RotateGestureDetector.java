// Stands in for almeros android-gesture-detectors (com.almeros.android.multitouch, not served here): detects the
// turning of two fingers. It follows the line between the first two pointers and reports, on each move, how far that
// line turned since the last rotation the listener took.
package com.almeros.android.multitouch.gesturedetectors;

import android.content.Context;
import android.view.MotionEvent;

public class RotateGestureDetector {

    /** Told of a rotation gesture: its start, each move and its end. */
    public interface OnRotateGestureListener {
        /** A move of the gesture; returning true takes the rotation so far, false lets it add up. */
        boolean onRotate(RotateGestureDetector detector);

        /** The gesture starts; returning false ignores it. */
        boolean onRotateBegin(RotateGestureDetector detector);

        void onRotateEnd(RotateGestureDetector detector);
    }

    private final OnRotateGestureListener listener;
    private boolean inProgress;
    private boolean restartFromNextMove;
    private double previousAngle;
    private double currentAngle;

    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (!inProgress) {
            if ((action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_MOVE)
                    && event.getPointerCount() >= 2) {
                previousAngle = currentAngle = angleOf(event);
                restartFromNextMove = false;
                inProgress = listener.onRotateBegin(this);
            }
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Another finger: the first two pointers may be others now, so the line is measured afresh.
                previousAngle = currentAngle = angleOf(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() < 2) {
                    break;
                }
                if (restartFromNextMove) {
                    previousAngle = currentAngle = angleOf(event);
                    restartFromNextMove = false;
                    break;
                }
                currentAngle = angleOf(event);
                if (listener.onRotate(this)) {
                    previousAngle = currentAngle;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() > 2) {
                    restartFromNextMove = true;
                    break;
                }
                endGesture();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endGesture();
                break;
            default:
                break;
        }
        return true;
    }

    private void endGesture() {
        inProgress = false;
        listener.onRotateEnd(this);
    }

    private static double angleOf(MotionEvent event) {
        return Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
    }

    /**
     * The degrees the two fingers turned since the last rotation taken: positive when they turn counter-clockwise
     * on the screen, within -180 to 180.
     */
    public float getRotationDegreesDelta() {
        double degrees = Math.toDegrees(previousAngle - currentAngle);
        while (degrees > 180) {
            degrees -= 360;
        }
        while (degrees <= -180) {
            degrees += 360;
        }
        return (float) degrees;
    }
}
