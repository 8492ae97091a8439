/*
 * Launches IntroActivity directly after starting the app, lets the looper run for 100 ms, and then
 * inspects the ViewPager's single page and the button that ends the intro. Pressing start must
 * send an Intent for MainActivity, finish the intro and clear the tutorial-pending flag checked at
 * the start.
 */
package com.ai.photoart.fx.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ai.photoart.fx.AppRunner;
import com.ai.photoart.fx.MainActivity;
import com.ai.photoeditor.fx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The first-run intro (IntroActivity, launched directly: the splash that routes to it stops on the hidden preference
 * keys). Its pages are IntroContentProvider's video intro items, one while Remote Config's version flag is on (its
 * default).
 */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Before
    public void setUp() {
        AppRunner.startApp();
    }

    @Test
    public void introPageFinishesIntoTheHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The flag must be pending beforehand so that the final assertFalse shows the click
        // cleared it.
        assertTrue(AppPrefs.isTutorialPending(app));
        IntroActivity intro = AppRunner.launch(IntroActivity.class, new Intent(app, IntroActivity.class));
        AppRunner.run(100);
        ViewPager pager = intro.findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        // the last page offers "start" instead of "next"
        assertEquals(View.GONE, intro.findViewById(R.id.btn_next).getVisibility());
        View start = intro.findViewById(R.id.btn_start);
        assertEquals(View.VISIBLE, start.getVisibility());
        // The description is read from the pager's first child, which must show the
        // your_ai_art_studio text.
        assertEquals(app.getString(R.string.your_ai_art_studio),
                ((android.widget.TextView) pager.getChildAt(0).findViewById(R.id.tv_desc)).getText().toString());

        start.performClick();
        // Robolectric records started activities instead of launching them, so this returns the
        // Intent sent by the click.
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        assertFalse(AppPrefs.isTutorialPending(app));
    }
}
