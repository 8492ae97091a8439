/*
 * Hosts a full-size background ImageView under a movable, resizable foreground ImageView. One
 * finger drags the foreground and two fingers pinch it, both by rewriting its FrameLayout margins,
 * width and height. Sizing uses viewWidth and viewHeight, which callers set through setViewWidth
 * and setViewHeight before fitToView, setBorderRatio or setImageBitmap lay the image out, and
 * borderRatio, which shrinks the fitted image. Pinch handling keeps two scales: baseScale follows
 * the live gesture and zoomScale holds the committed value, both clamped to 0.5..10. setBGInfo
 * fills the background from a PatternInfo, and makeResultImage renders the background plus the
 * centered source bitmap into a new bitmap.
 */
package com.velritia.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.smudge.BitmapMosaic;
import com.ai.photoeditor.fx.R;
import com.velritia.collage.model.PatternInfo;

public class TouchScaleImageView extends FrameLayout {

    private final String tag = TouchScaleImageView.class.getSimpleName();

    private ImageView touchImageView;
    private ImageView backgroundView;
    private PatternInfo bgInfo;

    /**
     * Touch gesture states: MODE_DRAG is entered on the first finger down, MODE_ZOOM when a second
     * finger lands, and MODE_NONE when any finger lifts; ACTION_MOVE only acts in the first two.
     */
    private final int MODE_NONE = 0;
    private final int MODE_DRAG = 1;

    private final int MODE_ZOOM = 2;
    private final float maxZoom = 10f;
    private final float minZoom = 0.5f;

    private int viewWidth = 0;
    private int viewHeight = 0;
    private int touchMode = MODE_NONE;

    /**
     * Last touch position for drag deltas, stored as whole pixels, so the fractional part of each
     * move is dropped before the next delta is taken.
     */
    private Point lastPoint = new Point(0, 0);
    /**
     * Finger distance when the pinch started; each move divides the current distance by it to get
     * the zoom ratio.
     */
    private int startDistance = 0;

    /**
     * Live scale: fitToView sets it to the fitted size, pinch moves overwrite it, and isCentered
     * compares it to the fitted value.
     */
    private float baseScale = 1;
    /**
     * Scale committed at the end of a pinch; every move of the next pinch multiplies from it, so
     * zoom carries over between gestures instead of compounding on each move.
     */
    private float zoomScale = 1;

    private float baseImageScale = 1;
    private Bitmap srcImage;
    /**
     * Fraction of the view given up to a border; the fitted scale is 1 - borderRatio / 2, so 0.2
     * fits the image at 90 percent.
     */
    private float borderRatio = 0f;

    private OnTouchUpListener touchListener;
    private boolean scrollEnabled = true;
    private PointF centerPoint = new PointF(0,0);
    private int radius = 0;

    public TouchScaleImageView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public TouchScaleImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TouchScaleImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Adds the background first so it is drawn under the touch image; both start as MATCH_PARENT
     * (-1), and only the touch image's params are rewritten later.
     */
    private void initViews() {
        backgroundView = new ImageView(getContext());
        backgroundView.setBackgroundColor(getResources().getColor(R.color.color_black, getContext().getTheme()));
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(backgroundView, new LayoutParams(-1, -1));

        touchImageView = new ImageView(getContext());
        addView(touchImageView, new LayoutParams(-1, -1));
    }

    /**
     * Returns the straight-line distance between the first two pointers, or 1 unless exactly two
     * pointers are down. For pointers at (0,0) and (300,400) it returns 500.
     */
    private float getPointerSpacing(MotionEvent event) {
        float scale = 1f;
        int pointCount = event.getPointerCount();
        if (pointCount != 2) {
            return scale;
        }

        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        scale = (float) Math.sqrt((x * x) + (y * y));

        return scale;
    }

    /**
     * Moves the image by shifting its left and top margins; the casts truncate toward zero, so a
     * delta smaller than one pixel has no effect.
     */
    private void translateImage(float deltaX, float deltaY) {
        LayoutParams layoutParams = (LayoutParams) touchImageView.getLayoutParams();
        layoutParams.leftMargin = (int) (layoutParams.leftMargin + deltaX);
        layoutParams.topMargin = (int) (layoutParams.topMargin + deltaY);
        touchImageView.requestLayout();
    }

    /**
     * Resizes the image to viewWidth x viewHeight times the scale while keeping its current
     * center. With a 1000 x 800 view, scale 1.5 and a 900 x 720 image at margins 50,40 (center
     * 500,400), the new size is 1500 x 1200 at margins -250,-200. It relies on width and height
     * already holding pixel sizes from fitToView rather than MATCH_PARENT.
     */
    private void zoomTo(float scale) {
        LayoutParams layoutParams = (LayoutParams) touchImageView.getLayoutParams();
        float centerX = layoutParams.leftMargin + (float) layoutParams.width / 2;
        float centerY = layoutParams.topMargin + (float) layoutParams.height / 2;
        float imgWidth = viewWidth * baseImageScale * scale;
        float imgHeight = viewHeight * baseImageScale * scale;
        layoutParams.leftMargin = (int)(centerX - imgWidth / 2);
        layoutParams.topMargin = (int) (centerY - imgHeight / 2);
        layoutParams.width = (int) imgWidth;
        layoutParams.height = (int) imgHeight;

        touchImageView.requestLayout();
    }

