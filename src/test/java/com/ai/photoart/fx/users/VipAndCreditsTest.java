package com.ai.photoart.fx.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.AppRunner;
import com.ai.photoart.fx.beans.DisplayableStyle;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.repository.ConfigRepository;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.settings.VipLevel;
import com.ai.photoart.fx.widget.CustomButtonView;
import com.ai.photoeditor.fx.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

import feature.FeatureGate;
import server.BackendServer;

/**
 * VIP resolution from the user info and the credits / VIP decisions of LimitCondition, with the user the backend
 * stand-in signs in (30 credits, never premium) and the styles it serves, as the app's UserManager, AppPrefs,
 * ConfigRepository and CustomButtonView use them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VipAndCreditsTest {

    private App app;

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Before
    public void setUp() throws IOException {
        // a fresh stand-in for each test, on the port the app's Retrofit client holds
        AppRunner.startBackend();
        app = AppRunner.startApp();
        // a new session: nobody signed in (the user manager outlives a test)
        UserManager.getInstance().setUserInfo(null);
    }

    private void signIn() {
        UserManager.getInstance().refreshUserInfo();
        long end = System.currentTimeMillis() + 5000;
        while (!UserManager.getInstance().isLoggedIn() && System.currentTimeMillis() < end) {
            AppRunner.run(50);
        }
        assertTrue("signed in", UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void aFreshUserIsNeverVip() {
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(VipLevel.NONE, AppPrefs.getVipType(app));
        // nor by the VIP state cached for the time before signing in
        assertEquals(VipLevel.NONE, AppPrefs.resolveVipType(app, true));
        assertFalse(AppPrefs.hasVipType(app));
        // no feature gated on VIP or on a non-organic install opens
        for (int mode = 0; mode <= 5; mode++) {
            assertFalse("feature gate " + mode, FeatureGate.isEnabled(app, mode));
        }
    }

    @Test
    public void generationsAreLimitedByVipAndByTheCreditsTheUserHolds() {
        List<DisplayableStyle> videoStyles = ConfigRepository.getInstance()
                .getStyles("photo_to_video", "en", "US", false, 1, true).blockingFirst();
        LimitCondition videoStyle = LimitCondition.obtainStyle((PhotoStyle) videoStyles.get(0));
        LimitCondition tool = LimitCondition.obtainTool("photo_restore");
        LimitCondition vipOnly = LimitCondition.obtain(true, 10);
        assertEquals(30, videoStyle.getCreditNum());
        assertEquals(LimitCondition.CREDITS_UNKNOWN, tool.getCreditNum());

        // nobody signed in: no credits at all
        assertEquals(LimitCondition.LIMIT_CREDITS, videoStyle.checkLimit(AppPrefs.getVipType(app)));
        assertEquals(LimitCondition.LIMIT_CREDITS, tool.checkLimit(AppPrefs.getVipType(app)));
        assertEquals(LimitCondition.LIMIT_VIP, vipOnly.checkLimit(AppPrefs.getVipType(app)));
        assertEquals(LimitCondition.LIMIT_NONE, LimitCondition.obtain(false, 0).checkLimit(AppPrefs.getVipType(app)));

        signIn();

        assertEquals(LimitCondition.LIMIT_NONE, videoStyle.checkLimit(AppPrefs.getVipType(app)));
        assertEquals(LimitCondition.LIMIT_NONE, tool.checkLimit(AppPrefs.getVipType(app)));
        assertEquals(LimitCondition.LIMIT_CREDITS, LimitCondition.obtain(false, 31).checkLimit(AppPrefs.getVipType(app)));
        assertEquals(LimitCondition.LIMIT_VIP, vipOnly.checkLimit(AppPrefs.getVipType(app)));
        // a VIP passes every limit
        assertEquals(LimitCondition.LIMIT_NONE, vipOnly.checkLimit(VipLevel.PREMIUM));
        assertEquals(LimitCondition.LIMIT_NONE, LimitCondition.obtain(false, 31).checkLimit(VipLevel.PREMIUM));

        // the generate button marks what only VIP may run, and shows the cost
        CustomButtonView button = new CustomButtonView(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.os_cbv_show_vip, "true").build());
        button.setLimitCondition(vipOnly);
        View vipMark = button.findViewById(R.id.iv_vip);
        assertNotNull(vipMark);
        assertEquals(View.VISIBLE, vipMark.getVisibility());
        button.setVipType(VipLevel.PREMIUM);
        assertEquals(View.GONE, vipMark.getVisibility());
        button.setLimitCondition(tool);
        assertEquals(View.VISIBLE, button.findViewById(R.id.ly_credit).getVisibility());
    }
}
