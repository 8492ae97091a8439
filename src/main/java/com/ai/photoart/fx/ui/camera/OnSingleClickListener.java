/*
 * Debounces view clicks: onClick passes a click to onSingleClick only when at least 500 ms of
 * elapsed real time have passed since the last click it passed on.
 */
package com.ai.photoart.fx.ui.camera;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores repeated clicks arriving within a short interval of the last handled one.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL_MS = 500L;

    /**
     * Starting at minus the interval lets the very first click through even when elapsedRealtime
     * is still 0.
     */
    private long lastClickTime = -MIN_CLICK_INTERVAL_MS;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Dropped clicks don't move lastClickTime, so the window counts from the last handled
        // click: with clicks at 1000, 1300 and 1600 ms, the one at 1300 is dropped (300 < 500) and
        // the one at 1600 is handled (600 ≥ 500).
        if (now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }
}
