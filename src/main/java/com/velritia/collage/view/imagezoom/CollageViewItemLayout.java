/*
 * A collage cell that shows one bitmap in a child ImageView and cuts it to a shape: either a
 * polygon with optionally rounded corners, or a mask image loaded from a path. Points and view
 * size must be set first. setImageBitmap fits the image to cover the cell. dispatchDraw then
 * lazily builds the mask and composites it with DST_IN over the drawn child, so only masked pixels
 * stay visible. Touches drag the image by shifting the child's margins and pinch-zoom it by
 * resizing its layout params, with the zoom clamped to the min and max limits. A separate
 * containerPath built from containerPoints serves hit testing, and exportBitmap renders the source
 * at the current scale into a new bitmap.
 */
package com.velritia.collage.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoeditor.fx.R;
import com.velritia.collage.util.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

public class CollageViewItemLayout extends FrameLayout {

    private final String TAG = CollageViewItemLayout.class.getSimpleName();

    /**
     * Touch modes: ACTION_DOWN enters drag, a second pointer enters zoom, and only those two
     * change anything on ACTION_MOVE.
     */
    private final int modeIdle = 0;
    private final int modeDrag = 1;
    private final int modeZoom = 2;

    /**
     * Limits shared by the cover fit, where each axis ratio is capped at maxZoom, and by the pinch
     * zoom, which is clamped to both.
     */
    private final float maxZoom = 10.0f;
    private final float minZoom = 0.7f;

    private Bitmap srcImage;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Alpha mask stretched over the canvas in dispatchDraw; it is drawn from points at canvas
     * size, or loaded from maskPath at whatever size the file has.
     */
    private Bitmap maskBitmap;

    /**
     * Outline of points in view coordinates, rebuilt together with the mask.
     */
    private final Path clipPath = new Path();
    private final Path rectPath = new Path();

    private Matrix drawMatrix = new Matrix();
    private PaintFlagsDrawFilter drawFilter;

    protected PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    /**
     * DST_IN keeps the already drawn child pixels only where the mask is opaque and scales them by
     * the mask's alpha.
     */
    protected PorterDuffXfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    private ImageView imageView;

    private int viewWidth = 0;
    private int viewHeight = 0;

    private int touchMode = 0;
    /**
     * Last touch position truncated to whole pixels; each drag step moves the image by the
     * distance from it.
     */
    private Point lastPoint = new Point(0, 0);

    /**
     * Finger distance when the second pointer went down; it is the divisor of the pinch ratio.
     */
    private int startSpacing = 0;
    /**
     * pendingScale is the live pinch zoom, committed into scale on ACTION_POINTER_UP. fitScale
     * maps source pixels to view pixels, so the shown size is src * fitScale * scale.
     */
    private float pendingScale = 1.0f;
    private float scale = 1.0f;
    private float fitScale = 1.0f;

    private boolean fitted = false;
    /**
     * When false, onTouchEvent returns false and the gesture is not consumed here.
     */
    private boolean scrollEnabled = true;

    /**
     * True initially and after requestRebuild; dispatchDraw rebuilds the mask once and clears it.
     */
    private boolean needsLayout = true;

    /**
     * points shape the drawn mask, while containerPoints shape containerPath for hit testing; the
     * two lists are set independently.
     */
    private List<Point> points = new ArrayList<>();
    private List<Point> containerPoints;

    private String maskPath;

    private PointF centerPoint = new PointF(0, 0);

    private Path containerPath;
    /**
     * Corner rounding in pixels; 0 or less gives a sharp polygon.
     */
    private int radius = 0;

    public CollageViewItemLayout(@NonNull Context context) {
        super(context);
        initPaints();
    }

    public CollageViewItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CollageViewItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Without maskPath, the polygon is filled with a default Paint (opaque black) on a transparent
     * bitmap, so DST_IN keeps the inside of the polygon. With maskPath, the loaded bitmap is used
     * instead, and its size need not match the canvas. postInvalidate makes the new mask show on a
     * later frame.
     */
    private void buildMaskBitmap(int width, int height) {
        rectPath.reset();
        rectPath.addRect(0, 0, width * 1f, height * 1f, Path.Direction.CW);
        clipPath.reset();
        clipPath.set(buildPath(points));
        // The old mask is recycled before it is replaced, so it must not be referenced after this.
        if (maskBitmap != null) {
            maskBitmap.recycle();
        }
        if (TextUtils.isEmpty(maskPath)) {
            maskBitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(maskBitmap);
            // A local filter that shadows the field, so the mask edge is antialiased.
            PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            canvas.setDrawFilter(drawFilter);
            Paint paint = new Paint();
            canvas.drawPath(clipPath, paint);
        } else {
            maskBitmap = BitmapLoader.loadBitmap(maskPath);
        }

        postInvalidate();
    }

