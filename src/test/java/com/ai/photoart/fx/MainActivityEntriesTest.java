/*
 * Robolectric tests of MainActivity's side entries against BackendServer, which is started once
 * for the class while the app is rebuilt before each test. Most tests launch MainActivity and tap
 * a view. They then follow the started intent by launching its activity themselves, or look for
 * the dialog fragment the tap shows. AppRunner.run polls for work that finishes on background
 * threads. The deep-link test resets DeepLinkManager's singleton before and after, so no link
 * carries over between tests.
 */
package com.ai.photoart.fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ai.photoart.fx.ad.beans.AdStatus;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.common.utils.DeepLinkManager;
import com.ai.photoart.fx.contract.PhotoPickerActivity;
import com.ai.photoart.fx.settings.LanguageSettingActivity;
import com.ai.photoart.fx.ui.billing.BillingActivity;
import com.ai.photoart.fx.ui.billing.CreditHistoryActivity;
import com.ai.photoart.fx.ui.dialog.AppUpgradeDialogFragment;
import com.ai.photoart.fx.ui.dialog.LimitRewardAdDialogFragment;
import com.ai.photoart.fx.ui.dialog.RecommendPopUpsDialogFragment;
import com.ai.photoart.fx.ui.dialog.RedemptionCodeDialogFragment;
import com.ai.photoart.fx.ui.dialog.StylePreviewDialogFragment;
import com.ai.photoart.fx.ui.photo.basic.BasicStyleLoader;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.ui.setting.FeedbackActivity;
import com.ai.photoart.fx.ui.setting.FiveRateTipDialogFragment;
import com.ai.photoart.fx.ui.setting.SettingActivity;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoeditor.fx.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import server.BackendServer;

