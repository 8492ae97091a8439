/*
 * Lays out a photo collage as absolutely positioned polygon cells inside a FrameLayout, and
 * handles selecting, swapping and edge-resizing those cells. setLayoutInfo builds one
 * CollageViewItemLayout per polygon of the LayoutInfo, tags it with its index and places it at
 * child index i. It then re-adds the drag-preview ImagesMovingView and the LayoutResizeActionView
 * above the cells, so the first children are always the cells. Each touch event passes first
 * through dispatchTouchEvent, which drives the drag preview and the swap on release, and then
 * through a GestureDetector, which selects a cell on a tap or at the start of a scroll. The resize
 * overlay calls back through ResizeDelegate: canResizeEdge vets a move, resizeEdge shifts shared
 * edges in the LayoutInfo points and re-lays out every cell, and resetLinkedEdges ends one drag.
 */
package com.velritia.collage.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoeditor.fx.R;
import com.vellaria.ad.util.AdLog;
import com.velritia.collage.view.ImageCollageView;
import com.velritia.collage.view.ImagesMovingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ResizeDelegate so the overlay created in initViews can ask this layout to check,
 * apply and finish edge drags.
 */
public class TRoundImageViewLayout extends FrameLayout implements LayoutResizeActionView.ResizeDelegate {
    public static String TAG = TRoundImageViewLayout.class.getSimpleName();
    public static final int MAX_LINKS = 1000;
    /**
     * Cell currently shown with the resize overlay, or null when nothing is selected; its tag is
     * the polygon index used to look up LayoutInfo points.
     */
    CollageViewItemLayout selectedLayout = null;
    LayoutInfo layoutInfo = null;
    ImagesMovingView movingView = null;
    LayoutResizeActionView resizeActionView;
    private boolean showSelectState = true;
    ImageCollageView.ItemClickListener itemClickListener = null;
    List<PointF> centerPoints = new ArrayList<>();
    /**
     * Maps a polygon index to the edge flag (1 left, 2 top, 4 right, 8 bottom) that moves with the
     * edge being dragged. It is filled on the first resize step of a drag and emptied by
     * resetLinkedEdges.
     */
    HashMap<Integer, Integer> linkedEdges = new HashMap<>();
    /**
     * Supplies the bitmaps that are exchanged when one cell is dropped onto another; with no
     * provider set, a drop swaps nothing.
     */
    BitmapProvider delegate = null;

    boolean isTransform;

    public TRoundImageViewLayout(Context context) {
        super(context);
        initViews();
    }

    public TRoundImageViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TRoundImageViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Treats a null rect as never equal, so the drop check on release also has to test each rect
     * for null separately.
     */
    private boolean isSameRect(Rect a, Rect b) {
        if (a == null || b == null) {
            return false;
        }
        return a.left == b.left && a.top == b.top && a.bottom == b.bottom && a.right == b.right;
    }

    /**
     * Pushes each corner along its per-corner vector scaled by the gap, with srcPoints and offsets
     * paired by index. offsets must therefore be at least as long as srcPoints.
     */
    private List<Point> offsetPoints(List<Point> srcPoints, List<PointF> offsets, int interval) {
        List<Point> points = new ArrayList<>();
        for (int i = 0; i < srcPoints.size(); i++) {
            Point originPoint = srcPoints.get(i);
            PointF offset = offsets.get(i);
            // The vector's y is subtracted, so a positive y moves the point up on screen. For
            // example, corner (100,200) with vector (1,-1) and gap 5 becomes (105,205); the int
            // cast truncates fractional results.
            Point p = new Point((int) (originPoint.x + offset.x * interval), (int) (originPoint.y - offset.y * interval));
            points.add(p);
        }
        return points;
    }

