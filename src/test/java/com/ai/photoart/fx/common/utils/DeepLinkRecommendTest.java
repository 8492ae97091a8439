/*
 * Tests DeepLinkManager's singleton, which turns incoming URIs into one pending
 * PhotoStyleRecommend. Links arrive through handleDeeplinkUri, handleDeeplinkString,
 * handleIncomingLinks on an activity's intent, and handleAppLinkUri. Values abc and 999 produce
 * nothing, while 7 produces an ART_STYLE deep-link recommend that stays until markConsumed clears
 * it. The plain Application config keeps the app's own App class from being created for this test.
 */
package com.ai.photoart.fx.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.ai.photoart.fx.AppRunner;
import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.material.model.RecommendOpType;
import com.ai.photoart.fx.settings.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * DeepLinkManager turning an opened link into the recommend that the splash and home screens open. The query keys
 * of the link are hidden (""), so the links here carry their value under the key "" as the code reads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkRecommendTest {

    @Test
    public void aLinkWithACategoryAndStyleBecomesTheRecommendToOpenOnce() {
        AppRunner.startApp();
        DeepLinkManager links = DeepLinkManager.getInstance();

        // no known category: nothing to open
        links.handleDeeplinkUri(Uri.parse("photoart://open?=abc"), false);
        assertNull(links.getPhotoStyleRecommend());
        links.handleDeeplinkString("photoart://open?=999", true);
        assertNull(links.getPhotoStyleRecommend());

        // the link the launcher's intent carries, as the splash screen hands it over
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("photoart://open?=7"));
        // A plain Activity that is built but not started, holding the ACTION_VIEW intent, is
        // enough to pass the link through handleIncomingLinks.
        Activity splash = Robolectric.buildActivity(Activity.class, intent).get();
        DeepLinkManager.handleIncomingLinks(splash);

        PhotoStyleRecommend recommend = links.getPhotoStyleRecommend();
        assertEquals(MaterialCategory.ART_STYLE, recommend.getCategoryId());
        assertEquals(RecommendOpType.DEEP_LINK, recommend.getOpType());
        assertEquals("7", recommend.getStyleId());
        // The same value is also stored as the invite code in AppPrefs.
        assertEquals("7", AppPrefs.InviteCodePrefs.getInviteCode(RuntimeEnvironment.getApplication()));

        // a later link does not replace it; once opened, it is gone
        links.handleAppLinkUri(Uri.parse("photoart://open?=11"), true);
        // assertSame: the first recommend object stays in place while it has not been consumed.
        assertSame(recommend, links.getPhotoStyleRecommend());
        // After markConsumed the next read returns null.
        links.markConsumed();
        assertNull(links.getPhotoStyleRecommend());
    }
}
