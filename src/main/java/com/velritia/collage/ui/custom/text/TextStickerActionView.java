/*
 * Draws a selection frame for a text sticker: a closed outline through four corner points, plus a
 * drag-handle drawable centred on each corner, and answers whether a touch point falls on a
 * handle. Callers pass the corners through setCorners or setPtArray. Both rebuild the outline,
 * move each handle to a square of handleSize around its corner and request a redraw. The hit
 * methods test the handle drawables' current bounds, so their answers depend on the last corner
 * update.
 */
package com.velritia.collage.ui.custom.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoeditor.fx.R;

import java.util.ArrayList;

public class TextStickerActionView extends AppCompatImageView {
    private Path outline;
    /**
     * Replaced in init by 26.666666 dp, about 80 px at density 3; each handle square reaches
     * handleSize / 2 out from its corner on every side.
     */
    private int handleSize = 80;

    private Drawable topLeftHandle;
    private Drawable bottomRightHandle;
    private Drawable bottomLeftHandle;
    private Drawable topRightHandle;
    private Paint outlinePaint;

    private boolean showBottomLeft = true;
    private boolean showTopLeft = true;

    private Rect topLeftBounds;
    private Rect bottomRightBounds;
    private Rect bottomLeftBounds;
    private Rect topRightBounds;

    public TextStickerActionView(Context context) {
        super(context);
        init();
    }

    public TextStickerActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        handleSize = AppUtils.dpToPx(getContext(), 26.666666f);
        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setColor(getResources().getColor(R.color.color_dark_yellow));
        // The dimension is cut to whole pixels, so 2.7 px gives a 2 px stroke.
        outlinePaint.setStrokeWidth((int) getContext().getResources().getDimension(R.dimen.compose_bk_width));
        outlinePaint.setStyle(Paint.Style.STROKE);

        outline = new Path();

        topLeftHandle = getContext().getResources().getDrawable(R.drawable.nishiki_menu_drag_icon_left_top, getContext().getTheme());
        bottomRightHandle = getContext().getResources().getDrawable(R.drawable.nishiki_menu_drag_icon_right_bottom, getContext().getTheme());
        bottomLeftHandle = getContext().getResources().getDrawable(R.drawable.nishiki_menu_drag_icon_left_bottom, getContext().getTheme());
        topRightHandle = getContext().getResources().getDrawable(R.drawable.nishiki_menu_drag_icon_right_top, getContext().getTheme());

        // Starting bounds: until corners are set, each handle draws in a 30 by 30 px box at the
        // view's top-left, and hit tests use that box.
        topLeftHandle.setBounds(0, 0, 30, 30);
        bottomRightHandle.setBounds(0, 0, 30, 30);
        bottomLeftHandle.setBounds(0, 0, 30, 30);
        topRightHandle.setBounds(0, 0, 30, 30);

    }

    public boolean hitTopLeft(int x, int y) {
        return topLeftHandle.getBounds().contains(x, y);
    }

    public boolean hitBottomRight(int x, int y) {
        // Tests the handle that the corner setters place at the lb corner, index 3 in setPtArray.
        return bottomLeftHandle.getBounds().contains(x, y);
    }

    public boolean hitBottomLeft(int x, int y) {
        // Tests the handle that the corner setters place at the rt corner, index 1 in setPtArray.
        return topRightHandle.getBounds().contains(x, y);
    }

    public boolean hitTopRight(int x, int y) {
        // Tests the handle that the corner setters place at the rb corner, index 2 in setPtArray.
        return bottomRightHandle.getBounds().contains(x, y);
    }

    public void setCorners(Point lt, Point rt, Point rb, Point lb) {
        outline.reset();

        outline.moveTo(lt.x, lt.y);
        outline.lineTo(rt.x, rt.y);
        outline.lineTo(rb.x, rb.y);
        outline.lineTo(lb.x, lb.y);
        outline.close();

        // Example with handleSize 80: a corner at (100, 200) gives Rect(60, 160, 140, 240); an odd
        // size such as 81 still halves to 40, so its square is 80 wide.
        topLeftBounds = new Rect(lt.x - handleSize / 2, lt.y - handleSize / 2, lt.x + handleSize / 2, lt.y + handleSize / 2);
        bottomRightBounds = new Rect(rb.x - handleSize / 2, rb.y - handleSize / 2, rb.x + handleSize / 2, rb.y + handleSize / 2);
        bottomLeftBounds = new Rect(lb.x - handleSize / 2, lb.y - handleSize / 2, lb.x + handleSize / 2, lb.y + handleSize / 2);
        topRightBounds = new Rect(rt.x - handleSize / 2, rt.y - handleSize / 2, rt.x + handleSize / 2, rt.y + handleSize / 2);

        topLeftHandle.setBounds(topLeftBounds);
        bottomRightHandle.setBounds(bottomRightBounds);
        bottomLeftHandle.setBounds(bottomLeftBounds);
        topRightHandle.setBounds(topRightBounds);

        invalidate();
    }

    /**
     * Takes effect at the next redraw, since no invalidate is called here; the hit tests read
     * neither this flag nor showBottomLeft.
     */
    public void setShowTopLeft(boolean show) {
        showTopLeft = show;
    }

    public void setShowBottomLeft(boolean show) {
        showBottomLeft = show;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The outline is drawn first so the handles sit on top of it; the top-right and
        // bottom-right handles are always drawn.
        canvas.drawPath(outline, outlinePaint);
        if (showTopLeft) {
            topLeftHandle.draw(canvas);
        }
        bottomRightHandle.draw(canvas);
        if (showBottomLeft) {
            bottomLeftHandle.draw(canvas);
        }
        topRightHandle.draw(canvas);
    }

    /**
     * Expects points in the order lt, rt, rb, lb. Extra points extend the outline, but the handles
     * use only indices 0 to 3, and fewer than four points throws IndexOutOfBoundsException.
     */
    public void setPtArray(ArrayList<Point> pts) {
        outline.reset();
        outline.moveTo(pts.get(0).x, pts.get(0).y);//左上
        for (int i = 1; i < pts.size(); i++) {
            outline.lineTo(pts.get(i).x, pts.get(i).y);
        }
        outline.close();

        topLeftBounds = new Rect(pts.get(0).x - handleSize /2, pts.get(0).y - handleSize / 2, pts.get(0).x + handleSize / 2, pts.get(0).y + handleSize / 2);
        bottomRightBounds = new Rect(pts.get(2).x - handleSize / 2, pts.get(2).y - handleSize / 2, pts.get(2).x + handleSize / 2, pts.get(2).y + handleSize / 2);
        bottomLeftBounds = new Rect(pts.get(3).x - handleSize / 2, pts.get(3).y - handleSize / 2, pts.get(3).x + handleSize / 2, pts.get(3).y + handleSize / 2);
        topRightBounds = new Rect(pts.get(1).x - handleSize / 2, pts.get(1).y - handleSize / 2, pts.get(1).x + handleSize / 2, pts.get(1).y + handleSize / 2);

        topLeftHandle.setBounds(topLeftBounds);
        bottomRightHandle.setBounds(bottomRightBounds);
        bottomLeftHandle.setBounds(bottomLeftBounds);
        topRightHandle.setBounds(topRightBounds);

        invalidate();
    }

}