    /**
     * Moves the dragged edge of the selected polygon, and every edge of other polygons that lies
     * on the same line, by the drag offset. It changes the Point objects returned by
     * layoutInfo.getPoints(), which applyEdgeResize then reads to rebuild the cells.
     */
    private void adjustLinkedEdges(int dragEdge, int offsetX, int offsetY) {
        if (selectedLayout == null) {
            return;
        }
        // The tag is the Integer index assigned in setLayoutInfo, so it also indexes
        // layoutInfo.getPoints().
        int curIndex = (int) selectedLayout.getTag();
        List<Point> curPoints = layoutInfo.getPoints().get(curIndex);
        int[] indices = edgePointIndices(dragEdge);
        if (indices == null) {
            return;
        }
        Point p1 = curPoints.get(indices[0]);
        Point p2 = curPoints.get(indices[1]);
        // Slope of the dragged edge. Float.MAX_VALUE marks a vertical edge, so a divide by zero
        // never happens.
        float k = p1.x - p2.x != 0 ? ((float) (p1.y - p2.y)) / (p1.x - p2.x) : Float.MAX_VALUE;

        // Links are worked out only once per drag, on the first step after resetLinkedEdges. Later
        // steps reuse the map, so polygons keep moving together even after their edges no longer
        // line up exactly.
        if (linkedEdges.size() == 0) {
            for (int i = 0; i < layoutInfo.getPoints().size(); i++) {
                int linkedEdge = 0;
                if (i == curIndex) {
                    // The dragged polygon links to itself, so the loop below moves its own edge
                    // along with the others.
                    linkedEdge = dragEdge;
                    linkedEdges.put(i, linkedEdge);
                } else {
                    List<Point> currPoints = layoutInfo.getPoints().get(i);
                    int prevCollineIndex = -1;
                    for (int j = 0; j < currPoints.size(); j++) {
                        // A corner counts when it equals an end of the dragged edge or lies on its
                        // infinite line: same x for a vertical edge, or the same slope from p1
                        // otherwise. A polygon whose edge is on that line without touching the
                        // dragged segment is linked as well.
                        Point edgePoint = currPoints.get(j);
                        // a point shared with the dragged edge or lying on its line
                        if (p1.equals(edgePoint) || p2.equals(edgePoint) ||
                                (p1.x - edgePoint.x == 0 && k == Float.MAX_VALUE) ||
                                (p1.x - edgePoint.x != 0 && k == ((float) (p1.y - edgePoint.y)) / (p1.x - edgePoint.x))
                        ) {
                            if (prevCollineIndex == -1) {
                                prevCollineIndex = j;
                            } else {
                                // Two matching corners form an edge only if their indices are
                                // adjacent, counting 0 and 3 as adjacent. For example, dragging
                                // the right edge at x=300 while another cell has corners 0 and 3
                                // at x=300 gives j=3, prev=0, so that cell gets edge 1 (left). If
                                // several pairs match, the last one wins.
                                if (j - prevCollineIndex == 1 || (j == 3 && prevCollineIndex == 0)) {
                                    linkedEdge = edgeBetween(prevCollineIndex, j);
                                    prevCollineIndex = j;
                                } else {
                                    prevCollineIndex = j;
                                }
                            }
                        }
                    }
                    // Polygons with no adjacent matching corners stay out of the map and are not
                    // moved.
                    if (linkedEdge != 0) {
                        linkedEdges.put(i, linkedEdge);
                    }
                }
            }
        }
        // Left and right drags move only x, and top and bottom drags move only y. Both corners of
        // each linked edge shift by the same amount, so the edge keeps its direction.
        boolean isX = dragEdge == 1 || dragEdge == 4;
        if (linkedEdges != null && linkedEdges.size() > 0) {
            for (Map.Entry<Integer, Integer> entry : linkedEdges.entrySet()) {
                int linkIndex = entry.getKey();
                int lnkEdge = entry.getValue();
                List<Point> linkPoints = layoutInfo.getPoints().get(linkIndex);
                int[] indexes = edgePointIndices(lnkEdge);
                if (indexes == null || indexes.length != 2) {
                    continue;
                }
                Point lp1 = linkPoints.get(indexes[0]);
                Point lp2 = linkPoints.get(indexes[1]);
                if (isX) {
                    lp1.x += offsetX;
                    lp2.x += offsetX;
                } else {
                    lp1.y += offsetY;
                    lp2.y += offsetY;
                }
            }
        }
    }

    /**
     * Hit-tests from the highest cell index down, so the cell drawn last wins where cells overlap.
     * This relies on the cells occupying the first child slots, ahead of the two overlays.
     */
    private CollageViewItemLayout findLayoutAt(MotionEvent ev) {
        if (layoutInfo == null) {
            return null;
        }
        Point loc = new Point((int) ev.getX(), (int) ev.getY());

        for (int i = layoutInfo.getBitmaps().size() - 1; i >= 0; i--) {
            View v = getChildAt(i);
            if (v instanceof CollageViewItemLayout) {
                CollageViewItemLayout siv = (CollageViewItemLayout) v;
                if (siv.containsPoint(loc)) {
                    return siv;
                }
            }
        }
        return null;
    }

    /**
     * Inverse of edgePointIndices: turns a pair of adjacent corner indices, in either order, into
     * an edge flag. Any other pair gives 0, which callers read as no edge.
     */
    private int edgeBetween(int point1Index, int point2Index) {
        int edge = 0;
        if ((point1Index == 0 && point2Index == 1) || (point1Index == 1 && point2Index == 0)) {
            edge = 2;
        } else if ((point1Index == 1 && point2Index == 2) || (point1Index == 2 && point2Index == 1)) {
            edge = 4;
        } else if ((point1Index == 2 && point2Index == 3) || (point1Index == 3 && point2Index == 2)) {
            edge = 8;
        } else if ((point1Index == 0 && point2Index == 3) || (point1Index == 3 && point2Index == 0)) {
            edge = 1;
        }
        return edge;
    }

