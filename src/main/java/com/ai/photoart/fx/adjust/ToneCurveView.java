package com.ai.photoart.fx.adjust;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.vellaria.ad.util.AdLog;

import java.util.ArrayList;

public class ToneCurveView extends android.view.View {

    private static final String logTag = StringDecoder.decode(
            "",
            ""
    );

    public static final int colorGridBackground = Color.argb(77, 255,255,255);
    public static final int colorGridLine = Color.argb(77, 255,255,255);          // rgba(1.0 ; 1.0 ; 1.0 ; 0.3)

    public static final int colorKnobCenter = Color.rgb(38,39,42);      // rgb(0.149 ; 0.1529 ; 0.1647)

    public static final int colorCurveDefault = Color.rgb(243,243,243);
    public static final int colorCurveRed = Color.rgb(255,50,41);
    public static final int colorCurveGreen = Color.rgb(12,227,40);
    public static final int colorCurveBlue = Color.rgb(44,152,255);


    public interface CurveUpdateListener {
        void onCurveChanged(ArrayList<PointF> newCurve);
    }
    private ArrayList<PointF> keyPoints;
    private ArrayList<PointF> screenPoints;
    private CurveUpdateListener curveUpdateListener;


    private Paint curvePaint;
    private Paint gridPaint;
    private Paint pointPaint;
    private Path curvePath;
    private int padding;
    private int strokeWidth;
    private int touchRadius;
    private int selectedIndex;
    private int colorMode;
    private int curveWidth;
    private int curveHeight;


    public ToneCurveView(Context context) {
        super(context);

        keyPoints = new ArrayList<>();
        screenPoints = new ArrayList<>();
        colorMode = 0;
        selectedIndex = 2;
        curveWidth = 1;
        curveHeight = 1;
        touchRadius = AppUtils.dpToPx(getContext(), 10.0f);

        curvePath = new Path();

        initPaints();
    }

    public ToneCurveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        keyPoints = new ArrayList<>();
        screenPoints = new ArrayList<>();
        colorMode = 0;
        selectedIndex = 2;
        curveWidth = 1;
        curveHeight = 1;
        touchRadius = AppUtils.dpToPx(getContext(), 10.0f);

        curvePath = new Path();