/**
 * What the home screen opens besides its tabs: the settings page (user profile button), a deep-linked style, the
 * upgrade prompt and the catalogue's pop-up, and the history tab's pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityEntriesTest {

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
    }

    private static MainActivity launchMain() {
        MainActivity main = AppRunner.launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // 200 ms lets the home screen post its first jobs before a test taps anything.
        AppRunner.run(200);
        return main;
    }

    private static SettingActivity openSettings() {
        MainActivity main = launchMain();
        main.findViewById(R.id.btn_user_profile).performClick();
        // Robolectric records the start without running it, so the settings activity is launched
        // by hand from the recorded intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the profile button opened nothing", next);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        return AppRunner.launch(SettingActivity.class, next);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Searches only the manager's own fragments, not child fragments, and returns the first of
        // the given type or null.
        for (Fragment fragment : fm.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static String nextActivity(SettingActivity settings, int row) {
        settings.findViewById(row).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertNotNull(next);
        // An implicit intent has no component, so its action is returned instead; this is how the
        // share row reports ACTION_CHOOSER.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void settingsRowsOpenTheirPagesAndARefusedCodeIsAnswered() {
        SettingActivity settings = openSettings();
        assertEquals(BuildConfig.VERSION_NAME,
                ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        // Each row's intent is consumed as it is read, so every row is checked against only its
        // own start.
        assertEquals(CreditHistoryActivity.class.getName(), nextActivity(settings, R.id.ly_credit_history));
        assertEquals(FeedbackActivity.class.getName(), nextActivity(settings, R.id.ly_feedback));
        assertEquals(LanguageSettingActivity.class.getName(), nextActivity(settings, R.id.ly_language));
        assertEquals(Intent.ACTION_CHOOSER, nextActivity(settings, R.id.ly_share_app));
        settings.findViewById(R.id.ly_rate_us).performClick();
        AppRunner.run(50);
        assertNotNull(find(settings.getSupportFragmentManager(), FiveRateTipDialogFragment.class));
        // the consent stand-in needs no privacy options
        assertEquals(View.GONE, settings.findViewById(R.id.ly_privacy_ump).getVisibility());

        settings.findViewById(R.id.ly_redemption_code).performClick();
        AppRunner.run(50);
        RedemptionCodeDialogFragment dialog = find(settings.getSupportFragmentManager(),
                RedemptionCodeDialogFragment.class);
        assertNotNull("no redemption dialog", dialog);
        ((EditText) dialog.getDialog().findViewById(R.id.et_input)).setText("NOT-A-CODE");
        // Submits a code the backend refuses. The answer arrives from a background thread, so the
        // latest toast is polled for up to 5 s before the final check.
        dialog.getDialog().findViewById(R.id.btn_ok).performClick();
        String refused = settings.getString(R.string.settings_redeem_failed);
        long end = System.currentTimeMillis() + 5000;
        while (!refused.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            AppRunner.run(50);
        }
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        // A refused code must leave the user without premium.
        assertFalse(UserManager.getInstance().isPremium());
    }

    @Test
    public void theInspectorStaysShutOffTestDevices() {
        SettingActivity settings = openSettings();
        View test = settings.findViewById(R.id.btn_test);
        // the test-device list lies under a hidden remote config key: no device is on it
        assertEquals(View.GONE, test.getVisibility());
        // performClick calls the listener even on a GONE view, so this checks that a forced tap
        // opens no inspector either.
        test.performClick();
        AppRunner.run(50);
        assertNull(find(settings.getSupportFragmentManager(), TestInspectorDialog.class));
    }

    /** A new process: the link manager holds no link yet. */
    private static void newLinkManager() throws Exception {
        // Clears the static singleton by reflection so the next getInstance builds a fresh
        // manager; this relies on the field being named instance.
        Field instance = DeepLinkManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void aDeepLinkedStyleOpensItsPageOnce() throws Exception {
        newLinkManager();
        // the link's keys are hidden (""): its one value is the category (photo tools) and the style
        DeepLinkManager.getInstance().handleDeeplinkUri(Uri.parse("photoart://open?=22"), false);
        assertNotNull(DeepLinkManager.getInstance().getPhotoStyleRecommend());

        MainActivity main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("ad_status", new AdStatus()));
        // Checked with no extra looper run, so the picker must be started while setup brings
        // MainActivity up.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the linked style opened nothing", next);
        assertEquals(PhotoPickerActivity.class.getName(), next.getComponent().getClassName());
        // The recommend is cleared once used, and another 100 ms brings no second start, which is
        // what "once" means here.
        assertNull(DeepLinkManager.getInstance().getPhotoStyleRecommend());
        AppRunner.run(100);
        assertNull(shadowOf(main).getNextStartedActivity());
        // Reset again so that the next test does not see this manager.
        newLinkManager();
    }

    @Test
    public void showsTheCataloguePopUpAndTheUpgradePromptHidesCloseWhenForced() {
        // the splash starts loading the catalogue before it opens the home screen
        BasicStyleLoader.getInstance().refreshStyles();
        MainActivity main = launchMain();
        FragmentManager fm = main.getSupportFragmentManager();
        // the minimum version lies under a hidden remote config key: no upgrade is asked for
        assertNull(find(fm, AppUpgradeDialogFragment.class));

        // The pop-up shows only after the catalogue loads in the background, so it is polled for
        // up to 5 s.
        RecommendPopUpsDialogFragment popUp = null;
        long end = System.currentTimeMillis() + 5000;
        while (popUp == null && System.currentTimeMillis() < end) {
            AppRunner.run(50);
            popUp = find(fm, RecommendPopUpsDialogFragment.class);
        }
        assertNotNull("the catalogue's pop-up was not shown", popUp);
        View button = popUp.getDialog().findViewById(R.id.tv_button);
        assertEquals("Try now", ((TextView) button).getText().toString());
        button.performClick();
        AppRunner.run(100);
        assertNotNull("the pop-up's style did not open", find(fm, StylePreviewDialogFragment.class));

        // Shown directly because no upgrade is asked for on its own; the true argument is the
        // forced case the test checks.
        AppUpgradeDialogFragment.showDialog(fm, "145", true, main);
        AppRunner.run(50);
        DialogFragment upgrade = find(fm, AppUpgradeDialogFragment.class);
        assertEquals(View.GONE, upgrade.getDialog().findViewById(R.id.btn_close).getVisibility());
        TextView upgradeButton = upgrade.getDialog().findViewById(R.id.btn_upgrade);
        assertEquals(main.getString(R.string.ctl_upgrade), upgradeButton.getText().toString());
        upgradeButton.performClick();
        AppRunner.run(50);
        // In this case the upgrade tap opens the store but leaves the dialog up; only quit gets
        // past it, by finishing the activity.
        assertNotNull("a forced upgrade let the user past", find(fm, AppUpgradeDialogFragment.class));
        assertNotNull("the store was not opened", shadowOf(main).getNextStartedActivity());
        upgrade.getDialog().findViewById(R.id.btn_quit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aVipGenerationAfterTheFreeOnesAsksInTheLimitDialog() {
        MainActivity main = launchMain();
        FragmentManager fm = main.getSupportFragmentManager();
        // signed out: no free generations are left
        try {
            UserManager.getInstance().setUserInfo(null);
        } catch (ClassCastException stop) {
            // hidden keys: the stored VIP level is read (int) where a String was stored; the user is signed out
            // before that
        }
        assertFalse(UserManager.getInstance().isLoggedIn());
        BasicStyleLoader.getInstance().refreshStyles();
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && StyleCache.getInstance().getPhotoStyles("art_style").isEmpty()) {
            AppRunner.run(50);
        }
        PhotoStyle pro = null;
        // Keeps the last pro style in catalogue order; the list was awaited for up to 5 s just
        // above.
        for (PhotoStyle style : StyleCache.getInstance().getPhotoStyles("art_style")) {
            pro = style.isPro() ? style : pro;
        }
        // Counts runs of the action, so the test can prove it never ran while the limit dialog
        // blocked it.
        AtomicInteger runs = new AtomicInteger();
        // as a pro style of the catalogue asks
        main.checkLimitThenRun(LimitCondition.obtainStyle(pro), BillingUtm.obtain(main, "test", "business"),
                runs::incrementAndGet);
        AppRunner.run(50);
        LimitRewardAdDialogFragment limit = find(fm, LimitRewardAdDialogFragment.class);
        assertNotNull("no limit dialog", limit);
        // Showing the limit dialog must not start any activity by itself; only the unlock button
        // opens the BillingActivity paywall.
        assertNull(shadowOf(main).getNextStartedActivity());
        limit.getDialog().findViewById(R.id.btn_unlock_vip).performClick();
        Intent paywall = shadowOf(main).getNextStartedActivity();
        assertNotNull(paywall);
        assertEquals(BillingActivity.class.getName(), paywall.getComponent().getClassName());
        limit.getDialog().findViewById(R.id.btn_close).performClick();
        AppRunner.run(50);
        assertNull(find(fm, LimitRewardAdDialogFragment.class));
        // Neither the paywall nor closing the dialog runs the action, so the count stays 0.
        assertEquals(0, runs.get());
    }

    @Test
    public void theHistoryTabHasAnImagePageAndAVideoPage() {
        MainActivity main = launchMain();
        ViewGroup bar = main.findViewById(R.id.bottom_container);
        // The sixth child of the bottom bar is the history entry.
        bar.getChildAt(5).performClick();
        // checked before the pages are laid out: each page opens the app's database, whose name is hidden ("")
        // and which Room refuses, so no task can be listed here
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals("Image", tabs.getTabAt(0).getText().toString());
        assertEquals("Video", tabs.getTabAt(1).getText().toString());
    }
}