    /**
     * Covers only the first getBitmaps().size() children, which are the cells.
     */
    private void setAllImageViewsScrollEnable(boolean scrollEnable) {
        for (int i = 0; i < layoutInfo.getBitmaps().size(); i++) {
            View v = getChildAt(i);
            if (v instanceof CollageViewItemLayout) {
                CollageViewItemLayout siv = (CollageViewItemLayout) v;
                siv.setScrollEnabled(scrollEnable);
            }
        }
    }

    /**
     * Finds the cell whose margins and size exactly match rect. This works because the moving
     * view's start rect is built from the cell's params, and its target rects are built from the
     * same bounding rects used for those params.
     */
    private CollageViewItemLayout findLayoutByRect(Rect rect) {
        if (layoutInfo == null) {
            return null;
        }
        for (int i = 0; i < layoutInfo.getBitmaps().size(); i++) {
            View v = getChildAt(i);
            if (v instanceof CollageViewItemLayout) {
                CollageViewItemLayout siv = (CollageViewItemLayout) v;
                LayoutParams params = (LayoutParams) siv.getLayoutParams();
                int l, t, w, h;
                l = params.leftMargin;
                t = params.topMargin;
                w = params.width;
                h = params.height;
                if (rect.left == l && rect.top == t && rect.width() == w && rect.height() == h) {
                    return siv;
                }
            }
        }
        return null;
    }

    private String getMaskPath(int index, HashMap<Integer, String> masks) {
        if (masks != null && masks.containsKey(index)) {
            return masks.get(index);
        } else {
            return null;
        }
    }

    // Edge flags: 1 left, 2 top, 4 right, 8 bottom; returns the indices of the edge's two corner points.
    private int[] edgePointIndices(int edge) {
        int[] indices = new int[2];
        if (edge == 1) {
            indices[0] = 0;
            indices[1] = 3;
        } else if (edge == 4) {
            indices[0] = 1;
            indices[1] = 2;
        } else if (edge == 2) {
            indices[0] = 0;
            indices[1] = 1;
        } else if (edge == 8) {
            indices[0] = 2;
            indices[1] = 3;
        } else {
            return null;
        }
        return indices;
    }

    /**
     * The overlays are added here, before any cells exist; setLayoutInfo removes them and adds
     * them again above the new cells.
     */
    private void initViews() {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        movingView = new ImagesMovingView(getContext());
        addView(movingView, lp);
        resizeActionView = new LayoutResizeActionView(getContext());
        resizeActionView.setDelegate(this);
        addView(resizeActionView);
        resizeActionView.setVisibility(INVISIBLE);

        initGestureDetector();
    }

    private GestureDetector gestureDetector;
    private float touchX;
    private float touchY;
    private boolean isScrolling = false;

