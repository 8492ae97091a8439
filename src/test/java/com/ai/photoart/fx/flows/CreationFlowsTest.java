/*
 * Drives the app's creation screens under Robolectric against a local BackendServer, and checks
 * what each flow made through the backend rather than through the device. Each test's setup starts
 * the backend and the app, asks for the user and the style catalogue, then runs the main looper
 * until both have arrived. Tests launch screens with intents captured from a host activity and
 * feed photos through pickPhoto. They then poll the backend's task list, the user's credits and
 * AppPrefs' path-to-url cache. Every polling helper runs the looper against a wall-clock deadline,
 * and the face-swap tests also put RxJava's computation work on a TestScheduler, which @After
 * removes.
 */
package com.ai.photoart.fx.flows;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.AppRunner;
import com.ai.photoart.fx.StyleClickHandler;
import com.ai.photoart.fx.beans.PhotoBean;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.contract.PhotoActionContract;
import com.ai.photoart.fx.contract.PhotoPickerActivity;
import com.ai.photoart.fx.material.model.TabCategory;
import com.ai.photoart.fx.model.GenerateMode;
import com.ai.photoart.fx.network.RetrofitClient;
import com.ai.photoart.fx.repository.FileUploadRepository;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.billing.BillingCreditsActivity;
import com.ai.photoart.fx.ui.camera.AnalysisFaceActivity;
import com.ai.photoart.fx.ui.dialog.CommonDialogFragment;
import com.ai.photoart.fx.ui.dialog.StylePreviewDialogFragment;
import com.ai.photoart.fx.ui.dialog.RegenerateAvatarDialogFragment;
import com.ai.photoart.fx.ui.dialog.SelectFaceDialogFragment;
import com.ai.photoart.fx.ui.photo.GenerateListDialogFragment;
import com.ai.photoart.fx.ui.photo.MultiFaceUploadActivity;
import com.ai.photoart.fx.ui.photo.PhotoGenerateListActivity;
import com.ai.photoart.fx.ui.photo.PhotoStyleListActivity;
import com.ai.photoart.fx.ui.photo.SwapFaceUploadActivity;
import com.ai.photoart.fx.ui.photo.basic.BasicStyleLoader;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.ui.photo2video.PhotoToVideoUploadActivity;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoeditor.fx.R;

import org.junit.After;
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
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import api.TaskApi;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import api.model.CategoryRequest;
import api.model.TaskDetail;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.BackendServer;

/**
 * The creation flows, screens launched directly (the start stops before the home screen, so the style list hosts the
 * click): a style chosen goes through its preview and the photo picker to the upload of the photo and the style's
 * task; the multi-face and the photo-to-video uploads submit the photos picked for them; a user without the credits
 * a style needs is sent to the store instead. Each flow stops where the task is stored on the device
 * (the database name is hidden), so the task page, the result page and the saving of the result are not reached;
 * what a flow made is read from the backend stand-in, through the app's own task API.
 */
@RunWith(RobolectricTestRunner.class)
public class CreationFlowsTest {

    /**
     * Takes effect only in tests that install it with setComputationSchedulerHandler. From then
     * on, work the app schedules on the computation scheduler fires only when waitForItsEnd
     * advances this clock, 200 s per pass, so no real time is spent waiting. JUnit makes a new
     * instance for each test, so each test starts at time zero.
     */
    private final TestScheduler clock = new TestScheduler();

    private static final Pattern UPLOADED_FILE = Pattern.compile("https?://[^\"\\\\]*/files/uploads/[^\"\\\\]*");

