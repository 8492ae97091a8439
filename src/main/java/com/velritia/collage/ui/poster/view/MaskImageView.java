/*
 * Draws a slot's photo through ImageViewTouch's display matrix inside its own layer, then applies
 * the mask in DST_IN mode so only the parts of the photo under the mask's opaque pixels stay.
 * drawMasked takes any canvas, so the same masked image can be drawn outside onDraw; onDraw adds
 * the selection border on top. Touches go to the moving listener before ImageViewTouch's own pan
 * and zoom handling.
 */
package com.velritia.collage.ui.poster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.ai.photoart.fx.common.utils.AppUtils;
import com.velritia.collage.view.ImagesMovingView;

/**
 * The photo of a poster slot: an ImageViewTouch whose image is cut by the slot's mask image (stretched over the
 * view; no mask shows the whole rectangle), outlined while the slot is selected. Its touches are also handed to
 * the moving listener, which drags the photo onto another slot; once the finger leaves the view the photo stops
 * panning.
 */
public class MaskImageView extends ImageViewTouch {
    private Bitmap mask;
    private ImagesMovingView.MovingViewDelegate movingListener;

    private final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaskImageView(Context context) {
        super(context);
        // DST_IN keeps the photo already in the layer only where the mask has alpha, scaled by
        // that alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(AppUtils.dpToPx(context, 2f));
    }

    public void setMask(Bitmap mask) {
        this.mask = mask;
        invalidate();
    }

    public void setMovingListener(ImagesMovingView.MovingViewDelegate listener) {
        this.movingListener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }

    /**
     * Draws the masked photo at the canvas's origin, at this view's size.
     */
    public void drawMasked(Canvas canvas) {
        Bitmap image = getBitmap();
        // Like ImageViewTouch, this falls back to the layout params before layout; no size or no
        // usable image draws nothing.
        int width = getWidth() > 0 ? getWidth() : (getLayoutParams() != null ? getLayoutParams().width : 0);
        int height = getHeight() > 0 ? getHeight() : (getLayoutParams() != null ? getLayoutParams().height : 0);
        if (image == null || image.isRecycled() || width <= 0 || height <= 0) {
            return;
        }
        // The layer confines DST_IN to the photo; without it the mask would also cut whatever the
        // canvas held before.
        int layer = canvas.saveLayer(0, 0, width, height, null);
        canvas.clipRect(0, 0, width, height);
        canvas.drawBitmap(image, getDisplayMatrix(), imagePaint);
        if (mask != null && !mask.isRecycled()) {
            // A null source rect stretches the whole mask to the view's size, whatever its own
            // aspect.
            canvas.drawBitmap(mask, null, new Rect(0, 0, width, height), maskPaint);
        }
        canvas.restoreToCount(layer);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called; drawMasked already draws the image with the same display
        // matrix.
        drawMasked(canvas);
        if (isSelected()) {
            // The border is inset by half the stroke so the full 2 dp line lies inside the view.
            float half = borderPaint.getStrokeWidth() / 2f;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (movingListener != null) {
            movingListener.onMovingTouch(event, this);
            // Coordinates are relative to this view, so a negative value or one larger than its
            // size means the finger has left it; panning then stays off until
            // setScrollEnabled(true) is called.
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                movingListener.onPositionChanged((int) event.getX(), (int) event.getY());
                if (event.getX() < 0 || event.getY() < 0 || event.getX() > getWidth() || event.getY() > getHeight()) {
                    setScrollEnabled(false);
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
