/*
 * Shows a bitmap through three matrices: baseMatrix scales and centres it to cover the view,
 * suppMatrix holds the user's pan and zoom in view coordinates, and displayMatrix is their product
 * handed to the image view. The gesture detectors only change suppMatrix and then call
 * applyDisplayMatrix, which recombines the two and pushes the image back until no gap shows. Size
 * changes and new bitmaps rebuild baseMatrix first, so the fill always matches the current view
 * and bitmap.
 */
package com.velritia.collage.ui.poster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose bitmap fills the view (centre-crop) and can be panned with one finger and pinch-zoomed
 * (1x to 4x of the fill), never leaving a gap at the view's edges. A single tap is reported to the single-tap
 * listener.
 */
public class ImageViewTouch extends AppCompatImageView {
    private static final float MAX_ZOOM = 4.0f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private Bitmap bitmap;
    private boolean scrollEnabled = true;
    private OnImageViewTouchSingleTapListener singleTapListener;

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    /**
     * Told of a single tap on the image.
     */
    public interface OnImageViewTouchSingleTapListener {
        void onSingleTapConfirmed();
    }

    public ImageViewTouch(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleTapListener != null) {
                    singleTapListener.onSingleTapConfirmed();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!scrollEnabled || bitmap == null) {
                    return false;
                }
                // Scroll distances are the previous position minus the current one, so they are
                // negated to move the image with the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyDisplayMatrix();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!scrollEnabled || bitmap == null) {
                    return false;
                }
                // The zoom is clamped before it is applied: at 3.5 with a gesture factor of 1.5
                // the target is 4, so the applied factor is 4 / 3.5, about 1.14, instead of 1.5.
                float current = getZoom();
                float target = Math.max(1.0f, Math.min(MAX_ZOOM, current * detector.getScaleFactor()));
                float factor = target / current;
                // Scaling about the pinch's focus keeps the point under the fingers in place.
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyDisplayMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        setImageBitmap(bm, true);
    }

    /**
     * Shows the bitmap; with reset the pan and zoom start again from the fill, otherwise they are kept.
     */
    public void setImageBitmap(Bitmap bm, boolean reset) {
        bitmap = bm;
        super.setImageBitmap(bm);
        if (reset) {
            suppMatrix.reset();
        }
        // Without reset the old pan and zoom are applied to the new bitmap's fill and then pulled
        // back into the view.
        updateBaseMatrix();
        applyDisplayMatrix();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public void setSingleTapListener(OnImageViewTouchSingleTapListener listener) {
        this.singleTapListener = listener;
    }

    /**
     * The matrix the bitmap is drawn with, in this view's coordinates.
     */
    public Matrix getDisplayMatrix() {
        return new Matrix(displayMatrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fill depends on the view size, so it is rebuilt and the pan clamped again on every
        // resize.
        updateBaseMatrix();
        applyDisplayMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event; the gesture detector is skipped during a pinch so
        // two fingers do not also pan the image. Returning true keeps the whole gesture coming to
        // this view.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    private float getZoom() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // suppMatrix only ever gets uniform scales and translations, so its x scale is the zoom.
        return values[Matrix.MSCALE_X];
    }

    private void updateBaseMatrix() {
        baseMatrix.reset();
        // Before layout the size is taken from the layout params; negative values such as
        // MATCH_PARENT fall into the early return below.
        int vw = getWidth() > 0 ? getWidth() : (getLayoutParams() != null ? getLayoutParams().width : 0);
        int vh = getHeight() > 0 ? getHeight() : (getLayoutParams() != null ? getLayoutParams().height : 0);
        if (bitmap == null || vw <= 0 || vh <= 0) {
            return;
        }
        // The larger ratio makes the bitmap cover the view: a 400 x 300 view and an 800 x 400
        // bitmap give 0.75, a 600 x 300 image shifted left by 100 to centre it.
        float fit = Math.max(vw / (float) bitmap.getWidth(), vh / (float) bitmap.getHeight());
        baseMatrix.postScale(fit, fit);
        baseMatrix.postTranslate((vw - bitmap.getWidth() * fit) / 2f, (vh - bitmap.getHeight() * fit) / 2f);
    }

    /**
     * Combines the fill with the pan and zoom, moving the image back so that it still covers the view.
     */
    private void applyDisplayMatrix() {
        // The pan and zoom are applied after the fill, in view coordinates.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        if (bitmap != null) {
            int vw = getWidth() > 0 ? getWidth() : (getLayoutParams() != null ? getLayoutParams().width : 0);
            int vh = getHeight() > 0 ? getHeight() : (getLayoutParams() != null ? getLayoutParams().height : 0);
            RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            displayMatrix.mapRect(rect);
            float dx = 0;
            float dy = 0;
            // Because the zoom is at least 1, the image is never smaller than the view, so at most
            // one side per axis can show a gap, and it is closed by moving that way.
            if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < vw) {
                dx = vw - rect.right;
            }
            if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < vh) {
                dy = vh - rect.bottom;
            }
            if (dx != 0 || dy != 0) {
                // The correction also goes into suppMatrix so the next gesture starts from the
                // clamped position.
                suppMatrix.postTranslate(dx, dy);
                displayMatrix.postTranslate(dx, dy);
            }
        }
        setImageMatrix(displayMatrix);
        invalidate();
    }
}
