/*
 * Runs the creation tools that have screens of their own, under Robolectric against BackendServer:
 * custom face swap, a saved video template's pricing, magic fill and the lens_iq analysis. Setup
 * works as in CreationFlowsTest: it waits for a new UserInfo with 30 credits and for the lens_iq
 * catalogue. No RxJava scheduler is replaced, so there is no @After reset. The package-private
 * static helpers pick photos, find fragments in any FragmentManager, read upload urls from
 * AppPrefs, and poll the backend's task list for a single task.
 */
package com.ai.photoart.fx.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.AppRunner;
import com.ai.photoart.fx.MainActivity;
import com.ai.photoart.fx.StyleClickHandler;
import com.ai.photoart.fx.contract.PhotoActionContract;
import com.ai.photoart.fx.contract.PhotoPickerActivity;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.material.model.TabCategory;
import com.ai.photoart.fx.network.RetrofitClient;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.ui.camera.AnalysisFaceActivity;
import com.ai.photoart.fx.beans.CustomTemplateRecord;
import com.ai.photoart.fx.ui.custom.CustomSwapHomeActivity;
import com.ai.photoart.fx.ui.custom.CustomSwapUploadActivity;
import com.ai.photoart.fx.ui.dialog.BusinessUnlockDialogFragment;
import com.ai.photoart.fx.ui.dialog.CreditsChargeDialogFragment;
import com.ai.photoart.fx.ui.dialog.CustomUploadDialogFragment;
import com.ai.photoart.fx.ui.dialog.LimitCustomSwapDialogFragment;
import com.ai.photoart.fx.ui.lensiq.BusinessProcessActivity;
import com.ai.photoart.fx.ui.lensiq.BusinessResultActivity;
import com.ai.photoart.fx.ui.magicfill.MagicFillMaskDialog;
import com.ai.photoart.fx.ui.magicfill.MagicFillUploadActivity;
import com.ai.photoart.fx.ui.photo.PhotoStyleListActivity;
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
import org.robolectric.shadows.ShadowActivity;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import api.TaskApi;
import api.model.CategoryRequest;
import api.model.TaskDetail;
import server.BackendServer;

