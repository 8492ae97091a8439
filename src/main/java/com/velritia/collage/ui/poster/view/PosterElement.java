/*
 * Holds the shared state of one poster element: its decoration info, transform matrix, local
 * bounds, z-order and selection flag. Subclasses draw through drawContent() by moving to the
 * scaled base-rectangle origin and then applying the matrix, and containsPoint() runs that mapping
 * backwards for hit-testing. A static helper picks a scale factor from the display.
 */
package com.velritia.collage.ui.poster.view;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.ai.photoart.fx.App;
import com.velritia.collage.ui.poster.model.PosterDecorateInfo;
import com.velritia.collage.ui.poster.model.TPhotoComposeInfo;

public abstract class PosterElement {

    private PosterDecorateInfo info;
    public boolean hasValidText; //check for text to render

    protected float top;
    protected float left;

    /*
     * scale, translation, rotation, skew
     */
    private Matrix matrix = new Matrix();

    private RectF bounds = new RectF();
    private int zOrder = 0;

    //check if selected
    private boolean selected = false;

    public float offsetX = 0;
    public float offsetY = 0;

    public PosterElement(PosterDecorateInfo info) {
        this.info = info;
        this.left = TPhotoComposeInfo.scale * getInfo().baseRect.left;
        this.top = TPhotoComposeInfo.scale * getInfo().baseRect.top;
        matrix = info.createMatrix();
        // Text counts as valid only for text decorations of at least two characters, so a
        // one-character string leaves this false.
        hasValidText = (info.isText && info.text != null && info.text.length() > 1);
        setBounds(info.bounds);
    }

    // scale factor chosen from the screen density and resolution
    public static float getScale() {
        float scale = 0.65f;

        DisplayMetrics displayMetrics = App.getInstance().getApplicationContext().getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        float width = displayMetrics.widthPixels;
        float height = displayMetrics.heightPixels;

        // Density up to 2.1 chooses by shape and exact size. 720x1280 at density 2.0 has a ratio
        // of 0.5625, so it skips 0.5 and gets 0.45. 320x480 at density 1 first gets 0.5, then 1.0.
        // Narrow screens matching none of these keep 0.65, and denser screens get 0.3.
        if (density <= 2.1) {
            if (width / height > 0.65) {
                scale = 0.5f;
            }
            if ((width == 720 || width == 800) && height == 1280) {
                scale = 0.45f;
            }
            if (width == 320 && height == 480 && density == 1) {
                scale = 1.0f;
            }
        } else if (density > 2.1) {
            scale = 0.3f;
        }

        return scale;
    }

    public RectF getBounds() {
        return this.bounds;
    }

    public RectF getBaseRect() {
        return this.info.baseRect;
    }

    public PosterDecorateInfo getInfo() {
        return this.info;
    }

    public RectF getScaledBounds() {
        return TPhotoComposeInfo.getScaledRect(this.bounds);
    }

    public RectF getScaledBaseRect() {
        return TPhotoComposeInfo.getScaledRect(this.info.baseRect);
    }

    public Matrix getMatrix() {
        return this.matrix;
    }

    public int getZOrder() {
        return this.zOrder;
    }

    /**
     * Hit-tests in element-local space. The point is shifted by the scaled base-rectangle origin,
     * mapped through the inverse matrix to undo the translate-then-concat order used when drawing,
     * and then checked against the scaled bounds.
     */
    public boolean containsPoint(final float x, final float y) {
        Matrix inverted = new Matrix();
        float[] pts = new float[]{x - getScaledBaseRect().left, y - getScaledBaseRect().top};

        matrix.invert(inverted);
        inverted.mapPoints(pts);
        return getScaledBounds().contains(pts[0], pts[1]);
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setBounds(RectF _bounds) {
        this.bounds = _bounds;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setMatrix(Matrix m) {
        this.matrix = m;
    }

    public void setZOrder(int zOrder) {
        this.zOrder = zOrder;
    }

    abstract void drawContent(Canvas canvas);
}
