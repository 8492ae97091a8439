/*
 * Drives a full save from the editor's result page on a plain-coloured JPEG and checks the copy
 * written to MediaSaver's folder. The test starts the app, writes a 300x400 photo to the cache,
 * launches the style list as host, and has PhotoPickerActivity.start record the picker intent,
 * which gets the photo path added and is then launched; the picker's next started activity must be
 * the editor. Saving runs in the background, so the test polls the media folder while AppRunner
 * runs the main loop, then decodes the single file and compares its colours with near().
 */
package com.ai.photoart.fx.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.ai.photoart.fx.AppRunner;
import com.ai.photoart.fx.common.utils.MediaSaver;
import com.ai.photoart.fx.contract.PhotoActionContract;
import com.ai.photoart.fx.contract.PhotoPickerActivity;
import com.ai.photoart.fx.material.model.EntryType;
import com.ai.photoart.fx.ui.photo.PhotoResultEditorActivity;
import com.ai.photoart.fx.ui.photo.PhotoStyleListActivity;
import com.ai.photoeditor.fx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * The result page's save (BaseResultActivity) on the editor's result page, opened as the photo-editor entry
 * opens it (StyleClickHandler's editor entry starts the picker, which hands the photo to the editor): for a user
 * without VIP the save burns the watermark into a copy, which MediaSaver keeps in the app's media folder.
 * <p>
 * The save to the gallery that follows stops on a hidden value: isVideoPath takes the part of the path after a hidden
 * ("") separator, a substring past the path's end, so the gallery copy, the saved sheet and its share row are not
 * reached.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultPageSaveTest {

    /**
     * Fill colour as a packed 0xRRGGBB value; setRGB writes it in that layout and near() unpacks
     * it with the same shifts, so both sides agree.
     */
    private static final int PHOTO = 0x3366AA;

    @Test
    public void saveOfAFreeUserKeepsAWatermarkedCopy() throws Exception {
        AppRunner.startApp();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "result.jpg");
        // TYPE_INT_RGB has no alpha channel, which JPEG output needs; every pixel gets the same
        // colour, so any sample away from the watermark should match it.
        BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 300; x++) {
                image.setRGB(x, y, PHOTO);
            }
        }
        // JPEG is lossy, which is why the later checks compare colours with a tolerance instead of
        // exact equality.
        ImageIO.write(image, "jpg", photo);

        Activity host = AppRunner.launch(PhotoStyleListActivity.class, new Intent());
        // Only records the picker intent on the host's shadow; nothing runs until the test
        // launches it below.
        PhotoPickerActivity.start(host, EntryType.EDITOR, null, 6);
        // The path goes on the recorded intent as the picker's input path, so the picker has a
        // photo without a real pick and starts the editor.
        Intent pick = shadowOf(host).getNextStartedActivity().putExtra(PhotoActionContract.EXTRA_INPUT_PATH,
                photo.getAbsolutePath());
        PhotoPickerActivity picker = AppRunner.launch(PhotoPickerActivity.class, pick);
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(PhotoResultEditorActivity.class.getName(), next.getComponent().getClassName());
        PhotoResultEditorActivity editor = AppRunner.launch(PhotoResultEditorActivity.class, next);

        editor.findViewById(R.id.btn_save).performClick();
        // File.listFiles returns null when the folder does not exist yet, so the loop treats null
        // like an empty folder.
        File[] saved = MediaSaver.getFolderDir().listFiles();
        // Five-second wall-clock deadline; each round runs queued work for 50 ms, so there are at
        // most about a hundred rounds.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && (saved == null || saved.length == 0)) {
            AppRunner.run(50);
            saved = MediaSaver.getFolderDir().listFiles();
        }
        assertEquals(1, saved.length);
        Bitmap copy = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        // The copy keeps the source size of 300x400, so the watermark is drawn onto the photo
        // without resizing it.
        assertEquals(300, copy.getWidth());
        assertEquals(400, copy.getHeight());
        // The point (20, 20) lies in the top left, far from the bottom-right corner, so it must
        // still show the fill colour.
        assertTrue("the photo is kept", near(copy.getPixel(20, 20), PHOTO));
        // the watermark takes a quarter of the width in the bottom right corner, within a margin
        int marked = 0;
        // Samples every second pixel for x from 220 to 288 and y from 320 to 388, which is 35 by
        // 35 or 1225 samples. More than 100 samples off the fill colour means the corner was drawn
        // over, while JPEG noise alone stays within near()'s tolerance.
        for (int y = 320; y < 390; y += 2) {
            for (int x = 220; x < 290; x += 2) {
                marked += near(copy.getPixel(x, y), PHOTO) ? 0 : 1;
            }
        }
        assertTrue("no watermark in the corner", marked > 100);
    }

    /**
     * True only when the red, green and blue channels each differ by less than 24. For example, a
     * channel of 170 read back as 150 differs by 20 and passes, but one read back as 140 differs
     * by 30 and fails.
     */
    private static boolean near(int color, int rgb) {
        return Math.abs(Color.red(color) - ((rgb >> 16) & 0xFF)) < 24
                && Math.abs(Color.green(color) - ((rgb >> 8) & 0xFF)) < 24
                && Math.abs(Color.blue(color) - (rgb & 0xFF)) < 24;
    }
}