        initPaints();
    }

    public ToneCurveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        keyPoints = new ArrayList<>();
        screenPoints = new ArrayList<>();
        colorMode = 0;
        selectedIndex = 2;
        curveWidth = 1;
        curveHeight = 1;
        touchRadius = AppUtils.dpToPx(getContext(), 10.0f);

        curvePath = new Path();

        initPaints();
    }

    private void initPaints() {
        strokeWidth = AppUtils.dpToPx(getContext(), 2.0f);
        padding = AppUtils.dpToPx(getContext(), 13.0f);

        curvePaint = new Paint();
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(strokeWidth);
        curvePaint.setFilterBitmap(true);
        curvePaint.setDither(true);
        curvePaint.setColor(colorCurveDefault);
        curvePaint.setAntiAlias(true);

        gridPaint = new Paint();
        gridPaint.setStrokeWidth(strokeWidth);
        gridPaint.setFilterBitmap(true);
        gridPaint.setDither(true);
        gridPaint.setStyle(Paint.Style.STROKE);

        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);
    }

    // Returns the index of the key point hit, Integer.MAX_VALUE if the x matches but y does not,
    // or keyPoints.size() if nothing was hit.
    private int findPointIndex(PointF point) {
        final float expand = (touchRadius * 2.0f) / (float)curveWidth;

        for (int i = 0; i < keyPoints.size() - 1; i++) {
            PointF curPoint = keyPoints.get(i);
            PointF nextPoint = keyPoints.get(i + 1);

            // find cur point
            if (point.x > curPoint.x - expand && point.x < curPoint.x + expand) {
                if (point.y > curPoint.y - expand && point.y < curPoint.y + expand) {
                    return i;
                }

                // cannot move cur point
                return Integer.MAX_VALUE;
            }

            // find next point
            if (point.x > nextPoint.x - expand && point.x < nextPoint.x + expand) {
                if (point.y > nextPoint.y - expand && point.y < nextPoint.y + expand) {
                    return i + 1;
                }

                // cannot move next point
                return Integer.MAX_VALUE;
            }
        }

        return keyPoints.size();
    }

    public void setCurveUpdateListener(CurveUpdateListener curveUpdateListener) {
        this.curveUpdateListener = curveUpdateListener;
    }

    public void setKeyPoints(ArrayList<PointF> points) {
        this.keyPoints = points;
    }

    public void setColorMode(int colorMode) {
        this.colorMode = colorMode;
    }

    private PointF toScreenPoint(PointF point) {
        return new PointF(padding + point.x * curveWidth, padding + (1 - point.y) * curveHeight);
    }

    private PointF toCurvePoint(PointF point) {
        return new PointF((point.x- padding) / curveWidth, 1 - (point.y - padding) / curveHeight);
    }

    public void removeSelectedPoint() {
        if (keyPoints.size() > selectedIndex) {
            keyPoints.remove(selectedIndex);

            updateScreenPoints();
        }
    }

    public void updateScreenPoints() {
        screenPoints.clear();

        for (PointF point : keyPoints) {
            PointF screenPoint = new PointF();
            screenPoint.x = padding + point.x * curveWidth;
            screenPoint.y = curveHeight - point.y * curveHeight + padding;
            screenPoints.add(screenPoint);
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        {
            gridPaint.setColor(colorGridBackground);
            canvas.drawRect(padding, padding, padding + curveWidth, padding + curveHeight, gridPaint);

            gridPaint.setColor(colorGridLine);
            // row line
            canvas.drawLine(padding, padding + curveHeight / 4.0f, padding + curveWidth, padding + curveHeight / 4.0f, gridPaint);
            canvas.drawLine(padding, padding + curveHeight / 2.0f, padding + curveWidth, padding + curveHeight / 2.0f, gridPaint);
            canvas.drawLine(padding, padding + (curveHeight / 4.0f) * 3, padding + curveWidth, padding + (curveHeight / 4.0f) * 3, gridPaint);

            // col line
            canvas.drawLine(padding + curveWidth / 4.0f, padding, padding + curveWidth / 4.0f, padding + curveHeight, gridPaint);
            canvas.drawLine(padding + curveWidth / 2.0f, padding, padding + curveWidth / 2.0f, padding + curveHeight, gridPaint);
            canvas.drawLine(padding + (curveWidth / 4.0f) * 3, padding, padding + (curveWidth / 4.0f) * 3, padding + curveHeight, gridPaint);
        }

        {
            curvePaint.setColor(colorMode == 0 ? colorCurveDefault : colorMode == 1 ? colorCurveRed : colorMode == 2 ? colorCurveGreen : colorCurveBlue);
            curvePath.reset();

            PointF first = toScreenPoint(keyPoints.get(0));
            curvePath.moveTo(first.x, first.y);

            if (keyPoints.size() == 2) {
                PointF last = toScreenPoint(keyPoints.get(1));
                curvePath.lineTo(last.x, last.y);
            } else {
                for (int i = 2; i <= keyPoints.size(); i++) {
                    PointF P0 = (i == 2) ? toScreenPoint(keyPoints.get(0)) : toScreenPoint(keyPoints.get(i - 3));
                    PointF P1 = toScreenPoint(keyPoints.get(i - 2));
                    PointF P2 = toScreenPoint(keyPoints.get(i - 1));
                    PointF P3 = (i == keyPoints.size()) ? toScreenPoint(keyPoints.get(keyPoints.size() - 1)) : toScreenPoint(keyPoints.get(i));

                    final int SAMPLE_POINTS = 50;
                    final float t_step = 1.0f / SAMPLE_POINTS;
                    for (int j = 1; j < SAMPLE_POINTS; j++) {
                        float t = j * t_step;
                        float t2 = t * t;
                        float t3 = t2 * t;

                        float x =
                                0.5f * ((2.0f * P1.x) +
                                        (P2.x - P0.x) * t +
                                        (2.0f * P0.x - 5.0f * P1.x + 4.0f * P2.x - P3.x) * t2 +
                                        (3.0f * P1.x - P0.x - 3.0f * P2.x + P3.x) * t3);
                        x = Math.max(padding, Math.min(padding + 1.0f * curveWidth, x));

                        float y =
                                0.5f * ((2.0f * P1.y) +
                                        (P2.y - P0.y) * t +
                                        (2.0f * P0.y - 5.0f * P1.y + 4.0f * P2.y - P3.y) * t2 +
                                        (3.0f * P1.y - P0.y - 3.0f * P2.y + P3.y) * t3);
                        y = Math.max(padding, Math.min(padding + 1.0f * curveHeight, y));

                        curvePath.lineTo(x, y);
                    }
                    curvePath.lineTo(P2.x, P2.y);
                }
            }

            canvas.drawPath(curvePath, curvePaint);
        }

        // points
        for (int i = 0; i < screenPoints.size(); i++) {
            PointF point = screenPoints.get(i);

            pointPaint.setColor(colorMode == 0 ? colorCurveDefault : colorMode == 1 ? colorCurveRed : colorMode == 2 ? colorCurveGreen : colorCurveBlue);
            canvas.drawCircle(point.x, point.y, padding / 2.0f, pointPaint);

            // inner point
            if (i == selectedIndex) {
                pointPaint.setColor(colorKnobCenter);
                canvas.drawCircle(point.x, point.y, padding / 2.0f - strokeWidth, pointPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        curveWidth = wSpecSize - padding * 2;
        curveHeight = hSpecSize - padding * 2;
        updateScreenPoints();

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AdLog.log(StringDecoder.decode("", "") + wSpecSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        PointF point = new PointF(event.getX(), event.getY());

        if (action == MotionEvent.ACTION_DOWN) {
            selectedIndex = findPointIndex(toCurvePoint(point));

            if (selectedIndex == keyPoints.size()) {
                selectedIndex = insertKeyPoint(toCurvePoint(point));

                if (curveUpdateListener != null) {
                    curveUpdateListener.onCurveChanged(keyPoints);
                }
            }

            updateScreenPoints();

        } else if (action == MotionEvent.ACTION_MOVE) {
            if (selectedIndex >= keyPoints.size()) {
                return true;
            }

            PointF movePoint = new PointF(event.getX(), event.getY());

            if (selectedIndex == 0) {
                // cannot move first point's x
                movePoint.x = padding;
            } else if (selectedIndex == keyPoints.size() - 1) {
                // cannot move last point's x
                movePoint.x = padding + curveWidth;
            } else {
                movePoint.x = Math.max(movePoint.x, toScreenPoint(keyPoints.get(selectedIndex - 1)).x + touchRadius * 2);
                movePoint.x = Math.min(movePoint.x, toScreenPoint(keyPoints.get(selectedIndex + 1)).x - touchRadius * 2);
            }

            movePoint.y = Math.max(movePoint.y, padding);
            movePoint.y = Math.min(movePoint.y, padding + curveHeight);

            keyPoints.set(selectedIndex, toCurvePoint(movePoint));
            updateScreenPoints();

            if (curveUpdateListener != null) {
                curveUpdateListener.onCurveChanged(keyPoints);
            }

        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            keyPoints.size();
        }

        return true;
    }

    private int insertKeyPoint(PointF point) {
        for (int i = 0; i < keyPoints.size(); i++) {
            if (keyPoints.get(i).x > point.x) {
                keyPoints.add(i, point);
                return i;
            }
        }

        keyPoints.add(point);
        return keyPoints.size() - 1;
    }
}