    /**
     * Returns an empty path for a null or empty list. With a radius, the list from
     * buildBezierPoints holds one (start, control, end) triple per vertex. Each triple adds a
     * straight line to its start, which is the shortened edge, then a quadratic curve around the
     * corner. close() joins the last point back to the first.
     */
    private Path buildPath(List<Point> points) {
        Path path = new Path();
        if (points != null && points.size() > 0) {
            if (radius > 0) {
                List<Point> pc = buildBezierPoints(points);
                for (int i = 0; i < pc.size(); i += 3) {
                    Point p1 = pc.get(i);
                    if (i == 0) {
                        path.moveTo(p1.x, p1.y);
                    } else {
                        path.lineTo(p1.x, p1.y);
                    }
                    Point p2 = pc.get(i + 1);
                    Point p3 = pc.get(i + 2);
                    path.quadTo(p2.x, p2.y, p3.x, p3.y);
                }
            } else {
                path.moveTo(points.get(0).x, points.get(0).y);
                for (int i = 1; i < points.size(); i++) {
                    Point p = points.get(i);
                    path.lineTo(p.x, p.y);
                }
            }
            path.close();
        }
        return path;
    }

    private void initPaints() {
        drawFilter = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
        maskPaint.setAntiAlias(true);
        setDrawingCacheEnabled(true);
        // Clears the ViewGroup default that skips this view's own drawing.
        setWillNotDraw(false);

        maskPaint.setColor(Color.BLACK);

        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setStrokeWidth(1.0f);

        borderPaint.setColor(getResources().getColor(R.color.color_yellow));
        borderPaint.setStrokeWidth(AppUtils.dpToPx(getContext(), 2.0f));
        borderPaint.setStyle(Paint.Style.STROKE);

        // An offscreen software layer is used, so the DST_IN mask in dispatchDraw combines with
        // this view's own pixels rather than with what lies behind it.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        setLayerType(View.LAYER_TYPE_SOFTWARE, maskPaint);

        // The child fills the cell until fitImage gives it explicit margins and size.
        imageView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(imageView, layoutParams);

    }

    /**
     * Cover fit: the larger of the two axis ratios is used, so the image fills the cell and is
     * centred, with overflow cut by negative margins. Example: view 300x200 and source 600x800
     * give ratios 0.5 and 0.25, so fitScale is 0.5, the size is 300x400, left is 0 and top is
     * -100. The user zoom is reset to 1. srcImage and a non-zero view size are needed.
     */
    private void fitImage() {
        final int srcWidth = srcImage.getWidth();
        final int srcHeight = srcImage.getHeight();
        scale = 1.0f;
        pendingScale = 1.0f;

        fitScale = Math.min((float) viewWidth / (float) srcWidth, maxZoom);
        fitScale = Math.max(fitScale, Math.min((float) viewHeight / (float) srcHeight, maxZoom));

        final int scaleWidth = (int) (srcWidth * fitScale);
        final int scaleHeight = (int) (srcHeight * fitScale);
        final int imageLeft = (viewWidth - scaleWidth) / 2;
        final int imageTop = (viewHeight - scaleHeight) / 2;
        final FrameLayout.LayoutParams imageLayoutParams = (LayoutParams) imageView.getLayoutParams();
        imageLayoutParams.leftMargin = imageLeft;
        imageLayoutParams.topMargin = imageTop;
        imageLayoutParams.width = scaleWidth;
        imageLayoutParams.height = scaleHeight;

        imageView.requestLayout();
    }

    public void flipHorizontal(){
        if(imageView != null){
            float flipX = imageView.getScaleX();
            // Negating scaleX mirrors the child around its pivot, and a second call restores it;
            // this changes only the view.
            imageView.setScaleX(flipX * -1);
        }
    }

    public void flipVertical(){
        if(imageView != null){
            float flipY = imageView.getScaleY();
            imageView.setScaleY(flipY * -1);
        }
    }