    /**
     * Mirrors by negating the view's scale, so a second call restores the original orientation;
     * layout size and margins are untouched.
     */
    public void flipHorizontal() {
        if (touchImageView != null) {
            float xScale = touchImageView.getScaleX();
            touchImageView.setScaleX(xScale * -1);
        }
    }

    public void flipVertical() {
        if (touchImageView != null) {
            float yScale = touchImageView.getScaleY();
            touchImageView.setScaleY(yScale * -1);
        }
    }

    /**
     * True only when the live scale equals the fitted scale exactly and the margins equal the ones
     * fitToView computes, so a pinch or drag since the last fit makes it false.
     */
    public boolean isCentered() {
        float curScale = 1f - borderRatio * 0.5f;
        if (curScale != baseScale) {
            return false;
        }
        int imageWidth = (int)(viewWidth * curScale);
        int imageHeight = (int)(viewHeight * curScale);
        LayoutParams layoutParams = (LayoutParams) touchImageView.getLayoutParams();

        return layoutParams.leftMargin == ((viewWidth - imageWidth) / 2)
                && layoutParams.topMargin == (viewHeight - imageHeight) / 2;
    }

    /**
     * Clears flips and rotation only; the position and size left by dragging or zooming stay as
     * they are.
     */
    public void resetTransform() {
        if (touchImageView != null) {
            touchImageView.setScaleX(1f);
            touchImageView.setScaleY(1f);
            touchImageView.setRotation(0);
        }
    }

