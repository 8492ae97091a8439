package com.ai.photoart.fx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.ai.photoart.fx.StringDecoder;

import java.lang.reflect.Field;

public class CustomViewPager extends ViewPager {

    private static final Interpolator scrollInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    private int pendingScrollDuration = -1;
    private boolean scrollable = true;

    public CustomViewPager(@NonNull Context context) {
        super(context);
        initScroller(context);
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }


    private void initScroller(Context context) {
        // Scroller that uses a one-off duration when one has been requested
        Scroller scroller = new Scroller(context, scrollInterpolator) {
            @Override
            public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                if (pendingScrollDuration >= 0) {
                    super.startScroll(startX, startY, dx, dy, pendingScrollDuration);
                    pendingScrollDuration = -1;
                } else {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            }
        };

        try {
            Field mScroller = ViewPager.class.getDeclaredField(StringDecoder.decode("",""));
            mScroller.setAccessible(true);
            mScroller.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scrollToItem(int item) {
        scrollToItemWithDuration(item, 800);
    }

    public void scrollToItemWithDuration(int item, int scrollDuration) {
        pendingScrollDuration = scrollDuration;
        super.setCurrentItem(item, true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        pendingScrollDuration = -1;
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        pendingScrollDuration = -1;
        super.setCurrentItem(item, smoothScroll);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