/**
 * The creation tools that their own screens host: custom face swap from the face swap tab, magic fill and photo
 * analysis from their styles. Each flow is followed to the task or result the backend stand-in makes for it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreationToolsFlowsTest {

    /**
     * The same start as CreationFlowsTest, except that it waits for the lens_iq styles to load.
     */
    @Before
    public void startAppWithFreshBackend() throws Exception {
        AppRunner.startBackend();
        AppRunner.startApp();
        UserInfo before = UserManager.getInstance().getUserInfo();
        UserManager.getInstance().refreshUserInfo();
        BasicStyleLoader.getInstance().refreshStyles();
        long end = System.currentTimeMillis() + 5000;
        // The identity check on before makes the loop wait for the refreshed UserInfo, not the one
        // that existed at start.
        while (System.currentTimeMillis() < end && (UserManager.getInstance().getUserInfo() == before
                || UserManager.getInstance().getUserInfo().getCreditNum() != 30
                || StyleCache.getInstance().getPhotoStyles("lens_iq").isEmpty())) {
            AppRunner.run(50);
        }
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void faceSwapTabUploadSwapsAFaceIntoTheScenePhotoOnTheBackend() throws Exception {
        // The home screen is needed here because the face swap tab is a fragment inside it.
        MainActivity main = AppRunner.launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // A recommend item of the CUSTOM_SWAP category, built with empty strings, switches the
        // home screen to its face swap tab. run(200) lets that transaction commit before the tab
        // is looked up by its key.
        StyleClickHandler.onStyleItemClick(main, main.getSupportFragmentManager(),
                StyleClickHandler.buildRecommendN(MaterialCategory.CUSTOM_SWAP, "", ""), TabCategory.HOME);
        AppRunner.run(200);
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(TabCategory.FACE_SWAP.getKey());
        tab.requireView().findViewById(R.id.btn_upload).performClick();
        // The upload dialog belongs to the tab's child fragment manager, so that manager is the
        // one searched.
        waitForFragment(tab.getChildFragmentManager(), CustomUploadDialogFragment.class).requireView()
                .findViewById(R.id.btn_upload_photo).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomSwapUploadActivity.class.getName(), next.getComponent().getClassName());

        CustomSwapUploadActivity screen = AppRunner.launch(CustomSwapUploadActivity.class, next);
        File scene = newPhoto("scene.jpg", Color.ORANGE);
        File face = newPhoto("face.jpg", Color.PINK);
        // No click comes first: pickPhoto takes the picker that the screen started when it opened,
        // and that picker supplies the scene.
        pickPhoto(screen, scene);
        // The credits row stays hidden for a photo scene; the template test below shows it visible
        // for a video.
        assertEquals("a photo costs no credits by length", View.GONE,
                screen.findViewById(R.id.ly_credits).getVisibility());
        screen.findViewById(R.id.btn_add_face).performClick();
        pickPhoto(screen, face);
        screen.findViewById(R.id.btn_custom_swap).performClick();
        // a user without VIP sees the free swaps left, and goes on
        waitForFragment(screen.getSupportFragmentManager(), LimitCustomSwapDialogFragment.class).requireView()
                .findViewById(R.id.btn_swap_face).performClick();

        // the swap task names both uploaded photos. The task cannot be stored on the device (hidden database
        // name), so the task page does not open
        TaskDetail task = waitForServerTask();
        String params = String.valueOf(task.getRequestParams());
        // Each photo's cached upload url must appear in the task's params, proving both the scene
        // and the face were uploaded and named.
        assertTrue(params, params.contains(uploadedUrl(scene)));
        assertTrue(params, params.contains(uploadedUrl(face)));
    }

    /**
     * A saved video template's swap page shows the video's cost by its length (12 s: two blocks of 10 s at 10
     * credits), and its credits row opens the prices per length. The saved templates are listed from the database
     * (hidden name), so the page is opened as the template list opens it.
     */
    @Test
    public void videoTemplateSwapShowsItsCostAndItsCreditsRowThePricesPerLength() {
        // Only the key and a duration of 12000 ms are set; every other field keeps its default.
        CustomTemplateRecord template = new CustomTemplateRecord();
        template.setPrimaryKey("1");
        template.setDuration(12000);
        Activity home = AppRunner.launch(CustomSwapHomeActivity.class, new Intent());
        // Started from the template home, so that the intent can be captured and launched by hand.
        CustomSwapUploadActivity.start(home, template);
        CustomSwapUploadActivity screen = AppRunner.launch(CustomSwapUploadActivity.class,
                shadowOf(home).getNextStartedActivity());
        // The exact English text is compared, so it depends on the app's default strings.
        assertEquals("20 credits", ((TextView) screen.findViewById(R.id.tv_credits)).getText().toString());
        screen.findViewById(R.id.ly_credits).performClick();
        View prices = waitForFragment(screen.getSupportFragmentManager(), CreditsChargeDialogFragment.class)
                .requireView();
        assertEquals("10 credits", ((TextView) prices.findViewById(R.id.tv_credits1)).getText().toString());
        assertEquals("20 credits", ((TextView) prices.findViewById(R.id.tv_credits2)).getText().toString());
    }


    @Test
    public void magicFillStylePaintsTheAreaOnThePhotoAndMakesTheInpaintTask() throws Exception {
        PhotoStyle style = StyleCache.getInstance().getPhotoStyles("magic_fill").get(0);
        MagicFillUploadActivity screen = AppRunner.launch(MagicFillUploadActivity.class, clickedStyle(style));
        File photo = newPhoto("garden.jpg", Color.GREEN);
        pickPhoto(screen, photo);
        // The mask dialog opens after the photo has been picked.
        MagicFillMaskDialog mask = waitForFragment(screen.getSupportFragmentManager(), MagicFillMaskDialog.class);
        View doodle = mask.requireView().findViewById(R.id.doodle_view);
        // One stroke, sharing a single downTime, goes down at (2,2), moves to (20,20) 10 ms later
        // and lifts 10 ms after that. This paints the area that continue then uses.
        long now = SystemClock.uptimeMillis();
        doodle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 2, 0));
        doodle.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 20, 20, 0));
        doodle.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 20, 20, 0));
        mask.requireView().findViewById(R.id.btn_continue).performClick();
        // Gives the mask time to be applied to the screen before generate is pressed.
        AppRunner.run(500);
        screen.findViewById(R.id.btn_generate).performClick();

        // the task is made on the style's business with the photo uploaded; the keys of its request are hidden,
        // so only the prompt reaches the backend under one key, and the task is not stored on the device
        TaskDetail task = waitForServerTask();
        assertEquals("magic_fill", task.getBusinessType());
        // The prompt of the first magic_fill style must appear in the params.
        assertTrue(String.valueOf(task.getRequestParams()).contains(style.getPromptText()));
        // Called only for its assertion that the photo was uploaded.
        uploadedUrl(photo);
    }

    @Test
    public void photoAnalysisStyleUnlocksThenShowsTheServersAnalysisOfThePhoto() throws Exception {
        PhotoStyle style = StyleCache.getInstance().getPhotoStyles("lens_iq").get(0);
        // The first lens_iq style, opened as a click in its list would open it.
        BusinessProcessActivity screen = AppRunner.launch(BusinessProcessActivity.class, clickedStyle(style));
        File photo = newPhoto("portrait.jpg", Color.YELLOW);
        pickPhoto(screen, photo);
        waitForFragment(screen.getSupportFragmentManager(), BusinessUnlockDialogFragment.class).requireView()
                .findViewById(R.id.btn_unlock).performClick();

        // Waits up to 5 s for the unlock to lead to the result screen.
        Intent next = AppRunner.runUntilNextActivity(screen, 5000);
        assertNotNull(next);
        assertEquals(BusinessResultActivity.class.getName(), next.getComponent().getClassName());
        Activity result = AppRunner.launch(BusinessResultActivity.class, next);
        // the analysis the backend made of the uploaded photo shows as pairs
        assertTrue(AppRunner.describe(result), AppRunner.describe(result).contains("image: " + uploadedUrl(photo)));
        ViewGroup pairs = result.findViewById(R.id.pairs_container);
        // The second pair must start at or below the first pair's bottom, so the pairs are stacked
        // vertically and do not overlap.
        assertTrue("pairs not one under another", pairs.getChildAt(1).getTop() >= pairs.getChildAt(0).getBottom());
    }

    // region helpers

    /** The screen a click on the style in its list opens. */
    private static Intent clickedStyle(PhotoStyle style) {
        // A new list hosts the click. The null fragment manager and the TEMPLATES tab are enough
        // for these styles to start their screen directly.
        Activity list = AppRunner.launch(PhotoStyleListActivity.class, new Intent());
        StyleClickHandler.onStyleItemClick(list, null, style, TabCategory.TEMPLATES);
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * Takes a FragmentManager rather than an activity, so a tab's child manager can be searched
     * too. It always runs the looper at least once and throws after 5 s.
     */
    static <T extends Fragment> T waitForFragment(FragmentManager fm, Class<T> type) {
        long end = System.currentTimeMillis() + 5000;
        do {
            AppRunner.run(50);
            for (Fragment fragment : fm.getFragments()) {
                if (type.isInstance(fragment)) {
                    return type.cast(fragment);
                }
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * A 96 by 96 two-tone JPEG in the app's cache folder; a file with the same name is
     * overwritten.
     */
    static File newPhoto(String name, Color color) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, x < 48 ? color.getRGB() : color.darker().getRGB());
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** Runs the picker the screen started for a result on the photo (checked by the face page if it asks). */
    static void pickPhoto(Activity screen, File photo) {
        // Must be the photo picker the screen last started for a result.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the screen started no picker", request);
        assertEquals(PhotoPickerActivity.class.getName(), request.intent.getComponent().getClassName());
        Intent intent = new Intent(request.intent).putExtra(PhotoActionContract.EXTRA_INPUT_PATH,
                photo.getAbsolutePath());
        ActivityController<PhotoPickerActivity> controller = Robolectric.buildActivity(PhotoPickerActivity.class,
                intent);
        // The caller is set before setup, so the picker knows it from creation.
        shadowOf(controller.get()).setCallingActivity(screen.getComponentName());
        // Empties the screen's started list, so later reads see only newer intents.
        shadowOf(screen).clearNextStartedActivities();
        PhotoPickerActivity picker = controller.setup().get();
        // The picker did not finish on its own, so it has asked the face page. The test answers
        // for that page with the same path, checked.
        if (!picker.isFinishing()) {
            ShadowActivity.IntentForResult check = shadowOf(picker).getNextStartedActivityForResult();
            assertEquals(AnalysisFaceActivity.class.getName(), check.intent.getComponent().getClassName());
            shadowOf(picker).receiveResult(check.intent, Activity.RESULT_OK, new Intent()
                    .putExtra(PhotoActionContract.EXTRA_RESULT_PATH, photo.getAbsolutePath()));
        }
        AppRunner.run(100);
        assertTrue("the picker did not hand the photo back", picker.isFinishing());
        // The picker's result goes back to the screen, keyed by the original request.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        AppRunner.run(100);
    }

    /**
     * Returns the upload url cached for the photo's path and fails if there is none.
     */
    static String uploadedUrl(File photo) {
        String url = AppPrefs.findImageId(RuntimeEnvironment.getApplication(), photo.getAbsolutePath());
        assertNotNull("the photo was not uploaded", url);
        return url;
    }

    /** The one task the backend holds for the user, once it has one. */
    static TaskDetail waitForServerTask() {
        // Polls up to 5 s while there are no tasks, then asserts exactly one, so a second task
        // also fails.
        long end = System.currentTimeMillis() + 5000;
        List<TaskDetail> tasks = serverTasks();
        while (tasks.isEmpty() && System.currentTimeMillis() < end) {
            AppRunner.run(100);
            tasks = serverTasks();
        }
        assertEquals("tasks made", 1, tasks.size());
        return tasks.get(0);
    }

    private static List<TaskDetail> serverTasks() {
        // Lists the user's tasks through the app's own Retrofit TaskApi; a null list is read as
        // empty.
        List<TaskDetail> tasks = RetrofitClient.getInstance().getRetrofit().create(TaskApi.class)
                .getTaskList(new CategoryRequest(Collections.emptyList(), 20, null)).blockingFirst().getData()
                .getList();
        return tasks != null ? tasks : Collections.emptyList();
    }

    // endregion
}
