/*
 * Lets the user pan and zoom a photo, without rotation, under a fixed crop frame of a given aspect
 * ratio, and lets code place a face rectangle centred in that frame. Loading needs two calls in
 * either order, setImageData for the file path and setupCrop for the decoded bitmap's size, ratio
 * and face scale. loadImage starts only once both have arrived. A rectangle given before the image
 * is laid out waits in pendingCropRect and is applied in onImageLaidOut. Touch dispatch reports
 * gesture start and end to the Listener, and reset clears all of this for reuse.
 */
package com.ai.photoart.fx.ui.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.common.utils.AppUtils;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;

/**
 * The crop view of the face page: the photo can be moved and zoomed under a fixed crop frame of the page's aspect
 * ratio, and a face (a rectangle of the photo) can be framed by code. It tells its {@link Listener} when the photo
 * is loaded and when the user starts and ends moving it.
 */
public class FaceImageUCropView extends UCropView {

    /**
     * Events of the crop view
     */
    public interface Listener {
        void onImageLoaded();

        void onImageLoadFailed();

        /**
         * Sent on every touch down, before the gesture is handled.
         */
        void onCropStart();

        /**
         * Sent after the finger lifts or the touch is cancelled, and after setCropRect frames a
         * face.
         */
        void onCropEnd();
    }

    /**
     * Caps the zoom at ten times the smallest scale at which the photo still covers the frame.
     */
    private static final float MAX_SCALE_MULTIPLIER = 10f;

    @Nullable
    private Listener listener;
    @Nullable
    private String imagePath;
    /** width and height of the photo the page decoded; face rectangles are given in its pixels */
    private int bitmapWidth;
    private int bitmapHeight;
    /** part of the frame width a framed face takes */
    private float faceScale = 1f;
    /**
     * Set once the loaded image is laid out. It stops loadImage from loading again and decides
     * whether setCropRect applies the rectangle now or defers it.
     */
    private boolean imageLoaded;
    /**
     * A copy of a rectangle requested before layout, applied once the image is laid out.
     */
    @Nullable
    private RectF pendingCropRect;
    private final int frameStrokeWidth;