    /**
     * Touch events reach the detector only from dispatchTouchEvent.
     */
    private void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new GestureListener());
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Only the first scroll event of a gesture acts: it selects the cell under the initial
            // down point. Because isScrolling is already true, selectLayout does not notify the
            // listener.
            if (!isScrolling) {
                isScrolling = true;
                CollageViewItemLayout siv = findLayoutAt(e1);
                if (siv != null) {
                    if (siv != selectedLayout) {
                        selectLayout(siv);
                    }
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap outside every cell passes null, which selectLayout ignores, so the current
            // selection stays.
            if (!isScrolling) {
                CollageViewItemLayout siv = findLayoutAt(e);
                selectLayout(siv);
            }
            // Resets the flag so the next gesture can select again. ACTION_UP in
            // dispatchTouchEvent clears it too, for gestures that end without a tap.
            isScrolling = false;
            return super.onSingleTapUp(e);
        }
    }

    /**
     * Returns true as soon as any polygon does not have exactly 4 corners or is not an
     * axis-aligned rectangle. For example, corners (0,0),(10,0),(10,10),(0,12) fail the horizontal
     * test because corners 2 and 3 differ in y. An empty point list returns false; layoutInfo must
     * be set before calling.
     */
    public boolean isIrregular() {
        List<List<Point>> allPoints = layoutInfo.getPoints();
        for (int i = 0; i < allPoints.size(); i++) {
            List<Point> points = allPoints.get(i);
            if (points.size() != 4) {
                return true;
            } else {
                Point p1 = points.get(0);
                Point p2 = points.get(1);

                Point p3 = points.get(2);
                Point p4 = points.get(3);

                boolean horizontal = p1.y == p2.y && p3.y == p4.y;
                boolean vertical = p1.x == p4.x && p2.x == p3.x;
                if (!horizontal || !vertical) {
                    return true;
                }
            }
        }
        return false;
    }

    public void resetSelectedLayout() {
        if (selectedLayout != null) {
            selectedLayout.resetImage();
        }
    }

    /**
     * Shows the drag preview seeded with a snapshot of the touched cell, sized to its layout
     * params and starting at its margins. The preview is made visible even when layout is null,
     * just without an image.
     */
    public void showMovingLayout(CollageViewItemLayout layout) {
        movingView.setVisibility(VISIBLE);
        if (layout != null) {
            final LayoutParams params = (LayoutParams) layout.getLayoutParams();
            Rect startRect = new Rect(params.leftMargin, params.topMargin, params.leftMargin + params.width, params.topMargin + params.height);
            Bitmap snap = layout.exportBitmap(params.width, params.height);
            movingView.setMovingImage(startRect, snap);

        }
    }

    /**
     * Tapping the selected cell deselects it, and tapping another cell moves the selection there
     * and shows the overlay. The listener hears about either change only when it did not come from
     * a scroll.
     */
    public void selectLayout(CollageViewItemLayout siv) {
        StringBuilder b = new StringBuilder();
        b.append(" onCollageViewItemLayoutSelect layout:").append(siv == null ? " null" : siv.getTag().toString());
        if (siv == null) {
            return;
        }
        if (selectedLayout != null && selectedLayout == siv) {
            clearSelection();
            if (!isScrolling) {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(false, (Integer) siv.getTag());
                }
            }
        } else {
            clearSelection();
            selectedLayout = siv;
            updateSelectionOverlay();
            if (!isScrolling) {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(true, (Integer) siv.getTag());
                }
            }
        }
    }

    public int getGap() {
        if (layoutInfo == null) return 0;
        return layoutInfo.getGap();
    }

    /**
     * Rebuilds each cell's drawing cache from scratch, enabling it first so buildDrawingCache has
     * something to fill.
     */
    public void rebuildDrawingCache() {
        for (int i = 0; i < this.getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof CollageViewItemLayout) {
                CollageViewItemLayout siv = (CollageViewItemLayout) v;
                siv.destroyDrawingCache();
                siv.setDrawingCacheEnabled(true);
                siv.buildDrawingCache();
            }
        }
    }

    /**
     * Looks cells up by their Integer tag rather than child position. Bitmaps beyond the number of
     * cells are ignored.
     */
    public void setBitmaps(List<Bitmap> bitmaps) {
        if (bitmaps != null) {
            for (int i = 0; i < bitmaps.size(); i++) {
                Bitmap bitmap = bitmaps.get(i);
                View view = findViewWithTag(i);
                if (view instanceof CollageViewItemLayout)
                    ((CollageViewItemLayout) view).setBitmap(bitmap);
            }
        }
    }

    public void setBitmapAt(int index, Bitmap bmp) {
        View view = findViewWithTag(index);
        if (view instanceof CollageViewItemLayout)
            ((CollageViewItemLayout) view).setBitmap(bmp);
    }

    public void rotateSelectedBackward(float rad) {
        if (selectedLayout != null) {
            selectedLayout.rotateImage(-rad);
        }
    }

    public void rotateSelectedForward(float rad) {
        if (selectedLayout != null) {
            selectedLayout.rotateImage(rad);
        }
    }

    /**
     * Returns -1 when nothing is selected.
     */
    public int getSelectIndex() {
        return selectedLayout != null ? ((int) selectedLayout.getTag()) : -1;
    }

    /**
     * Hides the overlay without notifying the listener; selectLayout sends any notification
     * itself.
     */
    public void clearSelection() {
        selectedLayout = null;
        resizeActionView.setVisibility(INVISIBLE);
    }

    /**
     * Stores the radius in LayoutInfo as well, so getViewCorner reports it later.
     */
    public void setCornerRadius(int radius) {
        if (layoutInfo == null) return;
        layoutInfo.setCornerRadius(radius);

        for (int i = 0; i < layoutInfo.getBitmaps().size(); i++) {
            View view = getChildAt(i);
            if (view instanceof CollageViewItemLayout) {
                ((CollageViewItemLayout) view).setRadius(radius);
            }
        }
    }

    /**
     * Falls back to the compose_round_size dimension when no layout has been set.
     */
    public int getViewCorner() {
        if (layoutInfo != null) {
            return layoutInfo.getCornerRadius();
        }
        return (int) getContext().getResources().getDimension(R.dimen.compose_round_size);
    }


    /**
     * One resize step: moves the linked edges in the shared points, then re-derives every cell's
     * offset polygon, bounding box, params and clip path from the updated points.
     */
    public void applyEdgeResize(int dragEdge, int offsetX, int offsetY) {
        if (layoutInfo == null) {
            return;
        }
        // Points and vectors are read pairwise by polygon index below, so a size mismatch would
        // index past the shorter list.
        if (layoutInfo.getPoints().size() != layoutInfo.getVectors().size()) {
            return;
        }
        adjustLinkedEdges(dragEdge, offsetX, offsetY);

        // Rebuilt so the drag preview snaps to the cells' new positions and shapes.
        List<Rect> rects = new ArrayList<>();
        List<Path> paths = new ArrayList<>();

        for (int i = 0; i < layoutInfo.getBitmaps().size(); i++) {
            View v = getChildAt(i);
            if (v instanceof CollageViewItemLayout) {
                CollageViewItemLayout linkImageView = (CollageViewItemLayout) v;

                List<Point> pts = layoutInfo.getPoints().get(i);
                List<PointF> mvs = layoutInfo.getVectors().get(i);
                List<Point> offsetPts = offsetPoints(pts, mvs, layoutInfo.getGap());

                Rect rect = getBoundingRect(offsetPts);
                Rect offsetRect = new Rect(rect.left, rect.top, rect.right, rect.bottom);
                rects.add(offsetRect);
                LayoutParams params = new LayoutParams(rect.right - rect.left, rect.bottom - rect.top);
                params.setMargins(rect.left, rect.top, 0, 0);
                params.gravity = Gravity.START;
                linkImageView.setLayoutParams(params);

                // The cell draws with points relative to its own box, while its container path
                // uses the absolute points.
                List<Point> innerPts = toLocalPoints(rect, offsetPts);
                linkImageView.setPoints(innerPts);
                linkImageView.setViewWidth(rect.right - rect.left);
                linkImageView.setViewHeight(rect.bottom - rect.top);
                linkImageView.setContainerPathWithPoints(offsetPts);
                paths.add(linkImageView.getContainerPath());
                linkImageView.requestRebuild();
                linkImageView.requestLayout();
            }
        }
        movingView.setTargetRects(rects);
        movingView.setTargetPaths(paths);

    }

    /**
     * Stores the new gap and re-lays out every cell the same way applyEdgeResize does, since the
     * gap scales each corner's offset vector.
     */
    public void applyGap(int gap) {
        if (layoutInfo == null) {
            return;
        }
        if (layoutInfo.getPoints().size() != layoutInfo.getVectors().size()) {
            return;
        }
        layoutInfo.setGap(gap);

        List<Rect> rects = new ArrayList<>();
        List<Path> paths = new ArrayList<>();

        for (int i = 0; i < layoutInfo.getBitmaps().size(); i++) {
            View v = getChildAt(i);
            if (v instanceof CollageViewItemLayout) {
                CollageViewItemLayout linkImageView = (CollageViewItemLayout) v;

                List<Point> pts = layoutInfo.getPoints().get(i);
                List<PointF> mvs = layoutInfo.getVectors().get(i);
                List<Point> offsetPts = offsetPoints(pts, mvs, layoutInfo.getGap());

                Rect rect = getBoundingRect(offsetPts);
                rects.add(new Rect(rect.left, rect.top, rect.right, rect.bottom));
                LayoutParams params = new LayoutParams(rect.right - rect.left, rect.bottom - rect.top);
                params.setMargins(rect.left, rect.top, 0, 0);
                params.gravity = Gravity.START;
                linkImageView.setLayoutParams(params);

                List<Point> innerPts = toLocalPoints(rect, offsetPts);
                linkImageView.setPoints(innerPts);
                linkImageView.setViewWidth(rect.right - rect.left);
                linkImageView.setViewHeight(rect.bottom - rect.top);
                linkImageView.setContainerPathWithPoints(offsetPts);
                paths.add(linkImageView.getContainerPath());
                linkImageView.requestRebuild();
                linkImageView.requestLayout();
            }
        }
        movingView.setTargetRects(rects);
        movingView.setTargetPaths(paths);
        // Refreshes the overlay, if it is showing, so its handles follow the selected cell's new
        // outline.
        if (selectedLayout != null && resizeActionView.getVisibility() == VISIBLE) {
            resizeActionView.setPoints(selectedLayout.getContainerPoints());
        }
    }


    /**
     * Shows the overlay on the selected cell with only the edges that may be dragged; it does
     * nothing when selection display is turned off.
     */
    public void updateSelectionOverlay() {
        if (selectedLayout == null || !showSelectState) {
            return;
        }
        int edges = getAvailableEdges();
        resizeActionView.setEdgeAvailable(edges);
        resizeActionView.setPoints(selectedLayout.getContainerPoints());
        resizeActionView.setVisibility(VISIBLE);
    }

    public void setIsTransform(boolean isTransform) {
        this.isTransform = isTransform;
    }

    /**
     * Builds an edge bit mask (1 left, 2 top, 4 right, 8 bottom) from the top-left and
     * bottom-right corners. An edge within 5 px of the collage border is excluded. For example,
     * with width 1000 and height 1000, a cell from (0,0) to (500,1000) gives only 4 (right).
     * Locked or irregular layouts return 0, and selectedLayout must not be null.
     */
    public int getAvailableEdges() {
        int result = 0;
        if (layoutInfo.edgesLocked || isIrregular()) {
            return result;
        }
        int index = (int) selectedLayout.getTag();
        int bW = layoutInfo.getWidth();
        int bH = layoutInfo.getHeight();
        if (layoutInfo.getPoints().size() > index) {
            List<Point> shapePoints = layoutInfo.getPoints().get(index);
            if (shapePoints.size() == 4) {
                Point left = shapePoints.get(0);
                Point right = shapePoints.get(2);
                if (left.x >= 5) {
                    result |= 1;
                }
                if (left.y >= 5) {
                    result |= (1 << 1);
                }
                if (right.x <= bW - 5) {
                    result |= (1 << 2);
                }
                if (right.y <= bH - 5) {
                    result |= (1 << 3);
                }
            }
        }
        return result;

    }

    /**
     * Replaces every cell with new ones built from info. It ignores null, and after it runs
     * nothing is selected and the overlay is hidden.
     */
    public void setLayoutInfo(LayoutInfo info) {
        if (info == null) {
            return;
        }
        // Records the centre of each current cell before the old children are removed.
        centerPoints.clear();
        layoutInfo = info;
        for (int i = 0; i < layoutInfo.getBitmaps().size(); i++) {
            View view = getChildAt(i);
            if (view instanceof CollageViewItemLayout) {
                CollageViewItemLayout v = (CollageViewItemLayout) view;
                centerPoints.add(v.getCenterPoint());
            }
        }
        removeAllViews();

        List<Rect> rects = new ArrayList<>();
        List<Path> paths = new ArrayList<>();

        HashMap<Integer, String> maskPaths = info.getMaskPaths();
        for (int i = 0; i < info.getPoints().size(); i++) {
            List<Point> points = info.getPoints().get(i);
            // Unlike applyGap, this step tolerates missing vectors and then uses the raw points.
            if (layoutInfo.getVectors() != null && layoutInfo.getVectors().size() > 0) {
                List<Point> offsetPoints = offsetPoints(points, layoutInfo.getVectors().get(i), layoutInfo.gap);
                points = offsetPoints;
            }
            if (points == null || getContext() == null) continue;

            Rect rect = getBoundingRect(points);
            rects.add(new Rect(rect.left, rect.top, rect.right, rect.bottom));

            LayoutParams params = new LayoutParams(rect.right - rect.left, rect.bottom - rect.top);
            params.setMargins(rect.left, rect.top, 0, 0);
            params.gravity = Gravity.START;
            CollageViewItemLayout imageView = new CollageViewItemLayout(getContext());
            imageView.setLongClickable(true);
            imageView.setLayoutParams(params);

            List<Point> innerPts = toLocalPoints(rect, points);

            imageView.setPoints(innerPts);
            imageView.setViewWidth(rect.right - rect.left);
            imageView.setViewHeight(rect.bottom - rect.top);
            // There may be fewer bitmaps than polygons; the extra cells start without an image.
            if (i < info.getBitmaps().size()) {
                Bitmap v = info.getBitmaps().get(i);
                imageView.setImageBitmap(v);
            }
            imageView.setContainerPathWithPoints(points);
            String path = getMaskPath(i, maskPaths);
            imageView.setMaskPath(path);
            imageView.setTag(i);
            // Inserting at index i keeps child position, tag and polygon index equal, which
            // findLayoutAt and other index-based loops depend on.
            addView(imageView, i);
            paths.add(imageView.getContainerPath());
        }

        movingView.setTargetRects(rects);
        movingView.setTargetPaths(paths);
        // The overlays are re-added last so they sit above every cell, both in drawing order and
        // for touch dispatch.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(movingView, lp);
        movingView.setVisibility(INVISIBLE);

        addView(resizeActionView, lp);
        resizeActionView.setVisibility(INVISIBLE);
    }

    /**
     * Computes the min and max of x and y, with -1 marking an unset value, then widens the box by
     * 1 px on each side. For example, (10,20),(110,20),(110,220),(10,220) gives
     * Rect(9,19,111,221). An empty list yields Rect(-2,-2,0,0).
     */
    public Rect getBoundingRect(List<Point> points) {
        int l, t, r, b;
        l = t = r = b = -1;
        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i);
            int x = p.x;
            int y = p.y;
            if (l > x || l == -1) {
                l = x;
            }
            if (t > y || t == -1) {
                t = y;
            }
            if (r < x || r == -1) {
                r = x;
            }
            if (b < y || b == -1) {
                b = y;
            }
        }
        Rect rect = new Rect(l - 1, t - 1, r + 1, b + 1);
        AdLog.d("item rect = " + rect.toShortString());
        return rect;
    }

    /**
     * Converts absolute points to the cell's own coordinates. For example, (10,20) in
     * Rect(9,19,111,221) becomes (1,1).
     */
    public List<Point> toLocalPoints(Rect rect, List<Point> srcPts) {
        List<Point> retPts = new ArrayList<>();
        for (int i = 0; i < srcPts.size(); i++) {
            Point p = srcPts.get(i);
            int x = p.x;
            int y = p.y;
            Point newP = new Point(x - rect.left, y - rect.top);
            retPts.add(newP);
        }
        return retPts;
    }

    public void flipSelectedHorizontal() {
        if (selectedLayout != null) {
            selectedLayout.flipHorizontal();
        }
    }

    public void flipSelectedVertical() {
        if (selectedLayout != null) {
            selectedLayout.flipVertical();
        }
    }

    /**
     * Clears the image of every cell, not only the selected one.
     */
    public void clearSelectedBitmaps() {
        if (layoutInfo == null) {
            return;
        }
        for (int i = 0; i < layoutInfo.getBitmaps().size(); i++) {
            View view = getChildAt(i);
            if (view != null && view instanceof CollageViewItemLayout) {
                CollageViewItemLayout v = (CollageViewItemLayout) view;
                v.setImageBitmap(null);
            }

        }
    }

    public void setDelegate(BitmapProvider delegate) {
        this.delegate = delegate;
    }

    public void disableDrawingCache() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof CollageViewItemLayout) {
                CollageViewItemLayout v = (CollageViewItemLayout) view;
                v.setDrawingCacheEnabled(false);
                v.destroyDrawingCache();
            }
        }
    }

    public void setSelectedBitmap(Bitmap bmp) {
        if (selectedLayout != null) {
            selectedLayout.setImageBitmap(bmp);
        }
    }

    public void setOnViewItemClickListener(ImageCollageView.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setShowSelectState(boolean showSelectState) {
        this.showSelectState = showSelectState;
    }

    /**
     * Handles the drag-to-swap preview here, ahead of the gesture detector and the children, so
     * the preview follows every event even while a cell scrolls its own image.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchX = ev.getX();
                touchY = ev.getY();
                CollageViewItemLayout siv = findLayoutAt(ev);
                if (siv != null) {
                    showMovingLayout(siv);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (movingView != null) {
                    float moveX = ev.getX();
                    float moveY = ev.getY();
                    // Moves the preview to the finger; ImagesMovingView decides which target rect
                    // it is over.
                    movingView.moveTo((int) moveX, (int) moveY);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Cleared on every release, so a scroll's suppression of listener calls never
                // carries into the next gesture.
                isScrolling = false;
                if (movingView != null && movingView.getVisibility() == VISIBLE) {
                    Rect rectA = movingView.getStartRect();
                    Rect rectB = movingView.getTargetRect();
                    // A swap happens only when the preview was released over a different cell.
                    if (!isSameRect(rectA, rectB) && rectA != null && rectB != null) {
                        CollageViewItemLayout sivA = findLayoutByRect(rectA);
                        CollageViewItemLayout sivB = findLayoutByRect(rectB);
                        if (sivA != null && sivB != null) {
                            clearSelection();
                            int indexA = (int) sivA.getTag();
                            int indexB = (int) sivB.getTag();
                            Bitmap bmpA = null;
                            Bitmap bmpB = null;
                            // The exchanged bitmaps come from the delegate by index, not from the
                            // cells. The images are swapped only when both are available.
                            if (delegate != null) {
                                bmpA = delegate.getBitmap(indexA);
                                bmpB = delegate.getBitmap(indexB);
                            }
                            if (bmpA != null && bmpB != null) {
                                sivA.setImageBitmap(bmpB);
                                sivB.setImageBitmap(bmpA);
                            }
                            // The listener is told of the swap even when no bitmaps were
                            // exchanged.
                            if (itemClickListener != null) {
                                itemClickListener.onItemSwapped(sivA, sivB);
                            }
                        }
                    }
                    // Always hides and empties the preview on release and re-enables scrolling in
                    // every cell.
                    movingView.setVisibility(INVISIBLE);
                    movingView.setMovingImage(null, null);
                    setAllImageViewsScrollEnable(true);
                }
                break;
            default:
                break;
        }
        // The detector sees the event after the swap logic, and super is called last so the cells
        // still receive the event.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean canResizeEdge(int edge, int offsetX, int offsetY) {
        boolean canResize = true;
        if (linkedEdges.size() > 0) {
            for (Map.Entry<Integer, Integer> entry : linkedEdges.entrySet()) {
                int linkIndex = entry.getKey();
                int lnkEdge = entry.getValue();
                List<Point> linkPoints = layoutInfo.getPoints().get(linkIndex);

                // Minimum length is the gap converted from dp to px plus 100. For example, gap 0
                // means a linked cell cannot shrink below 100 px.
                int gap = AppUtils.dpToPx(getContext(), this.layoutInfo.getGap()) + 100;
                int bW = layoutInfo.getWidth();
                int bH = layoutInfo.getHeight();
                switch (lnkEdge) {
                    case 1:
                    case 4: {
                        int l0 = linkPoints.get(0).x;
                        int l1 = linkPoints.get(1).x;
                        int r0 = linkPoints.get(2).x;
                        int r1 = linkPoints.get(3).x;
                        int w1 = l1 - l0;
                        int w2 = r0 - r1;
                        Point len1P1 = linkPoints.get(0);
                        Point len1P2 = linkPoints.get(1);
                        // Measures the shorter of the top and bottom edges: corners 0 to 1 by
                        // default, or corners 3 to 2 when the top is wider. The length is a
                        // truncated Euclidean distance.
                        if (w1 > w2) {
                            len1P1 = linkPoints.get(3);
                            len1P2 = linkPoints.get(2);
                        }
                        int len1 = (int) Math.sqrt((len1P1.x - len1P2.x) * (len1P1.x - len1P2.x) + (len1P1.y - len1P2.y) * (len1P1.y - len1P2.y));
                        if (lnkEdge == 1) {
                            // Dragging a left edge by offsetX shrinks width by offsetX. For
                            // example, width 150 with offsetX 60 gives 90, below a 100 minimum, so
                            // the step is refused.
                            if (len1P1.x + offsetX < 0) {
                                canResize = false;
                                break;
                            } else {
                                if (len1 - offsetX < gap || len1 - offsetX > bW) {
                                    canResize = false;
                                    break;
                                }
                            }
                        }
                        if (lnkEdge == 4) {
                            // A right edge grows by offsetX and its end may not pass the collage
                            // width.
                            if (len1P2.x + offsetX > bW || len1 + offsetX < gap || len1 + offsetX > bW) {
                                canResize = false;
                                break;
                            }
                        }

                    }
                    break;
                    case 2:
                    case 8: {
                        int t0 = linkPoints.get(0).y;
                        int b0 = linkPoints.get(3).y;
                        int t1 = linkPoints.get(1).y;
                        int b1 = linkPoints.get(2).y;
                        int h1 = b0 - t0;
                        int h2 = b1 - t1;
                        Point len0P1 = linkPoints.get(0);
                        Point len0P2 = linkPoints.get(3);
                        // Measures the shorter of the left and right edges: corners 0 to 3 by
                        // default, or corners 1 to 2 when the left is taller.
                        if (h1 > h2) {
                            len0P1 = linkPoints.get(1);
                            len0P2 = linkPoints.get(2);
                        }

                        int len0 = (int) Math.sqrt((len0P1.x - len0P2.x) * (len0P1.x - len0P2.x) + (len0P1.y - len0P2.y) * (len0P1.y - len0P2.y));
                        if (lnkEdge == 2) {
                            // A top edge shrinks height by offsetY and may not go above y 0.
                            if (len0P1.y + offsetY < 0) {
                                canResize = false;
                                break;
                            } else {
                                if (len0 - offsetY < gap || len0 - offsetY > bH) {
                                    canResize = false;
                                    break;
                                }
                            }
                        }
                        if (lnkEdge == 8) {
                            // A bottom edge grows height by offsetY and may not pass the collage
                            // height.
                            if (len0P2.y + offsetY > bH || len0 + offsetY < gap || len0 + offsetY > bH) {
                                canResize = false;
                                break;
                            }
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        }
        return canResize;
    }

    @Override
    public void resetLinkedEdges() {
        linkedEdges.clear();
    }

    @Override
    public void resizeEdge(int edge, int offsetX, int offsetY) {
        applyEdgeResize(edge, offsetX, offsetY);
    }

    /**
     * Returns the bitmap for a polygon index, used to swap images between cells on drop.
     */
    public interface BitmapProvider {
        Bitmap getBitmap(int index);
    }
}
