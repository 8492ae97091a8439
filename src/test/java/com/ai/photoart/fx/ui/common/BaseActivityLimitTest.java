/*
 * Checks BaseActivity.checkLimitThenRun for a signed-in user with 30 credits who is not VIP. A
 * credit quote within the balance runs the action, a higher quote opens the credits page, and a
 * pro style opens the subscription paywall. Set-up clears the user, starts the sign-in and the
 * style refresh, waits for both, and asserts the balance of 30. The action increments an
 * AtomicInteger, and Robolectric's record of started intents shows which page opened instead.
 */
package com.ai.photoart.fx.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ai.photoart.fx.AppRunner;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.ui.billing.BillingActivity;
import com.ai.photoart.fx.ui.billing.BillingCreditsActivity;
import com.ai.photoart.fx.ui.billing.BillingIntroActivity;
import com.ai.photoart.fx.ui.photo.PhotoStyleListActivity;
import com.ai.photoart.fx.ui.photo.basic.BasicStyleLoader;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import server.BackendServer;

/**
 * BaseActivity's limit check before a generation (checkLimitThenRun), with the limits as the app makes them: a
 * credit quote (chat-to-generate, the Discover prompt) and a pro style of the catalogue, for the user the backend
 * stand-in signs in (30 credits, not VIP).
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityLimitTest {

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Before
    public void signIn() throws Exception {
        AppRunner.startBackend();
        AppRunner.startApp();
        // a new session (the user manager outlives a test), then the sign-in as the splash screen starts it
        UserManager.getInstance().setUserInfo(null);
        // Read after the reset, so the wait below ends only once refreshUserInfo has stored a
        // different user info.
        UserInfo before = UserManager.getInstance().getUserInfo();
        UserManager.getInstance().refreshUserInfo();
        BasicStyleLoader.getInstance().refreshStyles();
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && (UserManager.getInstance().getUserInfo() == before
                || StyleCache.getInstance().getPhotoStyles("art_style").isEmpty())) {
            AppRunner.run(50);
        }
        // Every expectation in the test rests on this balance of 30.
        assertEquals(30, UserManager.getInstance().getUserInfo().getCreditNum());
    }

    @Test
    public void aQuoteTheUserCanPayRunsAHigherOneOpensTheCreditsPageAProStyleThePaywall() {
        BaseActivity activity = AppRunner.launch(PhotoStyleListActivity.class, new Intent());
        BillingUtm utm = BillingUtm.obtain(activity, "test", "business");
        AtomicInteger runs = new AtomicInteger();

        // A quote of exactly 30 equals the balance, so the action runs: the counter goes to 1 and
        // no page opens.
        activity.checkLimitThenRun(LimitCondition.obtain(true, 30), utm, runs::incrementAndGet);
        assertEquals(1, runs.get());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A quote of 31 is one over the balance, so the counter stays at 1 and the credits page
        // opens instead.
        activity.checkLimitThenRun(LimitCondition.obtain(true, 31), utm, runs::incrementAndGet);
        assertEquals(1, runs.get());
        assertEquals(BillingCreditsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        PhotoStyle pro = null;
        // Walks the whole art_style list and keeps the last style marked pro.
        for (PhotoStyle style : StyleCache.getInstance().getPhotoStyles("art_style")) {
            pro = style.isPro() ? style : pro;
        }
        activity.checkLimitThenRun(LimitCondition.obtainStyle(pro), utm, runs::incrementAndGet);
        // A pro style does not run the action for a non-VIP user either, so the counter is still
        // 1.
        assertEquals(1, runs.get());
        // the subscription paywall (its intro page, for a business that has one), not the credits page
        String paywall = shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
        assertTrue(paywall, Arrays.asList(BillingActivity.class.getName(), BillingIntroActivity.class.getName())
                .contains(paywall));
    }
}
