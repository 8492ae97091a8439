/*
 * Robolectric tests with a plain Application, with the app built by AppRunner.startApp before each
 * test. They check the order, sizes and resources of IntroContentProvider's lists. They also check
 * how the business prompt flags stored through AppPrefs shrink the conditional intros.
 */
package com.ai.photoart.fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import com.ai.photoart.fx.beans.IntroStyleModel;
import com.ai.photoart.fx.beans.ShareItemModel;
import com.ai.photoart.fx.beans.ShareType;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoeditor.fx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import business.BusinessType;

/**
 * The lists IntroContentProvider gives the splash, guide, intro, billing and share screens, and the rules that pick
 * the new-business intros (FeatureGate, the business prompt flags).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntroContentListsTest {

    private App app;

    @Before
    public void setUp() {
        app = AppRunner.startApp();
    }

    private static List<String> businessesOf(List<IntroStyleModel> styles) {
        // Keeps the list's order and duplicates, so the assertions compare order as well as
        // content.
        List<String> types = new ArrayList<>();
        for (IntroStyleModel style : styles) {
            types.add(style.getBusinessType());
        }
        return types;
    }

    @Test
    public void newBusinessIntrosShowUntilTheirPromptOrTipWasShown() {
        String kiss = BusinessType.EVERYWHERE_KISS.getBusinessType();
        String magic = BusinessType.AIVIDEO_MAGIC.getBusinessType();
        List<IntroStyleModel> styles = IntroContentProvider.getConditionalIntroStyles(app);
        // With fresh preferences both new businesses are listed, kiss first.
        assertEquals(List.of(kiss, magic), businessesOf(styles));
        assertEquals(MaterialCategory.KISS_EVERYWHERE, styles.get(0).getCategoryId());

        // the custom-swap page marks its tip shown, the guide marks the prompts of what it showed
        AppPrefs.BusinessPromptPrefs.markBusinessTipShown(app, kiss);
        // Marking kiss's tip removes only kiss; marking magic's prompt then empties the list.
        assertEquals(List.of(magic), businessesOf(IntroContentProvider.getConditionalIntroStyles(app)));
        AppPrefs.BusinessPromptPrefs.markBusinessPromptShown(app, magic);
        assertTrue(IntroContentProvider.getConditionalIntroStyles(app).isEmpty());
    }

    @Test
    public void theScreensListsNameTheirTargetsAndBusinesses() {
        Resources resources = app.getResources();
        List<ShareItemModel> share = IntroContentProvider.getShareItems();
        // The three arrays run in parallel: index i gives the expected type, icon entry name and
        // name string of the i-th share item, so the list's order is checked too.
        int[] types = {ShareType.INSTAGRAM, ShareType.TIKTOK, ShareType.FACEBOOK, ShareType.WHATSAPP,
                ShareType.TWITTER, ShareType.OTHERS};
        String[] icons = {"ic_share_instagram", "ic_share_tiktok", "ic_share_facebook", "ic_share_whatsapp",
                "ic_share_twitter", "ic_share_others"};
        int[] names = {R.string.share_instagram, R.string.share_tiktok, R.string.share_facebook,
                R.string.share_whatsapp, R.string.share_twitter, R.string.share_others};
        assertEquals(6, share.size());
        for (int i = 0; i < share.size(); i++) {
            assertEquals(types[i], share.get(i).getType());
            // Compared by entry name, so renaming the drawable fails the test even when the image
            // is the same.
            assertEquals(icons[i], resources.getResourceEntryName(share.get(i).getIconRes()));
            assertEquals(names[i], share.get(i).getNameRes());
        }

        // the remote config's version flag (1 by default) turns the video intro on
        assertEquals(1, IntroContentProvider.getVideoIntroItems(app).size());

        // The billing list has 8 entries ending in BODY_SCAN at index 7, and the credits list has
        // 7 entries without it. Every credits entry also appears in the billing list, so billing
        // is the credits list plus body scan.
        List<String> billingIntro = businessesOf(IntroContentProvider.getBodyScanIntroStyles(app));
        assertEquals(8, billingIntro.size());
        assertEquals(BusinessType.BODY_SCAN.getBusinessType(), billingIntro.get(7));
        List<String> creditsIntro = businessesOf(IntroContentProvider.getIntroStyles(app));
        assertEquals(7, creditsIntro.size());
        assertFalse(creditsIntro.contains(BusinessType.BODY_SCAN.getBusinessType()));
        assertTrue(billingIntro.containsAll(creditsIntro));
    }
}
