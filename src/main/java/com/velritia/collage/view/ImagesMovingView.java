/*
 * Shows a photo being dragged from one cell onto another. The host supplies the cells with
 * setTargetRects and setTargetPaths, calls setMovingImage when a drag starts and moveTo on every
 * move, and can read getStartRect and getTargetRect at the drop. Rects and paths are matched by
 * list index, and a cell without a path is hit-tested and outlined by its rect alone. Nothing is
 * drawn until the finger first leaves the start rect.
 */
package com.velritia.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;

import com.ai.photoart.fx.common.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The overlay of a photo being dragged onto another cell (of a collage or a poster) to swap the two: it knows the
 * cells (setTargetRects, with their outlines from setTargetPaths), the cell the drag started in and the cell
 * under the finger. Once the finger leaves the start cell it draws a faded copy of the photo under the finger and
 * outlines the cell it would be dropped on.
 */
public class ImagesMovingView extends View {
    /** Whether a drag has left its start cell. */
    public boolean isMoving = false;

    private final List<Rect> targetRects = new ArrayList<>();
    private final List<Path> targetPaths = new ArrayList<>();
    /**
     * A copy of the rect passed in, so later changes to the caller's Rect do not move the start
     * cell.
     */
    private Rect startRect;
    private Rect targetRect;
    private Bitmap movingImage;
    private int touchX;
    private int touchY;

    private final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The host of the photos told of the touches of a drag.
     */
    public interface MovingViewDelegate {
        void onMovingTouch(MotionEvent event, View view);

        void onPositionChanged(int x, int y);
    }

    public ImagesMovingView(Context context) {
        super(context);
        // An alpha of 160 out of 255 draws the dragged photo at about 63% opacity, so the cells
        // below stay visible.
        imagePaint.setAlpha(160);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.WHITE);
        // The outline is 2 dp wide, converted to pixels for the screen density.
        outlinePaint.setStrokeWidth(AppUtils.dpToPx(context, 2f));
    }

    /**
     * Starts a drag from the cell at startRect with its photo; null, null ends it.
     */
    public void setMovingImage(Rect startRect, Bitmap image) {
        this.startRect = startRect == null ? null : new Rect(startRect);
        this.movingImage = image;
        // Each new drag starts with no target and not yet moving, so nothing carries over from the
        // previous drag.
        this.targetRect = null;
        this.isMoving = false;
        if (startRect != null) {
            // The drawn photo is centred on the start cell until the first moveTo.
            touchX = startRect.centerX();
            touchY = startRect.centerY();
        }
        invalidate();
    }

    /**
     * Follows the finger to (x, y) in this view's coordinates; the cell under it becomes the target.
     */
    public void moveTo(int x, int y) {
        touchX = x;
        touchY = y;
        // The target is looked up on every move, so it becomes null as soon as the finger is over
        // no cell.
        targetRect = findTarget(x, y);
        // Once set, isMoving stays true even if the finger returns into the start cell; only
        // setMovingImage resets it.
        if (startRect != null && !startRect.contains(x, y)) {
            isMoving = true;
        }
        invalidate();
    }

    public Rect getStartRect() {
        return startRect;
    }

    /**
     * The cell under the finger, or null when the finger has not moved or is over no cell.
     */
    public Rect getTargetRect() {
        return targetRect;
    }

    public void setTargetRects(List<Rect> rects) {
        targetRects.clear();
        if (rects != null) {
            targetRects.addAll(rects);
        }
    }

    public void setTargetPaths(List<Path> paths) {
        targetPaths.clear();
        if (paths != null) {
            targetPaths.addAll(paths);
        }
    }

    private Rect findTarget(int x, int y) {
        // The search runs from the end, so where cells overlap, the one added last wins.
        for (int i = targetRects.size() - 1; i >= 0; i--) {
            Rect rect = targetRects.get(i);
            if (!rect.contains(x, y)) {
                continue;
            }
            Path path = i < targetPaths.size() ? targetPaths.get(i) : null;
            // The rect is a quick bounds test, and the path, when there is one, decides for cells
            // that are not rectangles.
            if (path == null || contains(path, x, y)) {
                return rect;
            }
        }
        return null;
    }

    private static boolean contains(Path path, int x, int y) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Region region = new Region();
        // Region.setPath needs a clip region; the path's bounds, rounded up on the right and
        // bottom, turn the path into a pixel region to test against.
        region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom)));
        return region.contains(x, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn while the finger has not yet left the start cell.
        if (!isMoving || startRect == null) {
            return;
        }
        // Hovering over the start cell itself draws no outline.
        if (targetRect != null && !targetRect.equals(startRect)) {
            // indexOf compares rects with equals, which finds the path for the rect returned by
            // findTarget.
            int index = targetRects.indexOf(targetRect);
            if (index >= 0 && index < targetPaths.size() && targetPaths.get(index) != null) {
                canvas.drawPath(targetPaths.get(index), outlinePaint);
            } else {
                canvas.drawRect(targetRect, outlinePaint);
            }
        }
        // A recycled bitmap is skipped, because drawing one throws.
        if (movingImage != null && !movingImage.isRecycled()) {
            int w = startRect.width() / 2;
            int h = startRect.height() / 2;
            // The copy is half the start cell's size and centred on the finger. For a 400 x 300
            // cell touched at (500, 500), w = 200 and h = 150, and the photo goes into (400, 425,
            // 600, 575); subtracting w / 2 from w keeps the width exact when w is odd.
            Rect dst = new Rect(touchX - w / 2, touchY - h / 2, touchX + w - w / 2, touchY + h - h / 2);
            // A null source rect draws the whole bitmap scaled into dst.
            canvas.drawBitmap(movingImage, null, dst, imagePaint);
        }
    }
}
