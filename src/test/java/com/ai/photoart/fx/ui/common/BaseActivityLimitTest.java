package com.ai.photoart.fx.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ai.photoart.fx.AppRunner;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.settings.LanguageSettingActivity;
import com.ai.photoart.fx.ui.billing.BillingActivity;
import com.ai.photoart.fx.ui.billing.BillingCreditsActivity;
import com.ai.photoart.fx.users.UserManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import server.BackendServer;

/**
 * BaseActivity's limit check before a generation (checkLimitThenRun with a LimitCondition), on one of the app's
 * screens, with the user signed in through the backend stand-in as UserManager does it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityLimitTest {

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

    @After
    public void signOut() {
        try {
            UserManager.getInstance().setUserInfo(null);
        } catch (ClassCastException stop) {
            // hidden keys: the stored VIP level is read (int) where the sign-in token (String) was stored; the
            // user is signed out before that
        }
    }

    private static String next(BaseActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void sendsAUserWithoutCreditsToTheStoreAndLetsOneWithCreditsRun() {
        Application app = RuntimeEnvironment.getApplication();
        BaseActivity activity = AppRunner.launch(LanguageSettingActivity.class,
                new Intent(app, LanguageSettingActivity.class));
        BillingUtm utm = BillingUtm.obtain(activity, "test", "business");
        AtomicInteger runs = new AtomicInteger();

        // not signed in yet: no credits, the credits store opens instead
        activity.checkLimitThenRun(LimitCondition.obtain(false, 10), utm, runs::incrementAndGet);
        assertEquals(0, runs.get());
        assertEquals(BillingCreditsActivity.class.getName(), next(activity));

        UserManager.getInstance().refreshUserInfo();
        long end = System.currentTimeMillis() + 5000;
        while (UserManager.getInstance().getUserInfo() == null && System.currentTimeMillis() < end) {
            AppRunner.run(50);
        }
        assertNotNull("sign-in with the backend failed", UserManager.getInstance().getUserInfo());
        assertEquals(30, UserManager.getInstance().getUserInfo().getCreditNum());

        // signed in with the backend's 30 free credits: the same generation runs, and no store opens
        activity.checkLimitThenRun(LimitCondition.obtain(false, 10), utm, runs::incrementAndGet);
        assertEquals(1, runs.get());
        assertNull(next(activity));

        // a VIP-only generation opens the subscription paywall for a user who is not VIP
        activity.checkLimitThenRun(LimitCondition.obtain(true, 10), utm, runs::incrementAndGet);
        assertEquals(1, runs.get());
        assertEquals(BillingActivity.class.getName(), next(activity));
    }
}
