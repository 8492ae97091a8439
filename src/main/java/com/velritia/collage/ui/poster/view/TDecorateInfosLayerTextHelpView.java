/*
 * Keeps a private list of targets and redraws them all whenever the list is replaced; each box is
 * filled with translucent white and then outlined.
 */
package com.velritia.collage.ui.poster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.ai.photoart.fx.common.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Hints over the editable texts of a poster: a dashed, lightly filled box over each text, turned with it. A
 * highlighted target is drawn with a solid line.
 */
public class TDecorateInfosLayerTextHelpView extends View {
    private final List<TextHelpTarget> targets = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dash;

    /**
     * The box of one text, in this view's coordinates, and its angle in degrees.
     */
    public static class TextHelpTarget {
        public final boolean highlighted;
        public final Rect rect;
        public final float angle;

        public TextHelpTarget(boolean highlighted, Rect rect, float angle) {
            this.highlighted = highlighted;
            this.rect = rect;
            this.angle = angle;
        }
    }

    public TDecorateInfosLayerTextHelpView(Context context) {
        super(context);
        // Both the dash and the gap of an unhighlighted outline are this length.
        dash = AppUtils.dpToPx(context, 4f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(AppUtils.dpToPx(context, 1.5f));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0x33FFFFFF);
    }

    public TextHelpTarget createTarget(boolean highlighted, Rect rect, float angle) {
        // The rect is copied, so later changes to the caller's rect do not move the hint.
        return new TextHelpTarget(highlighted, new Rect(rect), angle);
    }

    /**
     * The texts to hint at; null or empty for none.
     */
    public void setTargetRects(List<TextHelpTarget> targetRects) {
        // The given list is copied into targets, so the caller may reuse or clear it afterwards.
        targets.clear();
        if (targetRects != null) {
            targets.addAll(targetRects);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (TextHelpTarget target : targets) {
            RectF box = new RectF(target.rect);
            canvas.save();
            // Rotating about the box's centre turns each hint in place; save and restore keep one
            // target's rotation from reaching the next.
            canvas.rotate(target.angle, box.centerX(), box.centerY());
            canvas.drawRect(box, fillPaint);
            // The line paint is shared by all targets, so the path effect is set for every one:
            // dashed unless highlighted.
            linePaint.setPathEffect(target.highlighted ? null : new DashPathEffect(new float[]{dash, dash}, 0));
            canvas.drawRect(box, linePaint);
            canvas.restore();
        }
    }
}