    /**
     * Output width is picked by tier from the image's shorter side: above 1660 gives 1920, above
     * 960 gives 1660, above 640 gives 960, otherwise 640, and the height follows the image aspect.
     * A 1200 x 800 image (shorter side 800) yields 960 x 640. An exception is printed, and the
     * bitmap created so far, or null, is returned.
     */
    public Bitmap makeResultImage() {
        Bitmap outBitmap = null;
        try {
            int viewWidth = backgroundView.getWidth(),
                    viewHeight = backgroundView.getHeight();
            int imgWidth = srcImage.getWidth(), imgHeight = srcImage.getHeight();
            float imgRatio = imgWidth * 1f / imgHeight;
            int minWidth = Math.min(imgWidth, imgHeight);
            int resultWidth = minWidth > 640 ? (minWidth > 960 ? (minWidth > 1660 ? 1920 : 1660): 960): 640;
            int resultHeight = (int) (resultWidth / imgRatio);
            outBitmap = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(outBitmap);
            Paint bgPaint = new Paint();
            bgPaint.setColor(Color.WHITE);
            bgPaint.setAntiAlias(true);
            try {
                canvas.save();
                // Scales the on-screen background so its width fills the output; its height
                // follows the view's aspect, not the image's.
                float bgScale = 1f * resultWidth / viewWidth;
                canvas.scale(bgScale, bgScale);
                backgroundView.draw(canvas);
                canvas.restore();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Fits the source to the output height, shrunk by the border factor, then centers it.
            // For 1200 x 800 into 960 x 640 with borderRatio 0.2: scale 0.8 * 0.9 = 0.72, drawn
            // size 864 x 576, offsets 48 and 32. The on-screen drag, zoom, flip and rotation play
            // no part in this drawing.
            float scale = 1f * resultHeight / imgHeight * (1- 0.5f *borderRatio);
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postTranslate((resultWidth - imgWidth * scale) / 2, (resultHeight - imgHeight * scale) / 2);
            canvas.drawBitmap(srcImage, matrix, bgPaint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outBitmap;
    }

    /**
     * Swaps the displayed bitmap without refitting, unlike setImageBitmap.
     */
    public void setSourceBitmap(Bitmap bitmap) {
        srcImage = bitmap;
        if (touchImageView != null) {
            touchImageView.setImageBitmap(srcImage);
        }
    }

    public PointF getCenterPoint() {
        return centerPoint;
    }

    public float getImageScale() {
        return zoomScale * baseImageScale;
    }

    protected float getMaxZoom() {
        return maxZoom;
    }

    protected float getMinZoom() {
        return minZoom;
    }

    protected float getScale() {
        return this.zoomScale;
    }

    public Bitmap getSrcImage() {
        return srcImage;
    }

    /**
     * Sizes the image to the view shrunk by the border, centers it, and resets both scales to the
     * fitted value clamped into 0.5..10. With a 1000 x 800 view and borderRatio 0.2 the image
     * becomes 900 x 720 at margins 50,40. While viewWidth or viewHeight is still 0 the image gets
     * zero size.
     */
    public void fitToView() {
        if (touchImageView != null) {
            baseScale = 1f - borderRatio * 0.5f;
            zoomScale = Math.min(getMaxZoom(), Math.max(baseScale, minZoom));
            int imageWidth = (int)(viewWidth * baseScale);
            int imageHeight = (int)(viewHeight * baseScale);
            LayoutParams layoutParams = (LayoutParams) touchImageView.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = imageHeight;
            layoutParams.leftMargin = (viewWidth - imageWidth) / 2;
            layoutParams.topMargin = (viewHeight - imageHeight) / 2;
            touchImageView.requestLayout();
        }
    }

    public void rotate(float deg) {
        if (touchImageView != null) {
            float angle = touchImageView.getRotation();
            touchImageView.setRotation(angle + deg);
        }
    }

    /**
     * Refits at once, which discards any drag or zoom.
     */
    public void setBorderRatio(float borderRatio) {
        this.borderRatio = borderRatio;
        fitToView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning false lets the event go to other handlers instead of this view consuming the
        // gesture.
        if (!scrollEnabled) {
            return  false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Records the pinch start distance, truncated to whole pixels.
                startDistance = (int)getPointerSpacing(event);
                touchMode = MODE_ZOOM;
                break;
            case MotionEvent.ACTION_DOWN:
                lastPoint.set((int) event.getX(), (int) event.getY());
                touchMode = MODE_DRAG;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MODE_DRAG) {
                    float x = event.getX();
                    float y = event.getY();
                    translateImage(x - lastPoint.x, y - lastPoint.y);
                    lastPoint.set((int) x, (int) y);
                } else if (touchMode == MODE_ZOOM) {
                    // Scale is the committed zoomScale times the ratio of current to starting
                    // spacing. From zoomScale 1, fingers moving from 200 to 300 px apart give 1.5;
                    // the result is clamped to 0.5..10 before resizing.
                    baseScale = zoomScale * getPointerSpacing(event) / startDistance;
                    baseScale = Math.min(getMaxZoom(), Math.max(baseScale, minZoom));
                    zoomTo(baseScale);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends zooming and commits the live scale; the remaining
                // finger does not resume dragging because the mode is now MODE_NONE.
                touchMode = MODE_NONE;
                zoomScale = Math.min(getMaxZoom(), Math.max(baseScale, minZoom));
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = MODE_NONE;
                lastPoint.set(0, 0);
                startDistance = 1;
                // The listener fires on the final up and on cancel, after the gesture state has
                // been cleared.
                if (touchListener != null) {
                    touchListener.onTouchUp();
                }
                break;

        }
        return true;
    }

    /**
     * Expects non-null info; the kinds are tested in order, so the first match wins. The mosaic
     * branch needs srcImage set, since it halves the source before passing it to
     * BitmapMosaic.mosaic with 60.
     */
    public void setBGInfo(PatternInfo info) {
        bgInfo = info;
        if (backgroundView != null) {
            if (bgInfo.isTransparent()) {
                backgroundView.setImageResource(R.drawable.img_remove_bg_grid);
            } else if (bgInfo.isColor()) {
                backgroundView.setImageBitmap(null);
                backgroundView.setBackgroundColor(bgInfo.getBgColor());
            } else if (bgInfo.isMosaic()) {
                Bitmap newBitmap = Bitmap.createScaledBitmap(srcImage, srcImage.getWidth() / 2, srcImage.getHeight() / 2, true);
                Bitmap mosaicBitmap = BitmapMosaic.mosaic(newBitmap, 60);
                backgroundView.setImageBitmap(mosaicBitmap);
            } else if (bgInfo.isGradient()) {
                backgroundView.setImageDrawable(bgInfo.getGradientInfo().getDrawable(0));
            } else if (bgInfo.isTiledImage()) {
                // The tile pattern goes on the view background, so the image bitmap is cleared
                // first to keep it from covering the tiles.
                backgroundView.setImageBitmap(null);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bgInfo.getImageBitmap());
                bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                backgroundView.setBackground(bitmapDrawable);
            } else {
                // Drops any color or tile background so only the bitmap shows.
                backgroundView.setBackground(null);
                backgroundView.setImageBitmap(bgInfo.getImageBitmap());
            }
        }
    }

    /**
     * A null bitmap clears the display and skips refitting. Otherwise the touch view is created if
     * absent, the bitmap is shown, and the layout is refit to the view size.
     */
    public void setImageBitmap(Bitmap bitmap) {
        this.srcImage = bitmap;
        if (srcImage == null && touchImageView != null) {
            touchImageView.setImageBitmap(null);
            return;
        }
        if (touchImageView == null) {
            touchImageView = new ImageView(getContext());
            addView(touchImageView, new LayoutParams(-1, -1));
        }
        touchImageView.setImageBitmap(srcImage);
        fitToView();
    }

    public void setImageCenterPoint(PointF pointF) {
        // Stores a new point whose y is truncated to a whole number while x keeps its fraction.
        this.centerPoint = new PointF(pointF.x, (int)pointF.y);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public void setTouchListener(OnTouchUpListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * viewWidth and viewHeight drive every size computed in fitToView, zoomTo and isCentered;
     * setting them does not lay the image out again by itself.
     */
    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public interface OnTouchUpListener{
        public void onTouchUp();
    }
}
