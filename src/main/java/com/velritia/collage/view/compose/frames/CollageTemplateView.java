/*
 * Draws a small preview of a collage layout: either a mask bitmap stretched over the view, or the
 * layout's cells as closed polygons filled dark and outlined. buildTemplatePath rebuilds the shape
 * when setInfo is called on a view that already has a size, or when onLayout reports a change.
 * onDraw paints whatever was last built over a solid backdrop whose color depends on the selected
 * state.
 */
package com.velritia.collage.view.compose.frames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ai.photoart.fx.common.utils.AppUtils;
import com.velritia.collage.model.TCollageComposeInfo;
import com.velritia.collage.util.BitmapLoader;

import java.util.List;

public class CollageTemplateView extends View {

    private static final String TAG = "CollageTemplateView";

    private TCollageComposeInfo composeInfo;

    /**
     * Overwritten in initPaints with 2 dp in pixels; it serves as both the stroke width and the
     * inset around the path.
     */
    private int padding = 6;

    private final int strokeColor = Color.parseColor("#818181");
    private final int selectedColor = Color.parseColor("#ffffff");
    private final int fillColor = Color.parseColor("#24272B");

    private Paint strokePaint;
    private Paint fillPaint;
    private Path templatePath;

    private Bitmap maskBitmap;
    private Matrix maskMatrix = new Matrix();

    public CollageTemplateView(Context context) {
        super(context);
        initPaints();
    }

    public CollageTemplateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CollageTemplateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Scales a mask bitmap non-uniformly to w x h when the info has one, and otherwise clears the
     * mask. The path is built in both cases, but onDraw only uses it when there is no mask.
     */
    private void buildTemplatePath(int w, int h) {

        if (composeInfo == null) {
            return;
        }

        if (composeInfo.hasMaskInfo()) {
            maskBitmap = BitmapLoader.loadBitmap(composeInfo.icon);
            if (maskBitmap != null) {
                maskMatrix.reset();
                float sx = 1f * w / maskBitmap.getWidth();
                float sy = 1f * h / maskBitmap.getHeight();
                maskMatrix.postScale(sx, sy);
            }

        } else {
            maskMatrix.reset();
            maskBitmap = null;
        }

        if (templatePath == null) {
            templatePath = new Path();
        } else {
            templatePath.reset();
        }
        // Track points are defined on a 306 x 306 reference grid
        float standardWidth = 306f, standardHeight = 306f;
        // Maps the reference grid onto the view minus the padding, then offsets by half the
        // padding so the stroke, as wide as the padding, stays inside the view. With padding 4 and
        // a 310 px square view the scale is 1, so point (153,0) ends at (155,2).
        float scalex = 1f * (w - padding) / standardWidth;
        float scaley = 1f * (h- padding) / standardHeight;
        List<List<Point>> listPoints = composeInfo.getTrackPointsArray();
        // Each inner list is one cell: its first point starts a subpath, and close joins the last
        // point back to it.
        for (int i = 0; i < listPoints.size(); i++) {
            List<Point> trackPoints = listPoints.get(i);
            for (int j = 0; j < trackPoints.size(); j++) {
                Point curPoint = trackPoints.get(j);
                float x = curPoint.x * scalex;
                float y = curPoint.y * scaley;
                if (j == 0) {
                    templatePath.moveTo(x, y);
                } else {
                    templatePath.lineTo(x, y);
                }
            }
            templatePath.close();
        }
        templatePath.offset(padding / 2f, padding / 2f);
    }

    private void initPaints() {
        padding = AppUtils.dpToPx(getContext(), 2);
        strokePaint = new Paint();
        strokePaint.setStrokeWidth(padding);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setFilterBitmap(true);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The backdrop color shows through the gaps between cells, so a selected preview reads as
        // a white grid and an unselected one as gray.
        if (isSelected()) {
            strokePaint.setColor(selectedColor);
            fillPaint.setColor(fillColor);
            canvas.drawColor(selectedColor);

        } else {
            canvas.drawColor(strokeColor);

            strokePaint.setColor(strokeColor);
            fillPaint.setColor(fillColor);
        }
        // A mask bitmap takes precedence over the path.
        if (maskBitmap != null) {
            canvas.drawBitmap(maskBitmap, maskMatrix, strokePaint);
        } else if (templatePath != null) {
            canvas.drawPath(templatePath, fillPaint);
            canvas.drawPath(templatePath, strokePaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilds only on a size or position change, which covers the first layout after setInfo
        // was called on an unsized view.
        if (changed) {
            buildTemplatePath(right - left, bottom - top);
            invalidate();
        }
    }

    /**
     * Builds at once only when the view already has a size; otherwise onLayout builds it once the
     * view is laid out.
     */
    public void setInfo(TCollageComposeInfo info) {
        composeInfo = info;
        int w = getWidth();
        int h = getHeight();
        if (w > 0 && h > 0) {
            buildTemplatePath(w, h);
            invalidate();
        }
    }
}
