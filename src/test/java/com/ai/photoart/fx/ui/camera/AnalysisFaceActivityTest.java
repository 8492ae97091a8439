/*
 * Walks a photo through the face-swap path as a user would: the upload page's add-face button,
 * then the photo picker, then the face page, where the backend's scan finds the faces. Set-up
 * starts the backend and the app, then waits until the user info has been replaced and face_swap
 * styles are cached, because openFacePage takes the first such style. Test photos are flat colour
 * rectangles drawn in memory and written as JPEG, so the crop that is handed on can be judged by
 * the colour at its centre. Each test pumps the app until a continue button or a message dialog
 * appears, then checks the page's result code and result path.
 */
package com.ai.photoart.fx.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ai.photoart.fx.AppRunner;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.contract.PhotoActionContract;
import com.ai.photoart.fx.contract.PhotoPickerActivity;
import com.ai.photoart.fx.ui.dialog.CommonDialogFragment;
import com.ai.photoart.fx.ui.photo.PhotoStyleListActivity;
import com.ai.photoart.fx.ui.photo.SwapFaceUploadActivity;
import com.ai.photoart.fx.ui.photo.basic.BasicStyleLoader;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoeditor.fx.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import server.BackendServer;

/**
 * The face check, reached as a user reaches it: the face-swap upload page's add-face button opens the photo
 * picker, which hands the photo to the face page. ML Kit's detection fails here (no model), so the page's own
 * fallback, the backend's face scan, finds the faces.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalysisFaceActivityTest {

    /**
     * RGB colours painted into the test photo for the larger face, the smaller face and every
     * other pixel; near() compares decoded pixels against them.
     */
    private static final int FACE = 0xE1AA8C;
    private static final int SMALL_FACE = 0xB46E50;
    private static final int BACKGROUND = 0x2850C8;

    @Before
    public void signInAndLoadStyles() throws Exception {
        AppRunner.startBackend();
        AppRunner.startApp();
        // Kept so the wait below can tell, by reference, when refreshUserInfo has stored a new
        // user info.
        UserInfo before = UserManager.getInstance().getUserInfo();
        UserManager.getInstance().refreshUserInfo();
        BasicStyleLoader.getInstance().refreshStyles();
        // Stops when both the new user info and the face_swap styles are in, or after five
        // seconds. Nothing is asserted here, so a timeout shows up later as get(0) failing on an
        // empty style list.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && (UserManager.getInstance().getUserInfo() == before
                || StyleCache.getInstance().getPhotoStyles("face_swap").isEmpty())) {
            AppRunner.run(50);
        }
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    /**
     * Two faces: each is found apart (one box around both would centre the crop on the background between them), and
     * the crop handed on is framed on the larger one.
     */
    @Test
    public void photoWithFacesGoesOnCroppedToTheLargerFaceFound() throws Exception {
        File photo = newPhoto("two-faces.jpg", true);
        AnalysisFaceActivity screen = openFacePage(photo);
        long end = System.currentTimeMillis() + 10000;
        View button = screen.findViewById(R.id.btn_continue);
        // Ready means the continue button is visible and enabled and the lottie container is no
        // longer visible.
        while (System.currentTimeMillis() < end && !(button.getVisibility() == View.VISIBLE && button.isEnabled()
                && screen.findViewById(R.id.lottie_container).getVisibility() != View.VISIBLE)) {
            AppRunner.run(50);
        }
        // A dialog at this point would carry an error instead of letting the page go on.
        assertNull("no error shown", findDialog(screen));
        button.performClick();
        end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !screen.isFinishing()) {
            AppRunner.run(50);
        }

        // The crop's path comes back as the page's OK result, the way the picker flow receives it.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String cropped = shadowOf(screen).getResultIntent().getStringExtra(PhotoActionContract.EXTRA_RESULT_PATH);
        assertNotNull(cropped);
        // The result must be a new file, not the original photo's path.
        assertFalse(cropped.equals(photo.getAbsolutePath()));
        Bitmap crop = BitmapFactory.decodeFile(cropped);
        // The larger face spans x 300–399 and y 250–369, with its centre near (350, 310), so a
        // crop centred on it samples FACE in the middle. One box around both faces spans x 60–399
        // and y 250–679, centred near (230, 465), which lies on BACKGROUND.
        int centre = crop.getPixel(crop.getWidth() / 2, crop.getHeight() / 2);
        assertTrue("the crop is not centred on the larger face: #" + Integer.toHexString(centre),
                near(centre, FACE));
        // A width under 600 shows the photo was cut in, not only cut in height.
        assertTrue("the crop is the photo's whole width", crop.getWidth() < 600);
    }

    @Test
    public void photoWithoutFaceSaysSoAndGoesNoFurther() throws Exception {
        // A photo of BACKGROUND alone, in which the scan can find no face.
        AnalysisFaceActivity screen = openFacePage(newPhoto("no-face.jpg", false));
        long end = System.currentTimeMillis() + 10000;
        CommonDialogFragment dialog = findDialog(screen);
        while (System.currentTimeMillis() < end && dialog == null) {
            AppRunner.run(50);
            dialog = findDialog(screen);
        }
        assertNotNull("no error shown", dialog);
        // The dialog's description view must carry the no-face text.
        assertEquals(screen.getString(R.string.face_oops_tip_no_face),
                ((TextView) dialog.requireView().findViewById(R.id.tv_desc)).getText().toString());

        // Answering the message finishes the page with RESULT_CANCELED, so the caller gets no
        // path.
        dialog.requireView().findViewById(R.id.btn_ok).performClick();
        AppRunner.run(100);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    /**
     * The page restored by the system while it tells that no face was found (the message's texts and answer are not
     * kept) shows no blank message: the one it shows tells the failure, and its answer closes the page.
     */
    @Test
    public void pageRestoredWhileNoFaceIsToldShowsNoBlankMessage() throws Exception {
        AnalysisFaceActivity screen = openFacePage(newPhoto("no-face.jpg", false));
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && findDialog(screen) == null) {
            AppRunner.run(50);
        }
        assertNotNull("no error shown", findDialog(screen));
        Bundle state = new Bundle();
        // Saves what the system keeps when it destroys the page; the fragment manager's state goes
        // into the bundle too, and that is what brings the dialog back in the new instance.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, state);

        // A second instance, built from the same intent and set up from the saved bundle, stands
        // for the page the system recreates.
        AnalysisFaceActivity restored = Robolectric.buildActivity(AnalysisFaceActivity.class, screen.getIntent())
                .setup(state).get();
        end = System.currentTimeMillis() + 10000;
        CommonDialogFragment dialog = null;
        while (System.currentTimeMillis() < end && dialog == null) {
            AppRunner.run(50);
            dialog = findDialog(restored);
        }
        assertNotNull("no error shown after the restore", dialog);
        assertEquals("the message has no answer button", View.VISIBLE,
                dialog.requireView().findViewById(R.id.btn_ok).getVisibility());
        assertEquals(restored.getString(R.string.face_oops_tip_no_face),
                ((TextView) dialog.requireView().findViewById(R.id.tv_desc)).getText().toString());
        dialog.requireView().findViewById(R.id.btn_ok).performClick();
        AppRunner.run(100);
        assertTrue(restored.isFinishing());
    }

    /** Opens the face-swap upload page, clicks its add-face button and hands the picker the photo. */
    private static AnalysisFaceActivity openFacePage(File photo) {
        // Depends on set-up having cached the face_swap styles; the first one is used.
        PhotoStyle style = StyleCache.getInstance().getPhotoStyles("face_swap").get(0);
        Activity host = AppRunner.launch(PhotoStyleListActivity.class, new Intent());
        // In Robolectric, start only records the intent on the host, so the upload page is then
        // launched from that recorded intent by hand.
        SwapFaceUploadActivity.start(host, style);
        Activity upload = AppRunner.launch(SwapFaceUploadActivity.class, shadowOf(host).getNextStartedActivity());
        upload.findViewById(R.id.btn_add_face).performClick();
        ShadowActivity.IntentForResult request = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), request.intent.getComponent().getClassName());

        // Copies the picker request and adds the photo's path as its input; the test then expects
        // the picker to ask for the face page with it.
        Intent pick = new Intent(request.intent).putExtra(PhotoActionContract.EXTRA_INPUT_PATH,
                photo.getAbsolutePath());
        ActivityController<PhotoPickerActivity> picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick);
        // Set before setup so the picker sees the upload page as its caller, as
        // startActivityForResult would arrange on a device.
        shadowOf(picker.get()).setCallingActivity(upload.getComponentName());
        PhotoPickerActivity pickerScreen = picker.setup().get();
        ShadowActivity.IntentForResult check = shadowOf(pickerScreen).getNextStartedActivityForResult();
        assertEquals(AnalysisFaceActivity.class.getName(), check.intent.getComponent().getClassName());
        return AppRunner.launch(AnalysisFaceActivity.class, check.intent);
    }

    /**
     * Returns the first CommonDialogFragment that has a view, i.e. one already shown; a dialog
     * added but not yet created is not counted.
     */
    private static CommonDialogFragment findDialog(AnalysisFaceActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonDialogFragment && fragment.getView() != null) {
                return (CommonDialogFragment) fragment;
            }
        }
        return null;
    }

    /** A 600 x 800 photo: a face off the middle, and with faces, a smaller one in another tone further down. */
    private static File newPhoto(String name, boolean withFaces) throws IOException {
        // An RGB image without an alpha channel, which ImageIO's JPEG writer can encode.
        BufferedImage image = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 800; y++) {
            for (int x = 0; x < 600; x++) {
                // The larger face is a 100 x 120 block at x 300–399, y 250–369, and the smaller
                // one a 60 x 80 block at x 60–119, y 600–679. With withFaces false, every pixel is
                // BACKGROUND.
                boolean face = withFaces && x >= 300 && x < 400 && y >= 250 && y < 370;
                boolean smallFace = withFaces && x >= 60 && x < 120 && y >= 600 && y < 680;
                image.setRGB(x, y, face ? FACE : smallFace ? SMALL_FACE : BACKGROUND);
            }
        }
        // Written to the Robolectric application's cache directory, where the app can read it by
        // path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /**
     * Compares each channel of an Android colour int with a packed RGB value, allowing a
     * difference below 24 for JPEG loss. For example, a channel of 200 against an expected 220
     * differs by 20 and passes, while 190 differs by 30 and fails.
     */
    private static boolean near(int color, int rgb) {
        return Math.abs(Color.red(color) - ((rgb >> 16) & 0xFF)) < 24
                && Math.abs(Color.green(color) - ((rgb >> 8) & 0xFF)) < 24
                && Math.abs(Color.blue(color) - (rgb & 0xFF)) < 24;
    }
}
