/*
 * Robolectric tests that open MainActivity on a 360 by 720 dp xhdpi screen with native graphics,
 * switch tabs, and check which catalogue items each tab's page shows and what a tap on them opens.
 * One BackendServer serves the whole class, while setUp rebuilds App and reloads the catalogue
 * before every test. The helpers chain: openTab launches the activity and lets it settle, page
 * finds a tab's fragment view by the tab's key, item climbs from a matching text up to its list
 * row, and tapAndFollow clicks a view and returns the class name of the activity that was started.
 */
package com.ai.photoart.fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.contract.PhotoPickerActivity;
import com.ai.photoart.fx.material.model.TabCategory;
import com.ai.photoart.fx.ui.couple.AiCoupleUploadActivity;
import com.ai.photoart.fx.ui.dialog.StylePreviewDialogFragment;
import com.ai.photoart.fx.ui.photo.AiPortraitUploadActivity;
import com.ai.photoart.fx.ui.photo.RecommendInfoZoomActivity;
import com.ai.photoart.fx.ui.photo.SwapFaceUploadActivity;
import com.ai.photoart.fx.ui.photo2video.PhotoToVideoUploadActivity;
import com.ai.photoeditor.fx.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.BackendServer;

/**
 * What the home screen's tabs show of the backend stand-in's catalogue on a phone's screen, and what a tap on each
 * of their items opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabItemsTest {

    /**
     * Runs once per class, so every test here reaches the server on the same port.
     */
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

    private static MainActivity openTab(TabCategory tab) {
        MainActivity main = AppRunner.launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // 500 ms lets the launch's posted and background work settle before the switch; 1000 ms
        // after it lets the new page load and lay out its list.
        AppRunner.run(500);
        main.switchTab(tab);
        AppRunner.run(1000);
        return main;
    }

    private static View page(MainActivity main, TabCategory tab) {
        // Tab fragments are registered under their TabCategory key. A tab that has not been opened
        // yet has no fragment, so getView is called on null and throws.
        return main.getSupportFragmentManager().findFragmentByTag(tab.getKey()).getView();
    }

    /** The list item (a child of a RecyclerView) that shows the text. */
    private static View item(View root, String text) {
        View view = AppRunner.findText(root, text);
        assertNotNull("not shown: " + text, view);
        // Climbs until the view's parent is a RecyclerView, which makes the view the row. A text
        // outside any RecyclerView fails the climb with an exception once it passes the root.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String tapAndFollow(MainActivity main, View view) {
        // performClick calls the listener directly, without touch dispatch, so views lying over
        // this one make no difference here; 100 ms lets a posted start run.
        view.performClick();
        AppRunner.run(100);
        // getNextStartedActivity removes the intent from the queue, so each later tap is judged by
        // its own intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the tap opened nothing", next);
        return next.getComponent().getClassName();
    }

    private static Rect onScreen(View view) {
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible, which fails the
        // test at that point.
        assertTrue(view.getGlobalVisibleRect(rect));
        return rect;
    }

    @Test
    public void eachStyleOfTheCatalogueOpensItsPage() {
        MainActivity main = openTab(TabCategory.FACE_SWAP);
        // "Knight" is a face swap style of the catalogue.
        assertEquals(SwapFaceUploadActivity.class.getName(),
                tapAndFollow(main, item(page(main, TabCategory.FACE_SWAP), "Knight")));

        main.switchTab(TabCategory.IMAGE);
        AppRunner.run(1000);
        View restore = item(page(main, TabCategory.IMAGE), "Restore");
        // On the image tab, the Restore row's try button opens the photo picker, while its content
        // area opens the zoom page, as the next test shows.
        assertEquals(PhotoPickerActivity.class.getName(),
                tapAndFollow(main, restore.findViewById(R.id.btn_try_prompt)));
    }

    @Test
    public void homeTabShowsItsBannerAndNavbarWhoseItemsOpenWhatTheirKindGives() {
        MainActivity main = openTab(TabCategory.HOME);
        View home = page(main, TabCategory.HOME);
        assertEquals("Become a knight", ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
        View banner = home.findViewById(R.id.recycle_banner);
        ImageView picture = banner.findViewById(R.id.iv_pic);
        assertNotNull("the banner shows no picture", picture.getDrawable());
        // The picture must fill the banner's full height, and the try button's visible area must
        // lie inside the banner's.
        assertEquals(banner.getHeight(), picture.getHeight());
        assertTrue(onScreen(banner).contains(onScreen(home.findViewById(R.id.btn_try))));

        RecyclerView navbar = main.findViewById(R.id.navbar_recycler_view);
        // Exactly three navbar items are laid out.
        assertEquals(3, navbar.getChildCount());
        Rect previous = null;
        for (int i = 0; i < navbar.getChildCount(); i++) {
            View navItem = navbar.getChildAt(i);
            assertNotNull(((ImageView) navItem.findViewById(R.id.iv_cover)).getDrawable());
            assertFalse("a tag the catalogue does not give", navItem.findViewById(R.id.tv_tag).isShown());
            Rect title = onScreen(navItem.findViewById(R.id.tv_title));
            // Each title is compared only with the one before it. Rect.intersects uses strict
            // comparisons, so [0,0,100,20] followed by [100,0,200,20] only touch at an edge and
            // pass.
            assertTrue(previous == null || !Rect.intersects(previous, title));
            previous = title;
        }

        // The three navbar items show three kinds of action: Art Style opens a preview dialog as
        // the first child fragment of the home page, Photo to Video starts an activity, and Face
        // Swap switches the tab.
        item(navbar, "Art Style").performClick();
        AppRunner.run(100);
        Fragment homePage = main.getSupportFragmentManager().findFragmentByTag(TabCategory.HOME.getKey());
        assertTrue(homePage.getChildFragmentManager().getFragments().get(0) instanceof StylePreviewDialogFragment);
        assertEquals(PhotoToVideoUploadActivity.class.getName(), tapAndFollow(main, item(navbar, "Photo to Video")));
        item(navbar, "Face Swap").performClick();
        AppRunner.run(100);
        assertEquals(TabCategory.FACE_SWAP, main.getCurrentTab());
    }

    @Test
    public void imageAndTemplatesTabsShowTheirRecommends() {
        MainActivity main = openTab(TabCategory.IMAGE);
        View image = page(main, TabCategory.IMAGE);
        // Portraits opens its upload page, and the Restore row's content area opens the zoom page.
        assertEquals(AiPortraitUploadActivity.class.getName(), tapAndFollow(main, item(image, "Portraits")));
        View restore = item(image, "Restore");
        assertEquals(RecommendInfoZoomActivity.class.getName(),
                tapAndFollow(main, restore.findViewById(R.id.content)));

        main.switchTab(TabCategory.TEMPLATES);
        AppRunner.run(1000);
        // Templates are checked on their own tab after a switch and a one-second settle.
        assertEquals(AiCoupleUploadActivity.class.getName(),
                tapAndFollow(main, item(page(main, TabCategory.TEMPLATES), "Your wedding photo")));
    }
}
