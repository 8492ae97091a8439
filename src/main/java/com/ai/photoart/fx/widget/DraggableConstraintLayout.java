/*
 * Constraint layout that lets the user drag small direct children by changing their translation.
 * On touch down, onInterceptTouchEvent picks the topmost visible child under the finger that is at
 * most half the layout's size in each direction. Once the finger travels past the touch slop, the
 * layout takes the gesture. onTouchEvent then moves the child, clamped inside the padding, and on
 * release animates it to the left or right padded edge. Taps that stay within the slop still reach
 * the child.
 */
package com.ai.photoart.fx.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A constraint layout whose floating children (direct children smaller than half of the layout in both
 * directions, such as a floating button) can be dragged by the user; a dropped child snaps to the nearer side.
 */
public class DraggableConstraintLayout extends ConstraintLayout {

    private final int touchSlop;
    private final Rect hitRect = new Rect();

    @Nullable
    private View dragView;
    private float downX;
    private float downY;
    private float startTranslationX;
    private float startTranslationY;
    /**
     * Once this is true, onInterceptTouchEvent keeps returning true, so the rest of the gesture
     * comes to this layout.
     */
    private boolean dragging;

    public DraggableConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    public DraggableConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = ev.getX();
                downY = ev.getY();
                // The child is found at touch down, before any child consumes the event, so later
                // moves need no new hit test.
                dragView = findFloatingChild(ev.getX(), ev.getY());
                if (dragView != null) {
                    startTranslationX = dragView.getTranslationX();
                    startTranslationY = dragView.getTranslationY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with a slop of 16 px, a move of 10 px right and 10 px down covers about
                // 14 px, so the touch still goes to the child.
                if (dragView != null && !dragging
                        && Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A gesture that never passed the slop forgets the child here, because
                // onTouchEvent never sees an up for it.
                dragView = null;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches on the layout itself, with no drag under way, get the normal handling.
        if (dragView == null || !dragging) {
            return super.onTouchEvent(event);
        }
        View view = dragView;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The finger's offset from the touch down is added to the child's translation at
                // that moment, so the child follows the finger exactly.
                moveTo(view, startTranslationX + event.getX() - downX, startTranslationY + event.getY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                snapToSide(view);
                dragView = null;
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Nullable
    private View findFloatingChild(float x, float y) {
        // Children are scanned from last to first because later children are drawn on top.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() != VISIBLE
                    || child.getWidth() * 2 > getWidth() || child.getHeight() * 2 > getHeight()) {
                continue;
            }
            child.getHitRect(hitRect);
            // getHitRect includes the current translation, so a child that was already dragged is
            // found where it is shown.
            if (hitRect.contains((int) x, (int) y)) {
                return child;
            }
        }
        return null;
    }

    private void moveTo(View view, float translationX, float translationY) {
        // keep the child inside the layout's padding
        float minX = getPaddingLeft() - view.getLeft();
        float maxX = getWidth() - getPaddingRight() - view.getRight();
        float minY = getPaddingTop() - view.getTop();
        float maxY = getHeight() - getPaddingBottom() - view.getBottom();
        view.setTranslationX(Math.max(minX, Math.min(maxX, translationX)));
        view.setTranslationY(Math.max(minY, Math.min(maxY, translationY)));
    }

    private void snapToSide(View view) {
        // Example: in a layout 1080 px wide, a child whose center is at 400 snaps to the left
        // padding, and one at 600 snaps to the right.
        float centerX = view.getLeft() + view.getTranslationX() + view.getWidth() / 2f;
        float targetX = centerX < getWidth() / 2f
                ? getPaddingLeft() - view.getLeft()
                : getWidth() - getPaddingRight() - view.getRight();
        view.animate().translationX(targetX).setDuration(200).start();
    }
}
