/*
 * Walks the app by synthetic touches on a 360 by 740 dp screen. On each screen it reaches, it
 * scans the window's view tree for shown controls and texts that have no size or lie off the
 * window, and for controls where a touch at the centre lands on some other view. Faults from the
 * whole walk are gathered in one list and asserted empty only at the end, so a single run reports
 * every screen's faults together. tap sends down and up events through the root view, follow taps
 * a view and then builds the activity that was started from its intent, and check, touched and
 * isWithin perform the scan, skipping the insides of scrolling containers.
 */
package com.ai.photoart.fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ai.photoart.fx.material.model.TabCategory;
import com.ai.photoart.fx.settings.LanguageSettingActivity;
import com.ai.photoart.fx.ui.billing.BillingCreditsActivity;
import com.ai.photoart.fx.ui.dialog.RecommendPopUpsDialogFragment;
import com.ai.photoart.fx.ui.dialog.StylePreviewDialogFragment;
import com.ai.photoart.fx.ui.photo.SwapFaceUploadActivity;
import com.ai.photoart.fx.ui.setting.SettingActivity;
import com.ai.photoeditor.fx.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * A user's walk on a phone of 360 by 740 dp, by touch, from the first screen behind the start (the home screen): its
 * tabs, the catalogue's pop-up, a style's preview and upload page, the settings page and a page it opens, and the
 * credits page. On each screen every shown control must have a size, lie within the window and be what a touch at
 * its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

    /**
     * JUnit 4 makes a new instance for each test method, so faults never carry over from another
     * test.
     */
    private final List<String> faults = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRunner.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Before
    public void setUp() {
        AppRunner.startApp();
        AppRunner.loadCatalogue();
    }

    @Test
    public void eachScreenWithinReachIsUsableByTouch() {
        MainActivity main = AppRunner.launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecommendPopUpsDialogFragment popUp = null;
        // The pop-up shows some time after launch, so the test polls for up to 5 s in 50 ms steps
        // and fails if it has not appeared.
        long end = System.currentTimeMillis() + 5000;
        while (popUp == null && System.currentTimeMillis() < end) {
            AppRunner.run(50);
            popUp = find(main, RecommendPopUpsDialogFragment.class);
        }
        assertNotNull("the catalogue's pop-up was not shown", popUp);
        // A dialog has its own window, so its own decor view is scanned with its own bounds.
        assertUsable("catalogue pop-up", popUp.getDialog().getWindow().getDecorView());
        tap(popUp.getDialog().findViewById(R.id.btn_close));
        // After the close tap, find gives null when the fragment is gone or its dialog has been
        // released.
        assertNull(find(main, RecommendPopUpsDialogFragment.class));

        // the history tab (6th) is left out: its task list opens the app's database, whose name is hidden ("")
        ViewGroup bar = main.findViewById(R.id.bottom_container);
        // tabs and index are parallel: index[i] is the position in bottom_container of tabs[i], so
        // position 1 is TEMPLATES and 0 is HOME. HOME comes last, so the walk goes on from the
        // home tab, whose navbar is tapped below.
        TabCategory[] tabs = {TabCategory.TEMPLATES, TabCategory.IMAGE, TabCategory.VIDEO, TabCategory.FACE_SWAP,
                TabCategory.HOME};
        int[] index = {1, 2, 3, 4, 0};
        for (int i = 0; i < tabs.length; i++) {
            tap(bar.getChildAt(index[i]));
            AppRunner.run(500);
            assertEquals(tabs[i], main.getCurrentTab());
            assertUsable(tabs[i] + " tab", main.getWindow().getDecorView());
            if (tabs[i] == TabCategory.FACE_SWAP) {
                // The upload page is built in its own controller; main stays on the face swap tab,
                // so the loop goes on from there.
                Activity upload = follow(main, AppRunner.findText(main.getWindow().getDecorView(), "Knight"),
                        SwapFaceUploadActivity.class);
                assertUsable("face swap upload", upload.getWindow().getDecorView());
            }
        }
        tap(AppRunner.findText(main.findViewById(R.id.navbar_recycler_view), "Art Style"));
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(TabCategory.HOME.getKey());
        // The cast assumes that the first child fragment of the home page is a DialogFragment, and
        // the next line checks its kind.
        DialogFragment preview = (DialogFragment) home.getChildFragmentManager().getFragments().get(0);
        assertTrue(preview instanceof StylePreviewDialogFragment);
        assertUsable("style preview", preview.getDialog().getWindow().getDecorView());

        // follow consumes each started intent, so main can be used again for the credits page
        // after the settings pages.
        Activity settings = follow(main, main.findViewById(R.id.btn_user_profile), SettingActivity.class);
        assertUsable("settings", settings.getWindow().getDecorView());
        Activity language = follow(settings, settings.findViewById(R.id.ly_language), LanguageSettingActivity.class);
        assertUsable("language", language.getWindow().getDecorView());

        Activity credits = follow(main, main.findViewById(R.id.credit_view), BillingCreditsActivity.class);
        assertUsable("credits", credits.getWindow().getDecorView());
        // The message lists every fault of the walk, each prefixed with its screen.
        assertTrue(faults.toString(), faults.isEmpty());
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A DialogFragment with no dialog counts as not shown. The cast assumes that type is a
            // DialogFragment; every call here passes one.
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Taps the view, checks that the activity it opens is the expected one and opens it on the phone. */
    private static Activity follow(Activity from, View view, Class<? extends Activity> expected) {
        tap(view);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("the tap opened nothing", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Robolectric records a started intent but does not launch it, so the activity is built
        // and set up here from that intent.
        Activity opened = Robolectric.buildActivity(expected, next).setup().get();
        AppRunner.run(500);
        return opened;
    }

    /** A finger's tap at the view's centre, dispatched to its window as the device does. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates of the centre: a view at (40, 100) that is 200 by 60 gives (140,
        // 130).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        View window = view.getRootView();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        // Down and up at the same point, 50 ms apart, so the pair is read as a tap rather than a
        // drag or a long press.
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        // Dispatching from the root lets the real touch routing decide which view receives the
        // touch, so a covered view misses it, unlike with performClick.
        window.dispatchTouchEvent(press);
        window.dispatchTouchEvent(release);
        press.recycle();
        release.recycle();
        AppRunner.run(100);
    }

    /**
     * Notes a shown control or text, outside the scrolled lists, that has no size, lies outside the window or is
     * not what a touch at its centre reaches.
     */
    private void assertUsable(String screen, View window) {
        List<String> found = new ArrayList<>();
        check(window, window, found);
        for (String fault : found) {
            faults.add(screen + ": " + fault);
        }
    }

    private static void check(View window, View view, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only clickable views that have an id count as controls. Non-empty texts are checked for
        // size and bounds but not for being covered.
        boolean control = view.isClickable() && view.getId() != View.NO_ID;
        if (control || view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Views with an id are named by their resource entry name, such as btn_close; others
            // by their class name.
            String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                    : view.getResources().getResourceEntryName(view.getId());
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // Only the first failing check is noted for each view.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " has no size");
            } else if (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > window.getWidth()
                    || at[1] + view.getHeight() > window.getHeight()) {
                faults.add(name + " lies off the window");
            } else if (control && !isWithin(touched(window, at[0] + view.getWidth() / 2,
                    at[1] + view.getHeight() / 2), view)) {
                faults.add(name + " is covered");
            }
        }
        // Children of scrolling containers are not checked, so rows partly scrolled off the window
        // are not reported; the container itself is still checked.
        if (view instanceof ViewGroup && !scrolls(view)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(window, group.getChildAt(i), faults);
            }
        }
    }

    private static boolean scrolls(View view) {
        return view instanceof RecyclerView || view instanceof ScrollView || view instanceof NestedScrollView
                || view instanceof HorizontalScrollView || view instanceof AbsListView || view instanceof ViewPager;
    }

    /** The view that a touch at the point reaches: the top-most clickable one, as the window dispatches it. */
    private static View touched(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Bounds are half-open: a point at left plus width lies outside the view.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth()
                || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, as later children draw on top in the default
            // drawing order.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View hit = touched(group.getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        // A view that is not clickable returns null, so earlier siblings and then the parent are
        // tried.
        return view.isClickable() ? view : null;
    }

    private static boolean isWithin(View view, View ancestor) {
        // The walk goes up the parents until one is not a View, as at the window's root, or is
        // null.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }
}
