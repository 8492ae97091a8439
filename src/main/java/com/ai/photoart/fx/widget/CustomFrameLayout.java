package com.ai.photoart.fx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.ai.photoart.fx.StringDecoder;
import com.youth.banner.RecycleBanner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CustomFrameLayout extends FrameLayout {
    private final List<View> scrollableChildren = new ArrayList<>();
    private View activeChild;
    private Field viewPagerFlagField;
    private Field nestedScrollFlagField;

    public CustomFrameLayout(@NonNull Context context) {
        super(context);
    }

    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean canChildScroll(View view) {
        if (view == null) return false;

        try {
            if (view instanceof ViewPager && viewPagerFlagField != null) {
                return viewPagerFlagField.getBoolean(view);
            }
            if (view instanceof RecycleBanner && viewPagerFlagField != null) {
                ViewPager viewPager = ((RecycleBanner) view).getViewPager();
                return viewPagerFlagField.getBoolean(viewPager);
            }
            if (view instanceof NestedScrollView && nestedScrollFlagField != null) {
                return nestedScrollFlagField.getBoolean(view);
            }
        } catch (IllegalAccessException e) {
            // ignore
        }

        return false;
    }

    private boolean isPointInView(MotionEvent event, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();

        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            activeChild = null;
        }

        if (activeChild != null) {
            return activeChild.dispatchTouchEvent(ev);
        }

        for (View child : scrollableChildren) {
            if (canChildScroll(child)) {
                activeChild = child;
                return child.dispatchTouchEvent(ev);
            }
        }


        boolean handled = false;
        for (View child : scrollableChildren) {
            if (isPointInView(ev, child)) {
                handled |= child.dispatchTouchEvent(ev);
            }
        }

        if (!handled) {
            return super.dispatchTouchEvent(ev);
        }

        return handled;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ViewPager
                    || child instanceof RecycleBanner
                    || child instanceof NestedScrollView) {
                scrollableChildren.add(child);
            }
        }

        try {
            viewPagerFlagField = ViewPager.class.getDeclaredField(StringDecoder.decode("", ""));
            viewPagerFlagField.setAccessible(true);

            nestedScrollFlagField =  NestedScrollView.class.getDeclaredField(StringDecoder.decode("",""));
            nestedScrollFlagField.setAccessible(true);
        } catch (NoSuchFieldException e) {

        }
    }
}