    // Shortens every edge by the corner radius and returns (start, control, end) triples
    // so that each corner can be rounded with a quadratic curve.
    private List<Point> buildBezierPoints(List<Point> pc) {
        List<Point> tmpList = new ArrayList<>();
        for (int i = 0; i < pc.size(); i++) {
            Point current = null;
            Point next = null;
            // The last vertex pairs with the first, so the closing edge is shortened too.
            if (i < pc.size() - 1) {
                current = new Point(pc.get(i));
                next = new Point(pc.get(i + 1));
            } else if (i == pc.size() - 1) {
                current = new Point(pc.get(i));
                next = new Point(pc.get(0));
            }
            // Each edge adds three entries: its original start vertex, its shortened start and its
            // shortened end.
            tmpList.add(new Point(current.x, current.y));
            // For a vertical or horizontal edge, both ends move inward by radius along the one
            // axis.
            if (current.x == next.x) {
                boolean positiveX = next.y - current.y > 0;
                current.y += radius * (positiveX ? 1 : -1);
                next.y -= radius * (positiveX ? 1 : -1);
            } else if (current.y == next.y) {
                boolean positiveY = next.x - current.x > 0;
                current.x += (radius * (positiveY ? 1 : -1));
                next.x -= (radius * (positiveY ? 1 : -1));
            } else {
                // For a slanted edge, dx = r / sqrt(k^2 + 1) and dy = |dx * k|, so the offset has
                // length r. Example: edge (0,0) to (30,40) with r = 10 gives k = 4/3, dx = 6 and
                // dy = 8, so the ends move to (6,8) and (24,32). The int fields truncate each
                // float step.
                float k = (float) (next.y - current.y) / (next.x - current.x);
                float dx = (float) Math.sqrt(
                        radius * radius / (k * k + 1.0f));
                float dy = Math.abs(dx * k);
                boolean rightSide = next.x - current.x > 0;
                boolean posYSide = next.y - current.y > 0;
                current.x += (dx * (rightSide ? 1 : -1));
                current.y += (dy * (posYSide ? 1 : -1));
                next.x -= (dx * (rightSide ? 1 : -1));
                next.y -= (dy * (posYSide ? 1 : -1));
            }
            tmpList.add(new Point(current.x, current.y));
            tmpList.add(new Point(next.x, next.y));
        }
        List<Point> newList = new ArrayList<>();
        // i walks the shortened starts (1, 4, 7 ...). At i, the next two entries are this edge's
        // shortened end and the next original vertex, and i+3 is the next shortened start. Those
        // make a (start, control, end) triple around that vertex.
        for (int i = 1; i < tmpList.size(); i += 3) {
            Point current = null;
            Point next = null;
            Point middle = null;
            if (i < tmpList.size() - 3) {
                middle = tmpList.get(i + 1);
                current = tmpList.get(i + 3);
                next = tmpList.get(i + 2);
            } else if (i == tmpList.size() - 2) {
                middle = tmpList.get(i + 1);
                current = tmpList.get(1);
                next = tmpList.get(0);
            }
            newList.add(middle);
            newList.add(next);
            newList.add(current);
        }
        return newList;
    }

    /**
     * Recomputes the cover scale for the current view size, scales the margins by new/old
     * fitScale, and resizes the child while keeping the user zoom in this.scale. Example: fitScale
     * going from 0.5 to 1.0 turns a top margin of -100 into -200. It does nothing until an image
     * is set.
     */
    private void adjustImageSize() {
        if (srcImage == null) {
            return;
        }
        final int srcWidth = srcImage.getWidth();
        final int srcHeight = srcImage.getHeight();

        float scale = Math.min((float) viewWidth / (float) srcWidth, maxZoom);
        scale = Math.max(scale, Math.min((float) viewHeight / (float) srcHeight, maxZoom));
        final FrameLayout.LayoutParams imageLayoutParams = (LayoutParams) imageView.getLayoutParams();
        imageLayoutParams.leftMargin = (int) (imageLayoutParams.leftMargin * (scale / fitScale));
        imageLayoutParams.topMargin = (int) (imageLayoutParams.topMargin * (scale / fitScale));
        imageLayoutParams.width = (int) (srcWidth * scale * this.scale);
        imageLayoutParams.height = (int) (srcHeight * scale * this.scale);

        imageView.requestLayout();

        fitScale = scale;
    }

    private float calcSpacing(MotionEvent event) {
        // Any pointer count other than two returns 1 instead of a distance.
        if (event.getPointerCount() == 2) {
            float deltaX = event.getX(0) - event.getX(1);
            float deltaY = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
        }
        return 1;
    }

