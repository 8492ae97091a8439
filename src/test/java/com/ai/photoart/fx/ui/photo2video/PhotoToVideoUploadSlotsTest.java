/*
 * Opens the photo-to-video upload screen on a catalogue style and checks the slots it offers for
 * photos. The test starts the backend and app, waits until the catalogue holds at least three
 * photo_to_video styles, and launches the upload screen on the third style, with the style list as
 * host. The upload view must show two tabs and the two-photo collage slots, each slot must start
 * the photo picker for a result, and continue must stay disabled while no photo is chosen.
 */
package com.ai.photoart.fx.ui.photo2video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ai.photoart.fx.AppRunner;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.contract.PhotoPickerActivity;
import com.ai.photoart.fx.ui.photo.PhotoStyleListActivity;
import com.ai.photoart.fx.ui.photo.basic.BasicStyleLoader;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoeditor.fx.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.BackendServer;

/**
 * The photo-to-video upload offers the kinds of photo the chosen style takes, as the catalogue gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoToVideoUploadSlotsTest {

    @AfterClass
    public static void stopBackend() {
        // Stops the server that the test started, once after the class.
        BackendServer.stop();
    }

    @Test
    public void aCoupleStyleOffersTwoPhotoSlots() throws Exception {
        AppRunner.startBackend();
        AppRunner.startApp();
        BasicStyleLoader.getInstance().refreshStyles();
        long end = System.currentTimeMillis() + 5000;
        // Polls for up to five seconds while the style refresh lands; get(2) below needs a third
        // style.
        while (System.currentTimeMillis() < end && StyleCache.getInstance().getPhotoStyles("photo_to_video").size() < 3) {
            AppRunner.run(50);
        }
        PhotoStyle couple = StyleCache.getInstance().getPhotoStyles("photo_to_video").get(2);
        Activity host = AppRunner.launch(PhotoStyleListActivity.class, new Intent());
        PhotoToVideoUploadActivity.start(host, couple);
        // The start intent recorded on the host, which carries the chosen style, is launched
        // directly.
        Activity screen = AppRunner.launch(PhotoToVideoUploadActivity.class, shadowOf(host).getNextStartedActivity());

        View upload = screen.findViewById(R.id.view_upload);
        TabLayout tabs = upload.findViewById(R.id.tab_layout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getTabCount());
        assertEquals(View.VISIBLE, upload.findViewById(R.id.ly_upload_collage).getVisibility());
        for (int slot : new int[]{R.id.iv_collage_left, R.id.iv_collage_right}) {
            assertTrue(upload.findViewById(slot).isShown());
            // getNextStartedActivityForResult removes the request it returns, so the check for the
            // right slot sees its own request and not the left slot's.
            upload.findViewById(slot).performClick();
            ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
            assertNotNull(picker);
            assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        }
        // No picker returned a photo, so continue stays disabled.
        assertFalse(upload.findViewById(R.id.btn_continue).isEnabled());
    }
}
