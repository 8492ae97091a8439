/*
 * Draws an outline through the selected cell's corners and a bar at the midpoint of each enabled
 * edge, and turns drags on those bars into edge moves. setPoints and setEdgeAvailable supply the
 * shape. A down event picks an edge with edgeAt; each move asks the delegate's canResizeEdge, then
 * calls resizeEdge and shifts this view's own copy of that edge's two corners; the end of the
 * gesture calls resetLinkedEdges.
 */
package com.velritia.collage.view.imagezoom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.ai.photoart.fx.common.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame of the selected collage cell, with a handle in the middle of each edge that may be dragged (the edge
 * flags: 1 left, 2 top, 4 right, 8 bottom; the cell's corners run top-left, top-right, bottom-right, bottom-left).
 * Dragging a handle asks the delegate, step by step, whether the edge may move and moves it; a touch that starts
 * on no handle is left to the views below.
 */
public class LayoutResizeActionView extends View {
    private final List<Point> points = new ArrayList<>();
    private int availableEdges = 0;
    private ResizeDelegate delegate;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int handleLength;
    private final int touchSlop;

    /**
     * Edge flag of the drag in progress, 0 when none; set on down, cleared on up or cancel.
     */
    private int draggedEdge = 0;
    /**
     * Position already passed on to the delegate; it advances only by the whole pixels sent, so
     * fractions carry over.
     */
    private float lastX;
    private float lastY;

    public interface ResizeDelegate {
        boolean canResizeEdge(int edge, int offsetX, int offsetY);

        void resizeEdge(int edge, int offsetX, int offsetY);

        void resetLinkedEdges();
    }

    public LayoutResizeActionView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.parseColor("#FFD54F"));
        framePaint.setStrokeWidth(AppUtils.dpToPx(context, 2f));
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setColor(Color.parseColor("#FFD54F"));
        handlePaint.setStrokeCap(Paint.Cap.ROUND);
        handlePaint.setStrokeWidth(AppUtils.dpToPx(context, 5f));
        handleLength = AppUtils.dpToPx(context, 24f);
        touchSlop = AppUtils.dpToPx(context, 20f);
    }

    public void setDelegate(ResizeDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * The corners of the selected cell, in this view's coordinates.
     */
    public void setPoints(List<Point> cellPoints) {
        points.clear();
        if (cellPoints != null) {
            for (Point p : cellPoints) {
                // Each corner is copied, so drag offsets change only this view's points, not the
                // caller's.
                points.add(new Point(p));
            }
        }
        invalidate();
    }

    /**
     * The edges that get a handle, as edge flags.
     */
    public void setEdgeAvailable(int edges) {
        availableEdges = edges;
        invalidate();
    }

    /**
     * Edge flag to the indices of its two corners; any value that is not a single flag gives null.
     */
    private int[] cornersOf(int edge) {
        switch (edge) {
            case 1:
                return new int[]{0, 3};
            case 2:
                return new int[]{0, 1};
            case 4:
                return new int[]{1, 2};
            case 8:
                return new int[]{2, 3};
            default:
                return null;
        }
    }

    private int edgeAt(float x, float y) {
        if (points.size() != 4) {
            return 0;
        }
        // Flags are tried in the order 1, 2, 4, 8, so where hit boxes overlap the lower flag wins.
        for (int edge = 1; edge <= 8; edge <<= 1) {
            if ((availableEdges & edge) == 0) {
                continue;
            }
            int[] corners = cornersOf(edge);
            Point a = points.get(corners[0]);
            Point b = points.get(corners[1]);
            float cx = (a.x + b.x) / 2f;
            float cy = (a.y + b.y) / 2f;
            // The hit box is centred on the edge midpoint, touchSlop on each side, widened by half
            // the handle length along the edge. Example: if touchSlop were 20 px and handleLength
            // 24 px, a top handle at (100, 50) would take x from 68 to 132 and y from 30 to 70.
            if (Math.abs(x - cx) <= touchSlop + ((edge == 2 || edge == 8) ? handleLength / 2f : 0)
                    && Math.abs(y - cy) <= touchSlop + ((edge == 1 || edge == 4) ? handleLength / 2f : 0)) {
                return edge;
            }
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedEdge = edgeAt(event.getX(), event.getY());
                // Returning false on down lets the touch reach the views below, and this view gets
                // no further events of that gesture.
                if (draggedEdge == 0) {
                    return false;
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (draggedEdge == 0 || delegate == null) {
                    return draggedEdge != 0;
                }
                boolean horizontal = draggedEdge == 1 || draggedEdge == 4;
                // Truncation to int drops fractions, which are kept because lastX and lastY
                // advance only by dx and dy. Example: lastX 10 and event x 13.7 give dx 3 and
                // lastX 13.
                int dx = horizontal ? (int) (event.getX() - lastX) : 0;
                int dy = horizontal ? 0 : (int) (event.getY() - lastY);
                if (dx == 0 && dy == 0) {
                    return true;
                }
                // When the delegate refuses, the corners stay put but the last position still
                // advances, so the refused distance is not retried.
                if (delegate.canResizeEdge(draggedEdge, dx, dy)) {
                    delegate.resizeEdge(draggedEdge, dx, dy);
                    int[] corners = cornersOf(draggedEdge);
                    for (int corner : corners) {
                        points.get(corner).offset(dx, dy);
                    }
                    invalidate();
                }
                lastX += dx;
                lastY += dy;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // resetLinkedEdges runs once per handled drag, whether it ends normally or is
                // cancelled.
                if (draggedEdge != 0 && delegate != null) {
                    delegate.resetLinkedEdges();
                }
                draggedEdge = 0;
                return true;
            default:
                return draggedEdge != 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points.size() < 2) {
            return;
        }
        Path frame = new Path();
        frame.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < points.size(); i++) {
            frame.lineTo(points.get(i).x, points.get(i).y);
        }
        frame.close();
        canvas.drawPath(frame, framePaint);
        if (points.size() != 4) {
            return;
        }
        for (int edge = 1; edge <= 8; edge <<= 1) {
            if ((availableEdges & edge) == 0) {
                continue;
            }
            int[] corners = cornersOf(edge);
            Point a = points.get(corners[0]);
            Point b = points.get(corners[1]);
            float cx = (a.x + b.x) / 2f;
            float cy = (a.y + b.y) / 2f;
            // Left and right handles are vertical bars, top and bottom ones horizontal, each
            // handleLength long.
            if (edge == 1 || edge == 4) {
                canvas.drawLine(cx, cy - handleLength / 2f, cx, cy + handleLength / 2f, handlePaint);
            } else {
                canvas.drawLine(cx - handleLength / 2f, cy, cx + handleLength / 2f, cy, handlePaint);
            }
        }
    }
}