    public FaceImageUCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceImageUCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The frame stroke is 2 dp converted to pixels and exposed through getOverlayFrameStrokeW.
        frameStrokeWidth = AppUtils.dpToPx(context, 2);
        GestureCropImageView cropImageView = getCropImageView();
        // the image keeps the coordinates of the view, so the frame of the overlay maps straight onto it
        cropImageView.setPadding(0, 0, 0, 0);
        // applyCropRect builds a matrix of scale and translation only, so rotation is turned off.
        cropImageView.setRotateEnabled(false);
        cropImageView.setTransformImageListener(new TransformImageView.TransformImageListener() {
            @Override
            public void onLoadComplete() {
                // the crop bounds are set up right after this call
                post(FaceImageUCropView.this::onImageLaidOut);
            }

            @Override
            public void onLoadFailure(@NonNull Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onImageLoadFailed();
                }
            }

            @Override
            public void onRotate(float currentAngle) {
            }

            @Override
            public void onScale(float currentScale) {
            }
        });
        getOverlayView().setCropFrameStrokeWidth(frameStrokeWidth);
        getOverlayView().setShowCropFrame(true);
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /**
     * Forgets the photo and the framed face of a former use.
     */
    public void reset() {
        // Stops any running animation so that it cannot move the matrix after the reset.
        getCropImageView().cancelAllAnimations();
        // Cleared so that a later loadImage runs again.
        imageLoaded = false;
        pendingCropRect = null;
        imagePath = null;
        bitmapWidth = 0;
        bitmapHeight = 0;
    }

    /**
     * The photo to crop; it is loaded once {@link #setupCrop} has given its size.
     */
    public void setImageData(@Nullable String path) {
        imagePath = path;
        // Nothing happens here until setupCrop has supplied the bitmap size.
        loadImage();
    }

    /**
     * @param bitmap      the photo as the page decoded it
     * @param aspectRatio width / height of the crop frame
     * @param faceScale   part of the frame width a face framed by {@link #setCropRect} takes
     */
    public void setupCrop(@NonNull Bitmap bitmap, float aspectRatio, float faceScale) {
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        // A non-positive scale falls back to 1, which also keeps the division in applyCropRect
        // finite.
        this.faceScale = faceScale > 0 ? faceScale : 1f;
        GestureCropImageView cropImageView = getCropImageView();
        // decode the photo at the size the page has, so that both speak of the same pixels
        cropImageView.setMaxBitmapSize(Math.max(bitmapWidth, bitmapHeight));
        cropImageView.setTargetAspectRatio(aspectRatio);
        // Both setters call loadImage, so whichever arrives last starts the load.
        loadImage();
    }

    private void loadImage() {
        // Returns early without a path, without a size from setupCrop, or when the image is
        // already loaded.
        if (imagePath == null || bitmapWidth <= 0 || imageLoaded) {
            return;
        }
        // A timestamped name gives each load its own file in the cache directory, used as the
        // output uri that setImageUri requires.
        File output = new File(getContext().getCacheDir(), "face_crop_" + System.currentTimeMillis() + ".jpg");
        try {
            getCropImageView().setImageUri(Uri.fromFile(new File(imagePath)), Uri.fromFile(output));
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onImageLoadFailed();
            }
        }
    }

    /**
     * Runs posted after the load completes. The pending rectangle is applied before onImageLoaded,
     * so the listener already sees the framed photo.
     */
    private void onImageLaidOut() {
        imageLoaded = true;
        if (pendingCropRect != null) {
            applyCropRect(pendingCropRect);
            pendingCropRect = null;
        }
        if (listener != null) {
            listener.onImageLoaded();
        }
    }

    public void setShowCropGrid(boolean show) {
        getOverlayView().setShowCropGrid(show);
        getOverlayView().invalidate();
    }

    /**
     * Moves and zooms the photo so that the given rectangle of it (in pixels of the photo) stands in the middle of
     * the crop frame, taking the face part of the frame width.
     */
    public void setCropRect(@NonNull RectF imageRect) {
        if (!imageLoaded) {
            // Copied so that later changes to the caller's rectangle do not affect the deferred
            // one.
            pendingCropRect = new RectF(imageRect);
            return;
        }
        applyCropRect(imageRect);
        if (listener != null) {
            // Reported like the end of a user gesture.
            listener.onCropEnd();
        }
    }

    private void applyCropRect(@NonNull RectF imageRect) {
        GestureCropImageView cropImageView = getCropImageView();
        Drawable drawable = cropImageView.getDrawable();
        RectF frame = getOverlayView().getCropViewRect();
        // Returns quietly before layout or for an empty frame or an empty rectangle.
        if (drawable == null || frame.isEmpty() || imageRect.isEmpty()) {
            return;
        }
        float imageWidth = drawable.getIntrinsicWidth();
        float imageHeight = drawable.getIntrinsicHeight();
        // For a 200×200 px face and faceScale 0.5, the target is 400×400. In a 1000×1000 frame
        // with a 2000×3000 photo, minScale = max(0.5, 0.333) = 0.5 and scale = min(2.5, 2.5) =
        // 2.5, which lies inside [0.5, 5] and is kept.
        float targetWidth = imageRect.width() / faceScale;
        float targetHeight = imageRect.height() / faceScale;
        float minScale = Math.max(frame.width() / imageWidth, frame.height() / imageHeight);
        float scale = Math.min(frame.width() / targetWidth, frame.height() / targetHeight);
        scale = Math.max(minScale, Math.min(scale, minScale * MAX_SCALE_MULTIPLIER));

        // keep the photo over the whole frame
        float dx = frame.centerX() - imageRect.centerX() * scale;
        float dy = frame.centerY() - imageRect.centerY() * scale;
        dx = Math.min(frame.left, Math.max(frame.right - imageWidth * scale, dx));
        dy = Math.min(frame.top, Math.max(frame.bottom - imageHeight * scale, dy));

        // Stops running animations, which could otherwise overwrite the new matrix.
        cropImageView.cancelAllAnimations();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        cropImageView.setImageMatrix(matrix);
    }

    public int getOverlayPaddingH() {
        return getOverlayView().getPaddingLeft();
    }

    public int getOverlayPaddingV() {
        return getOverlayView().getPaddingTop();
    }

    /**
     * In pixels, as computed in the constructor.
     */
    public int getOverlayFrameStrokeW() {
        return frameStrokeWidth;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Reported before super handles the event, so the listener hears the start first.
        if (action == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onCropStart();
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            // Posted so that onCropEnd runs after the up or cancel event has been dispatched. The
            // listener is checked again because it may be cleared before the post runs.
            post(() -> {
                if (listener != null) {
                    listener.onCropEnd();
                }
            });
        }
        return handled;
    }
}
