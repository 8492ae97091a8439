/*
 * Checks VIP resolution and the generate button's marks for a user who is not signed in. Before
 * each test the backend and app are started and the user info is cleared. One test asserts that
 * every VIP query, and feature gates 0 to 5, report off. The other fetches the served art_style
 * list, takes its last entry as a Pro style, and watches CustomButtonView's VIP mark and credit
 * row follow setLimitCondition and setVipType.
 */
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
 * VIP resolution for a fresh user, and the generate button's VIP mark and cost for the styles the backend stand-in
 * serves, as the app's UserManager, AppPrefs, ConfigRepository and CustomButtonView use them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VipAndCreditsTest {

    /**
     * The App returned by startApp, used as the Context for AppPrefs, FeatureGate and the button.
     */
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
    public void theGenerateButtonMarksAProStyleForVipAndShowsTheCostOfAnother() {
        List<DisplayableStyle> styles = ConfigRepository.getInstance()
                .getStyles("art_style", "en", "US", false, 1, true).blockingFirst();
        // Relies on the served list putting a Pro style last; assertTrue below confirms it.
        PhotoStyle pro = (PhotoStyle) styles.get(styles.size() - 1);
        assertTrue(pro.isPro());

        CustomButtonView button = new CustomButtonView(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.os_cbv_show_vip, "true").build());
        button.setLimitCondition(LimitCondition.obtainStyle(pro));
        View vipMark = button.findViewById(R.id.iv_vip);
        assertNotNull(vipMark);
        assertEquals(View.VISIBLE, vipMark.getVisibility());
        button.setVipType(VipLevel.PREMIUM);
        // With PREMIUM set, the same Pro style hides the mark, so the mark depends on both the
        // limit condition and the VIP type.
        assertEquals(View.GONE, vipMark.getVisibility());
        // The first served style, with PREMIUM still set, shows the credit row instead.
        button.setLimitCondition(LimitCondition.obtainStyle((PhotoStyle) styles.get(0)));
        assertEquals(View.VISIBLE, button.findViewById(R.id.ly_credit).getVisibility());
    }
}
