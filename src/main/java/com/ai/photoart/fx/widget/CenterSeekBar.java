/*
 * Custom-drawn horizontal slider whose value is an integer from 0 or -100 up to 100. The track
 * runs between points one thumb radius inside each padding edge, and positionOf and valueAt
 * convert values and x positions linearly over that span. A touch sets the value and tells the
 * listener only when the value changes; lifting the finger reports the final value. updateProgress
 * sets the value without telling the listener. While the user drags, the current number is drawn
 * above the thumb.
 */
package com.ai.photoart.fx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Seek bar of the adjust tools. In center mode the range is -100..100 with zero in the middle and the filled
 * part drawn from the center; otherwise the range is 0..100 filled from the start.
 */
public class CenterSeekBar extends View {

    public interface OnProgressChangeListener {
        void onProgressChanged(int progress, boolean fromUser);

        void onProgressStop(int progress);
    }

    private static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float trackHeight;
    private final float thumbRadius;

    @Nullable
    private OnProgressChangeListener listener;
    private boolean centerMode;
    private int progress;
    /**
     * True from a touch down until its up or cancel; onDraw shows the number only while this is
     * set.
     */
    private boolean tracking;

    public CenterSeekBar(@NonNull Context context) {
        this(context, null);
    }

    public CenterSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackHeight = dp(2);
        thumbRadius = dp(8);
        trackPaint.setColor(0x4DFFFFFF);
        progressPaint.setColor(Color.WHITE);
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnProgressChangeListener(@Nullable OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public void setCenterMode(boolean centerMode) {
        this.centerMode = centerMode;
        // Leaving center mode pulls a negative progress up to 0, because the range then starts
        // there.
        progress = clamp(progress);
        invalidate();
    }

    /**
     * Moves the thumb to a progress set by the page (the listener hears only the user's changes).
     */
    public void updateProgress(int progress) {
        this.progress = clamp(progress);
        invalidate();
    }

    private int minValue() {
        return centerMode ? -MAX : 0;
    }

    private int clamp(int value) {
        return Math.max(minValue(), Math.min(MAX, value));
    }

    /**
     * Keeping the thumb radius inside the padding means the thumb's circle is never clipped at
     * either end of the track.
     */
    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float positionOf(int value) {
        // Example in center mode: value 0 gives (0+100)/200 = 0.5, the middle of the track, and
        // value -100 gives 0.
        float fraction = (value - minValue()) / (float) (MAX - minValue());
        return trackStart() + (trackEnd() - trackStart()) * fraction;
    }

    private int valueAt(float x) {
        float width = trackEnd() - trackStart();
        // Before layout the width is zero or negative, so the current value is kept instead of
        // dividing by that width.
        if (width <= 0) {
            return progress;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - trackStart()) / width));
        // Touches past either end are clamped to a fraction of 0 or 1. Example: on a 200 px track
        // in center mode, x 150 px from the start gives 0.75, and -100 + 0.75 * 200 = 50.
        return Math.round(minValue() + fraction * (MAX - minValue()));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float half = trackHeight / 2f;
        canvas.drawRect(trackStart(), centerY - half, trackEnd(), centerY + half, trackPaint);
        // The fill starts at zero in center mode and at the left end otherwise; min and max let it
        // grow in either direction from there.
        float origin = positionOf(centerMode ? 0 : minValue());
        float thumbX = positionOf(progress);
        canvas.drawRect(Math.min(origin, thumbX), centerY - half, Math.max(origin, thumbX), centerY + half, progressPaint);
        canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint);
        if (tracking) {
            canvas.drawText(String.valueOf(progress), thumbX, centerY - thumbRadius - dp(4), textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture while the thumb is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                changeByUser(valueAt(event.getX()));
                return true;
            case MotionEvent.ACTION_MOVE:
                changeByUser(valueAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onProgressStop fires on every up or cancel, even when the value did not change.
                tracking = false;
                invalidate();
                if (listener != null) {
                    listener.onProgressStop(progress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void changeByUser(int value) {
        // Small moves that round to the same value cause no redraw and no callback.
        if (value == progress) {
            return;
        }
        progress = value;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(progress, true);
        }
    }
}