    /** A fresh backend (one signed-in user with 30 credits) for each test, on the port the app's client knows. */
    @Before
    public void startAppWithFreshBackend() throws Exception {
        AppRunner.startBackend();
        AppRunner.startApp();
        // as the splash screen does: sign in and load the style catalogue
        UserInfo before = UserManager.getInstance().getUserInfo();
        UserManager.getInstance().refreshUserInfo();
        BasicStyleLoader.getInstance().refreshStyles();
        // If nothing arrives within 5 s, the loop simply ends; the test then fails at its own
        // assertions rather than here.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && (UserManager.getInstance().getUserInfo() == before
                || UserManager.getInstance().getUserInfo().getCreditNum() != 30
                || StyleCache.getInstance().getPhotoStyles("photo_to_video").isEmpty())) {
            AppRunner.run(50);
        }
    }

    @After
    public void resetClock() {
        // Removes the scheduler handler, so the TestScheduler of one test cannot hold back timers
        // in the next. For tests that set no handler this changes nothing.
        RxJavaPlugins.reset();
    }

    @AfterClass
    public static void stopBackend() {
        // Runs once, after the whole class. Between tests the server is not stopped; setup relies
        // on AppRunner.startBackend to give each test its state.
        BackendServer.stop();
    }

    @Test
    public void styleChosenGoesThroughItsPreviewAndThePickerToTheUploadWhichIsRetriedAndTheTask() throws Exception {
        // The list activity provides the context and the fragment manager that onStyleItemClick
        // needs to show the preview dialog.
        FragmentActivity list = AppRunner.launch(PhotoStyleListActivity.class, new Intent());
        PhotoStyle style = StyleCache.getInstance().getPhotoStyles("art_style").get(0);
        StyleClickHandler.onStyleItemClick(list, list.getSupportFragmentManager(), style, TabCategory.HOME);
        // The preview's continue button starts the picker from the list. The picker is not run
        // there; its intent is captured on the next line and launched by hand with a photo path
        // added.
        waitForFragment(list, StylePreviewDialogFragment.class).requireView().findViewById(R.id.btn_continue)
                .performClick();
        Intent picker = shadowOf(list).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());

        File photo = newPhoto("me.jpg", Color.ORANGE);
        picker.putExtra(PhotoActionContract.EXTRA_INPUT_PATH, photo.getAbsolutePath());
        // Three failures cover the first try and both retries, so the upload gives up, the picker
        // shows CommonDialogFragment and no task exists yet. The dialog's OK button then sends a
        // fourth request, which succeeds.
        BackendServer.failNextRequests("upload/urls", 500, 3); // the first try and its two retries
        PhotoPickerActivity screen = AppRunner.launch(PhotoPickerActivity.class, picker);

        CommonDialogFragment dialog = waitForFragment(screen, CommonDialogFragment.class);
        // Zero tasks here proves the failed upload made nothing before the user retried.
        assertEquals(0, serverTasks().size());
        assertNull("a user with credits is not sent to a store", shadowOf(screen).getNextStartedActivity());

        // the retry uploads the photo and makes the style's task and charges it. The flow stops here: the keys of
        // the task's request are hidden, so its style, photo and collage flag share one key and only the flag
        // reaches the backend; and the task cannot be stored on the device (hidden database name), so no task page
        // opens
        dialog.requireView().findViewById(R.id.btn_ok).performClick();
        // waitForServerTasks asserts exactly one task, so a doubled submission from the retry
        // would fail here.
        assertEquals(style.getBusinessType(), waitForServerTasks(1).get(0).getBusinessType());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), uploadedCopyOf(photo));
        // waitForCredits returns whatever it last saw, so a wrong charge fails with both numbers.
        // For example, a style costing 5 must leave 25 of the 30 credits.
        assertEquals(30 - style.getCreditNum(), waitForCredits(30 - style.getCreditNum()));
    }

    /**
     * The faces chosen for a multi-face style go to the generate-list page, which makes the style's result of them
     * on the backend. The page follows the result through TaskRepository (hidden database name) until its wait
     * runs out and it reports the failure; then redo makes the result again, and so do changed faces.
     */
    @Test
    public void multiFaceUploadOpensTheGenerateListPageWhichRedoesTheResultAndRemakesItWithNewFaces()
            throws Exception {
        // Puts the generate-list page's timed work on the test clock, so waitForItsEnd can run the
        // page's wait out in seconds.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // The style must have exactly two faces, to match the two add-face clicks below.
        // styleWhere throws if the catalogue has none.
        PhotoStyle style = styleWhere("face_swap", item -> item.getFaceList() != null
                && item.getFaceList().size() == 2);
        Activity screen = AppRunner.launch(MultiFaceUploadActivity.class,
                startedFromList(host -> MultiFaceUploadActivity.start(host, style)));
        File first = newPhoto("face1.jpg", Color.PINK);
        File second = newPhoto("face2.jpg", Color.CYAN);
        // Each add-face click starts a picker for a result, and pickPhoto consumes it. The clicks
        // and picks must alternate, because pickPhoto reads only the screen's next
        // started-for-result intent.
        screen.findViewById(R.id.btn_face_add).performClick();
        pickPhoto(screen, first);
        screen.findViewById(R.id.btn_face_add).performClick();
        pickPhoto(screen, second);
        screen.findViewById(R.id.btn_continue).performClick();
        FragmentActivity page = openGenerateList(screen);

        TaskDetail task = waitForServerTasks(1).get(0);
        assertEquals(style.getBusinessType(), task.getBusinessType());
        // inputOf takes the first uploaded url in the request, so only the first face is checked
        // through the task. The second face is checked through its cached upload.
        assertArrayEquals(Files.readAllBytes(first.toPath()), inputOf(task));
        assertArrayEquals(Files.readAllBytes(second.toPath()), uploadedCopyOf(second));
        assertEquals(30 - style.getCreditNum(), waitForCredits(30 - style.getCreditNum()));

        waitForItsEnd(page);
        page.findViewById(R.id.btn_redo).performClick();
        waitForFragment(page, RegenerateAvatarDialogFragment.class).requireView().findViewById(R.id.btn_generate)
                .performClick();
        // Redo, confirmed in its dialog, must add exactly one task, making two in all.
        waitForServerTasks(2);

        waitForItsEnd(page);
        page.findViewById(R.id.btn_change_origin).performClick();
        View faces = waitForFragment(page, SelectFaceDialogFragment.class).requireView();
        assertEquals(page.getString(R.string.change_faces),
                ((TextView) faces.findViewById(R.id.tv_select_face)).getText().toString());
        // the first face is taken out (the picker for a new one lists the recent faces under a hidden key that the
        // uploads' image-id cache has written, and stops on a face without a path)
        faces.findViewById(R.id.btn_face_none).performClick();
        // Lets the removal of the face reach the dialog before continue is pressed.
        AppRunner.run(300);
        faces.findViewById(R.id.btn_continue).performClick();
        // The list is newest first, so get(0) is the task made after the change. With the first
        // face taken out, its first uploaded photo must be the second face.
        assertArrayEquals(Files.readAllBytes(second.toPath()), inputOf(waitForServerTasks(3).get(0)));
    }

    /**
     * The page of a face swap style lists the styles of the business in tabs: a tab makes the same face's result
     * in its style, and so does a style of the full list that the page's library button opens.
     */
    @Test
    public void generateListPageMakesTheFaceInTheStyleOfATabAndOfItsFullList() throws Exception {
        // As in the multi-face test, the page's wait must follow the test clock so that
        // waitForItsEnd can end it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        PhotoStyle style = StyleCache.getInstance().getPhotoStyles("face_swap").get(0);
        Activity screen = AppRunner.launch(SwapFaceUploadActivity.class,
                startedFromList(host -> SwapFaceUploadActivity.start(host, style)));
        File face = newPhoto("me.jpg", Color.ORANGE);
        screen.findViewById(R.id.btn_add_face).performClick();
        pickPhoto(screen, face);
        screen.findViewById(R.id.btn_continue).performClick();
        FragmentActivity page = openGenerateList(screen);
        waitForServerTasks(1);
        waitForItsEnd(page);

        // The tab list wraps a RecyclerView. Clicking child 1 picks a tab other than the first
        // laid-out one, which should make one more task.
        RecyclerView tabs = page.findViewById(R.id.tab_list).findViewById(R.id.recycler_view);
        tabs.getChildAt(1).performClick();
        waitForServerTasks(2);
        waitForItsEnd(page);

        page.findViewById(R.id.btn_library).performClick();
        View list = waitForFragment(page, GenerateListDialogFragment.class).requireView();
        RecyclerView all = list.findViewById(R.id.tab_list).findViewById(R.id.recycler_view);
        // Child 2 of the full list's RecyclerView is clicked, which should make the third task.
        all.getChildAt(2).performClick();
        // All three tasks, from the upload, the tab and the full list, must share the style's
        // business and be made from the same face.
        for (TaskDetail task : waitForServerTasks(3)) {
            assertEquals(style.getBusinessType(), task.getBusinessType());
            assertArrayEquals(Files.readAllBytes(face.toPath()), inputOf(task));
        }
        // The three tasks together must take all 30 credits.
        assertEquals(0, waitForCredits(0));
    }

    /**
     * The task of several faces names each face by the id its upload left in the app's cache (PhotoBean.getImageId),
     * while the faces are uploaded side by side: no id may get lost.
     */
    @Test
    public void facesUploadedTogetherEachKeepTheirIdForTheTask() throws Exception {
        // Ten rounds of three uploads make lost ids likely to show if they can happen at all. Each
        // file gets its own name and colour (red from 0 to 180, green from 0 to 160), so no two
        // uploads share content.
        for (int round = 0; round < 10; round++) {
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                paths.add(newPhoto("face" + round + "-" + i + ".jpg", new Color(round * 20, i * 80, 90))
                        .getAbsolutePath());
            }
            // blockingFirst waits for the batch's first emission, the list of urls. The loop below
            // expects that list to be in the same order as the paths.
            List<String> urls = FileUploadRepository.getInstance().uploadBatch(paths, GenerateMode.FACE)
                    .blockingFirst();
            for (int i = 0; i < paths.size(); i++) {
                // A PhotoBean built anew from the path must read, from the app's cache, the same
                // url the batch returned at that index.
                assertEquals("round " + round + ", face " + i, urls.get(i),
                        new PhotoBean(paths.get(i), i).getImageId());
            }
        }
    }

    @Test
    public void photoToVideoUploadSubmitsThePhotoThenAUserWithoutCreditsGoesToTheCreditsScreen() throws Exception {
        PhotoStyle style = StyleCache.getInstance().getPhotoStyles("photo_to_video").get(0);
        // The style costs all 30 credits, so one video leaves 0. The second half of the test needs
        // exactly that.
        assertEquals(30, style.getCreditNum());
        Activity screen = AppRunner.launch(PhotoToVideoUploadActivity.class,
                startedFromList(host -> PhotoToVideoUploadActivity.start(host, style)));
        File photo = newPhoto("me.jpg", Color.GREEN);
        // The photo slot and the continue button both sit inside the view_upload include, so they
        // are found through it.
        screen.findViewById(R.id.view_upload).findViewById(R.id.iv_single).performClick();
        pickPhoto(screen, photo);
        screen.findViewById(R.id.view_upload).findViewById(R.id.btn_continue).performClick();

        // as for a style chosen, the task is made without its photo (hidden request keys) and not stored
        TaskDetail task = waitForServerTasks(1).get(0);
        assertEquals(style.getBusinessType(), task.getBusinessType());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), uploadedCopyOf(photo));
        assertEquals(0, waitForCredits(0));

        // the video took all credits: the next one opens the credits screen and makes no task
        shadowOf(screen).clearNextStartedActivities();
        screen.findViewById(R.id.view_upload).findViewById(R.id.btn_continue).performClick();
        Intent next = AppRunner.runUntilNextActivity(screen, 2000);
        assertNotNull(next);
        assertEquals(BillingCreditsActivity.class.getName(), next.getComponent().getClassName());
        // Still exactly one task: the click without credits made none.
        assertEquals(1, serverTasks().size());
    }

    // region helpers

    /** The generate-list page the upload page opened. */
    private static FragmentActivity openGenerateList(Activity upload) {
        // Waits up to 2 s for the upload screen to start its next activity; null means it never
        // did.
        Intent next = AppRunner.runUntilNextActivity(upload, 2000);
        assertNotNull("the upload page opened nothing", next);
        assertEquals(PhotoGenerateListActivity.class.getName(), next.getComponent().getClassName());
        return AppRunner.launch(PhotoGenerateListActivity.class, next);
    }

    /** Lets the page's wait for its result run out, on the test's clock. */
    private void waitForItsEnd(FragmentActivity page) {
        // Each pass runs the looper for 100 ms and then jumps the test clock 200 s, until the
        // loading view hides or 5 s of real time pass. One more looper run then lets the failure
        // dialog be shown before the asserts.
        long end = System.currentTimeMillis() + 5000;
        while (page.findViewById(R.id.ly_loading_main).getVisibility() == View.VISIBLE
                && System.currentTimeMillis() < end) {
            AppRunner.run(100);
            clock.advanceTimeBy(200, TimeUnit.SECONDS);
        }
        AppRunner.run(100);
        assertEquals("the page still waits", View.GONE, page.findViewById(R.id.ly_loading_main).getVisibility());
        assertNotNull("the failure was not told", waitForFragment(page, CommonDialogFragment.class));
    }

    /** The intent a screen is started with from the style list. */
    private static Intent startedFromList(Consumer<Activity> start) {
        // A fresh style list serves as host. The consumer calls the screen's static start on it,
        // and the intent that call started is returned; the host stays open.
        Activity host = AppRunner.launch(PhotoStyleListActivity.class, new Intent());
        start.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    /** The fragment of the type the screen shows, once it shows one (or after a few seconds). */
    private static <T extends Fragment> T waitForFragment(FragmentActivity screen, Class<T> type) {
        // The do-while runs the looper at least once even when the deadline has passed. It returns
        // the first matching fragment and only searches the activity's own manager, not child
        // managers.
        long end = System.currentTimeMillis() + 5000;
        do {
            AppRunner.run(50);
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment)) {
                    return type.cast(fragment);
                }
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The first style of the business in the app's catalogue that matches. */
    private static PhotoStyle styleWhere(String businessType, Predicate<PhotoStyle> matches) {
        for (PhotoStyle style : StyleCache.getInstance().getPhotoStyles(businessType)) {
            if (matches.test(style)) {
                return style;
            }
        }
        throw new AssertionError("the catalogue has no such " + businessType + " style");
    }

    /** A JPEG photo in the app's cache folder. */
    private static File newPhoto(String name, Color color) throws IOException {
        // A 96 by 96 image whose left half has the colour and right half a darker shade, so the
        // JPEG is not one flat colour.
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, x < 48 ? color.getRGB() : color.darker().getRGB());
            }
        }
        // Names are not unique across tests. Writing "me.jpg" again replaces the earlier file in
        // the cache folder.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /**
     * Runs the photo picker that the screen started for a result on the given photo, and hands the picker's answer
     * back to the screen. When the picker asks the face page to check the photo, the face page's answer (the photo,
     * checked) is handed to the picker: the face page is a job of its own.
     */
    private static void pickPhoto(Activity screen, File photo) {
        // Takes the screen's latest start-for-result, which must be the photo picker.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the screen started no picker", request);
        assertEquals(PhotoPickerActivity.class.getName(), request.intent.getComponent().getClassName());
        // A copy of the screen's intent with the photo's path added, so the picker works on this
        // file without any browsing.
        Intent intent = new Intent(request.intent).putExtra(PhotoActionContract.EXTRA_INPUT_PATH,
                photo.getAbsolutePath());
        ActivityController<PhotoPickerActivity> controller = Robolectric.buildActivity(PhotoPickerActivity.class,
                intent);
        // Set before setup, so the picker already knows its caller while it is being created.
        shadowOf(controller.get()).setCallingActivity(screen.getComponentName());
        // Empties the screen's started list, so the next pickPhoto or runUntilNextActivity sees
        // only what comes after this pick.
        shadowOf(screen).clearNextStartedActivities();
        PhotoPickerActivity picker = controller.setup().get();
        // A picker still open after setup has started the face page for a result. Playing that
        // page, the test answers RESULT_OK with the same photo path as the checked result.
        if (!picker.isFinishing()) {
            ShadowActivity.IntentForResult check = shadowOf(picker).getNextStartedActivityForResult();
            assertEquals(AnalysisFaceActivity.class.getName(), check.intent.getComponent().getClassName());
            assertEquals(photo.getAbsolutePath(), check.intent.getStringExtra(AnalysisFaceActivity.EXTRA_IMAGE_PATH));
            shadowOf(picker).receiveResult(check.intent, Activity.RESULT_OK, new Intent()
                    .putExtra(PhotoActionContract.EXTRA_RESULT_PATH, photo.getAbsolutePath()));
        }
        AppRunner.run(100);
        assertTrue("the picker did not hand the photo back", picker.isFinishing());
        // Delivers the picker's result code and intent to the screen as the answer to its original
        // request.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        AppRunner.run(100);
    }

    /** The tasks the backend holds for the user, newest first, as the app's task API lists them. */
    private static List<TaskDetail> serverTasks() {
        // Goes through the app's own Retrofit client and TaskApi. blockingFirst waits for the
        // response, and a null list counts as no tasks.
        List<TaskDetail> tasks = RetrofitClient.getInstance().getRetrofit().create(TaskApi.class)
                .getTaskList(new CategoryRequest(Collections.emptyList(), 20, null)).blockingFirst().getData()
                .getList();
        return tasks != null ? tasks : Collections.emptyList();
    }

    /**
     * Polls up to 5 s until at least count tasks exist, then asserts exactly count, so extra tasks
     * also fail.
     */
    private static List<TaskDetail> waitForServerTasks(int count) {
        long end = System.currentTimeMillis() + 5000;
        List<TaskDetail> tasks = serverTasks();
        while (tasks.size() < count && System.currentTimeMillis() < end) {
            AppRunner.run(100);
            tasks = serverTasks();
        }
        assertEquals("tasks made", count, tasks.size());
        return tasks;
    }

    /** The credits of the user, once the app has fetched them anew (or after a few seconds). */
    private static int waitForCredits(int expected) {
        // Polls for up to 3 s and returns the last value either way, leaving the comparison to the
        // caller.
        long end = System.currentTimeMillis() + 3000;
        while (UserManager.getInstance().getUserInfo().getCreditNum() != expected
                && System.currentTimeMillis() < end) {
            AppRunner.run(50);
        }
        return UserManager.getInstance().getUserInfo().getCreditNum();
    }

    /** The photo as the backend holds it: the upload at the url the app keeps for the photo's path. */
    private static byte[] uploadedCopyOf(File photo) throws IOException {
        // AppPrefs.findImageId looks up the url the upload stored for this path. Null means the
        // photo was never uploaded.
        String url = AppPrefs.findImageId(RuntimeEnvironment.getApplication(), photo.getAbsolutePath());
        assertNotNull("the photo was not uploaded", url);
        return download(url);
    }

    /** The photo the task was made from: the uploaded file its request names, as the backend serves it. */
    private static byte[] inputOf(TaskDetail task) throws IOException {
        // String.valueOf turns null params into "null", so a missing request fails the assertion
        // with a message rather than a NullPointerException.
        Matcher matcher = UPLOADED_FILE.matcher(String.valueOf(task.getRequestParams()));
        assertTrue("the task names no uploaded photo: " + task.getRequestParams(), matcher.find());
        return download(matcher.group());
    }

    private static byte[] download(String url) throws IOException {
        // A new OkHttpClient for each download. try-with-resources closes the response once its
        // whole body has been read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    // endregion
}
