/*
 * Robolectric tests of the home activity against a local backend that is started once per class
 * and stopped after all its tests. Each test starts the app anew, launches MainActivity and
 * advances AppRunner after every launch or click before reading state. The tests check the bottom
 * bar's selection and title, which page fragment is visible, tab changes asked for by
 * StyleClickHandler, the start tab carried in an intent, and the back-press sequence of paywall
 * then exit dialog.
 */
package com.ai.photoart.fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.material.model.TabCategory;
import com.ai.photoart.fx.ui.billing.BillingActivity;
import com.ai.photoart.fx.ui.dialog.ExitDialogFragment;
import com.ai.photoart.fx.ui.home.HomeDiscoverFragment;
import com.ai.photoart.fx.ui.home.HomeFaceSwapFragment;
import com.ai.photoart.fx.ui.home.HomeHomeFragment;
import com.ai.photoart.fx.ui.home.HomeTemplatesFragment;
import com.ai.photoart.fx.ui.home.viewmodel.HomeViewModel;
import com.ai.photoart.fx.ui.text2video.ChatToGenerateActivity;
import com.ai.photoeditor.fx.R;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.BackendServer;

/**
 * The home screen (MainActivity, launched directly since the splash stops on the hidden preference keys): its
 * bottom tabs, and the tab switches that style clicks ask of it (StyleClickHandler).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTabsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRunner.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    /**
     * Each test starts from a fresh app through AppRunner; only the backend is shared between
     * tests.
     */
    @Before
    public void setUp() {
        AppRunner.startApp();
    }

    /**
     * Advances AppRunner by 200 before returning, so callers assert on state after the launch's
     * queued work.
     */
    private static MainActivity launchMain(Intent intent) {
        MainActivity main = AppRunner.launch(MainActivity.class, intent);
        AppRunner.run(200);
        return main;
    }

    /**
     * Pages are found by the fragment tag equal to the tab's key, so a tab that was never opened
     * gives null.
     */
    private static Fragment page(MainActivity main, TabCategory tab) {
        return main.getSupportFragmentManager().findFragmentByTag(tab.getKey());
    }

    @Test
    public void showsItsTabsAndSwitchesBetweenThem() {
        MainActivity main = launchMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewGroup bar = main.findViewById(R.id.bottom_container);
        TextView title = main.findViewById(R.id.tv_title);
        // Six children: the five tabs listed below plus the history tab.
        assertEquals(6, bar.getChildCount());
        assertEquals(TabCategory.HOME, main.getCurrentTab());
        assertTrue(page(main, TabCategory.HOME) instanceof HomeHomeFragment);
        assertTrue(bar.getChildAt(0).isSelected());

        // the history tab (6th) is left out: its task list opens the app's database, whose name is hidden ("")
        TabCategory[] tabs = {TabCategory.HOME, TabCategory.TEMPLATES, TabCategory.IMAGE, TabCategory.VIDEO,
                TabCategory.FACE_SWAP};
        // Image and video share HomeDiscoverFragment, so isInstance alone cannot tell them apart;
        // the tag lookup in page() does.
        Class<?>[] pages = {HomeHomeFragment.class, HomeTemplatesFragment.class, HomeDiscoverFragment.class,
                HomeDiscoverFragment.class, HomeFaceSwapFragment.class};
        // Walks backwards from face swap (index 4) down to home (index 0), so every tab is reached
        // from another one; home, the start tab, is reached last, from templates.
        for (int i = tabs.length - 1; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            AppRunner.run(100);
            assertEquals(tabs[i], main.getCurrentTab());
            assertEquals(tabs[i].getTabName(), title.getText().toString());
            assertEquals(tabs[i].getTabName(), ((TextView) bar.getChildAt(i)).getText().toString());
            // Only child i may be selected; pages not yet created are skipped, and created ones
            // other than i must be hidden. For example, at i = 2 (IMAGE), VIDEO's page may still
            // be null because it has not been opened yet.
            for (int j = 0; j < tabs.length; j++) {
                Fragment other = page(main, tabs[j]);
                assertEquals(tabs[j] + " selected", i == j, bar.getChildAt(j).isSelected());
                if (j == i) {
                    assertTrue(pages[i].isInstance(other));
                    assertTrue(other.isVisible());
                } else if (other != null) {
                    assertFalse(tabs[j] + " still shown", other.isVisible());
                }
            }
        }
    }

    @Test
    public void styleClicksSwitchTheTabsOfTheHomeScreen() {
        MainActivity main = launchMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        // Clicked from the home tab: the face swap tab opens, but its static openedFromRecommend
        // flag must stay false.
        PhotoStyleRecommend faceSwap = StyleClickHandler.buildRecommendN(MaterialCategory.FACE_SWAP, "", "");
        StyleClickHandler.onStyleItemClick(main, main.getSupportFragmentManager(), faceSwap, TabCategory.HOME);
        AppRunner.run(100);
        assertEquals(TabCategory.FACE_SWAP, main.getCurrentTab());
        assertTrue(page(main, TabCategory.FACE_SWAP).isVisible());
        assertFalse("the face swap tab did not take the recommend", HomeFaceSwapFragment.openedFromRecommend);

        // a recommend of the image tab with a prompt: the tab opens and hands the prompt to the chat page
        PhotoStyleRecommend image = new Gson().fromJson(
                "{\"op_type\":\"push\",\"category_id\":24,\"prompt\":\"a cat in the snow\"}", PhotoStyleRecommend.class);
        // Clicked while on the face swap tab, so the switch goes from one non-home tab to another.
        StyleClickHandler.onStyleItemClick(main, main.getSupportFragmentManager(), image, TabCategory.FACE_SWAP);
        AppRunner.run(100);
        assertEquals(TabCategory.IMAGE, main.getCurrentTab());
        assertTrue(page(main, TabCategory.IMAGE).isVisible());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the recommend's prompt did not open the chat page", next);
        assertEquals(ChatToGenerateActivity.class.getName(), next.getComponent().getClassName());
        // The HomeViewModel scoped to main must hold no pending recommend afterwards, so the
        // prompt is handed on only once.
        assertNull(new ViewModelProvider(main).get(HomeViewModel.class).getPendingRecommend().getValue());
    }

    @Test
    public void opensOnTheTabItIsStartedWith() {
        // Passing the Application and a null fragment manager from TabCategory.NONE makes the
        // handler start MainActivity instead of switching a tab in place.
        Application app = RuntimeEnvironment.getApplication();
        // a style click outside the home screen starts it on the face swap tab
        StyleClickHandler.onStyleItemClick(app, null,
                StyleClickHandler.buildRecommendN(MaterialCategory.CUSTOM_SWAP, "", ""), TabCategory.NONE);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The activity is built from the very intent the handler started, so whatever it carries
        // decides the first tab.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, started).setup();
        MainActivity main = controller.get();
        AppRunner.run(200);
        assertEquals(TabCategory.FACE_SWAP, main.getCurrentTab());
        assertTrue(page(main, TabCategory.FACE_SWAP).isVisible());
        assertFalse(page(main, TabCategory.HOME).isVisible());

        // turned to the templates tab and then rotated, it stays there: the start's tab is not taken again
        ((ViewGroup) main.findViewById(R.id.bottom_container)).getChildAt(1).performClick();
        AppRunner.run(100);
        // Recreating keeps the same start intent, so landing on templates shows the intent's tab
        // is used only at first creation.
        main = controller.recreate().get();
        AppRunner.run(200);
        assertEquals(TabCategory.TEMPLATES, main.getCurrentTab());
        assertTrue(page(main, TabCategory.TEMPLATES).isVisible());
    }

    @Test
    public void backOffersThePaywallOnceThenAsksBeforeLeaving() {
        MainActivity main = launchMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Set after the launch; with it on, the first back press starts BillingActivity and does
        // not finish the activity.
        MainActivity.sRetainCheckEnabled = true;
        main.onBackPressed();
        Intent paywall = shadowOf(main).getNextStartedActivity();
        assertNotNull(paywall);
        assertEquals(BillingActivity.class.getName(), paywall.getComponent().getClassName());
        assertFalse(main.isFinishing());

        // The second back press starts no activity and shows the exit dialog instead.
        main.onBackPressed();
        AppRunner.run(100);
        assertNull(shadowOf(main).getNextStartedActivity());
        ExitDialogFragment exit = null;
        // Scans every attached fragment and keeps the last ExitDialogFragment found.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExitDialogFragment) {
                exit = (ExitDialogFragment) fragment;
            }
        }
        assertNotNull("no exit dialog", exit);
        // Only the dialog's exit button finishes the activity; the back presses before it left it
        // running.
        exit.getDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
    }
}