    private void moveImage(float deltaX, float deltaY) {
        final FrameLayout.LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        // Adding a float to an int margin truncates the fraction, and no bound keeps the image
        // inside the cell.
        layoutParams.leftMargin += deltaX;
        layoutParams.topMargin += deltaY;
        imageView.requestLayout();
    }

    /**
     * deltaScale is the whole zoom relative to the fit size, not a step. The margins shift by half
     * the size change, so the centre stays put: a width going from 300 to 360 moves the left
     * margin by -30.
     */
    private void scaleImage(float deltaScale) {
        final FrameLayout.LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        final float nextWidth = srcImage.getWidth() * fitScale * deltaScale;
        final float nextHeight = srcImage.getHeight() * fitScale * deltaScale;
        layoutParams.leftMargin -= (int) ((nextWidth - layoutParams.width) / 2);
        layoutParams.topMargin -= (int) ((nextHeight - layoutParams.height) / 2);
        layoutParams.width = (int) nextWidth;
        layoutParams.height = (int) nextHeight;
        imageView.requestLayout();
    }

    protected float getMinZoom() {
        return minZoom;
    }

    protected float getMaxZoom() {
        return maxZoom;
    }

    public Bitmap exportBitmap(int width, int height) {
        try {
            Paint exportPaint = new Paint();
            exportPaint.setAntiAlias(true);
            exportPaint.setColor(Color.WHITE);
            exportPaint.setFilterBitmap(true);

            // Only negative offsets are kept, so an image shifted right or down is drawn at the
            // export origin. Flips and rotation are not applied; the fit and pinch zoom are, and
            // the result is scaled from the cell size to the requested size.
            int left = imageView.getLeft() > 0 ? 0: imageView.getLeft();
            int top = imageView.getTop() > 0 ? 0: imageView.getTop();

            final Bitmap export = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas exportCanvas = new Canvas(export);

            Matrix imageMatrix = new Matrix();
            // Source pixels go to view pixels first, then to export pixels. Example: a 300x200
            // cell exported at 600x400 doubles everything.
            imageMatrix.postScale(getImageScale(), getImageScale());
            imageMatrix.postTranslate(left, top);
            imageMatrix.postScale(width * 1f / viewWidth, height * 1f / viewHeight);

            exportCanvas.drawBitmap(srcImage,
                    imageMatrix, exportPaint);

            return export;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // On any caught exception, the unchanged source bitmap is returned, not one of the
        // requested size.
        return srcImage;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the mask below has the image pixels to cut.
        super.dispatchDraw(canvas);
        canvas.setDrawFilter(drawFilter);

        if (needsLayout) {
            // The mask is built here because the canvas size is known only at draw time.
            buildMaskBitmap(canvas.getWidth(), canvas.getHeight());
            needsLayout = false;
        }

        maskPaint.setXfermode(maskXfermode);
        if (maskBitmap != null) {
            drawMatrix.reset();
            // Stretches the mask to the canvas, which matters for a loaded mask of a different
            // size.
            drawMatrix.postScale(canvas.getWidth() * 1f / maskBitmap.getWidth(),
                    canvas.getHeight() * 1f / maskBitmap.getHeight());
            canvas.drawBitmap(maskBitmap, drawMatrix, maskPaint);
        }

        // Each draw ends by switching the layer to hardware with no layer paint, replacing the
        // software layer set in initPaints.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public PointF getCenterPoint() {
        return centerPoint;
    }

    public Path getContainerPath() {
        return containerPath;
    }

    public List<Point> getContainerPoints() {
        return containerPoints;
    }

    public float getImageScale() {
        // Displayed pixels per source pixel; for example, a fit of 0.5 times a zoom of 2 gives
        // 1.0.
        return scale * fitScale;
    }

    public Bitmap getSrcImage() {
        return this.srcImage;
    }

    /**
     * The region is containerPath limited to its bounds inset by 10dp on each side, so points in
     * that border band count as outside. Without containerPath, the result is false.
     */
    public boolean containsPoint(Point point){
        if(containerPath != null){
            int offset = AppUtils.dpToPx(getContext(), 10.0f);
            RectF rectF =new RectF();
            containerPath.computeBounds(rectF,true);
            Region region = new Region();
            region.setPath(containerPath,new Region((int)rectF.left+offset, (int)rectF.top+offset,
                    (int)rectF.right-offset, (int)rectF.bottom-offset));
            return region.contains(point.x,point.y);
        }
        return false;
    }

    protected float getScale() {
        return this.scale;
    }

    public void resetImage(){
        if(imageView != null){
            // fitImage also resets the pinch zoom, so all user transforms are undone together.
            fitImage();
            imageView.setScaleY(1);
            imageView.setScaleX(1);
            imageView.setRotation(0);
        }

    }

    /**
     * Unlike setImageBitmap, this keeps the child's current margins and size and does not refit.
     */
    public void setBitmap(Bitmap bitmap) {
        this.srcImage = bitmap;
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * The mask is rebuilt on the next draw, while the image size is adjusted right away for the
     * current view size.
     */
    public void requestRebuild() {
        this.needsLayout = true;
        postInvalidate();
        adjustImageSize();
    }

    public void rotateImage(float rotate){
        if(imageView != null){
            float rotation = imageView.getRotation();
            // Rotation accumulates around the child's pivot.
            imageView.setRotation(rotation + rotate);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.scrollEnabled) {
            return false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                lastPoint.set((int) event.getX(), (int) event.getY());
                touchMode = modeDrag;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                startSpacing = (int) calcSpacing(event);
                touchMode = modeZoom;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Lifting one finger leaves the mode idle, so dragging does not resume until a new
                // ACTION_DOWN.
                touchMode = modeIdle;
                scale = Math.min(getMaxZoom(), Math.max(pendingScale, minZoom));
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                touchMode = modeIdle;
                lastPoint.set(0, 0);
                startSpacing = 1;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                switch (touchMode) {
                    case modeDrag: {
                        moveImage(event.getX() - lastPoint.x,
                                event.getY() - lastPoint.y);
                        lastPoint.set((int) event.getX(), (int) event.getY());
                        break;
                    }
                    case modeZoom: {
                        // The zoom is measured against the finger distance at the start, not the
                        // last move, so it does not drift.
                        pendingScale = scale * calcSpacing(event) / startSpacing;
                        pendingScale = Math.min(getMaxZoom(), Math.max(pendingScale, minZoom));
                        scaleImage(pendingScale);
                        break;
                    }
                }
                break;
            }
        }
        return true;
    }

    /**
     * Builds containerPath the same way buildPath does, reusing the same Path object. A null or
     * empty list keeps the old shape even though containerPoints is replaced. The radius is read
     * now, and setRadius rebuilds only the mask.
     */
    public void setContainerPathWithPoints(List<Point> points) {
        containerPoints = points;
        if (points != null && points.size() > 0) {
            if(this.containerPath == null){
                this.containerPath = new Path();
            }else{
                this.containerPath.reset();
            }
            if (radius > 0) {
                List<Point> pc = buildBezierPoints(points);
                for (int i = 0; i < pc.size(); i += 3) {
                    Point p1 = pc.get(i);
                    if (i == 0) {
                        this.containerPath.moveTo(p1.x, p1.y);
                    } else {
                        this.containerPath.lineTo(p1.x, p1.y);
                    }
                    Point p2 = pc.get(i + 1);
                    Point p3 = pc.get(i + 2);
                    this.containerPath.quadTo(p2.x, p2.y, p3.x, p3.y);
                }
            } else {
                this.containerPath.moveTo(points.get(0).x, points.get(0).y);
                for (int i = 1; i < points.size(); i++) {
                    Point p = points.get(i);
                    this.containerPath.lineTo(p.x, p.y);
                }
            }
            this.containerPath.close();
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        srcImage = bitmap;
        // Null clears the shown image and skips fitting.
        if (bitmap == null && imageView != null) {
            imageView.setImageBitmap(null);
            return;
        }
        if(imageView == null){
            imageView = new ImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(imageView, layoutParams);
        }
        imageView.setImageBitmap(srcImage);
        // A new image is always refitted, which drops any earlier zoom.
        fitImage();
    }

    public void setImageCenterPoint(PointF pointF) {
        // Only y is truncated to a whole number.
        centerPoint = new PointF(pointF.x, (int) pointF.y);
    }

    public void setMaskPath(String path) {
        this.maskPath = path;
    }

    public void setPoints(List<Point> points) {
        // Stored by reference; it takes effect when the mask is next built.
        this.points = points;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestRebuild();
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public void setViewHeight(int viewHeight) {
        // Takes effect on the next fitImage or adjustImageSize.
        this.viewHeight = viewHeight;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

}
