package com.ai.photoart.fx.ui.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.AppRunner;
import com.ai.photoart.fx.network.RetrofitClient;
import com.ai.photoart.fx.ui.dialog.CommonDialogFragment;
import com.ai.photoart.fx.ui.dialog.RewardAdViewModel;
import com.ai.photoart.fx.ui.photo.basic.BasicStyleLoader;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.ui.photo.editor.fragment.PhotoResultEditorGenerateFragment;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoeditor.fx.R;
import com.velritia.collage.stickers.helpr.StickerInfoManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import api.TaskApi;
import api.model.CategoryRequest;
import api.model.TaskDetail;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.BackendServer;

/**
 * The photo editor opened on a photo, as a user works it: the tool bar, the generation tools on the backend
 * stand-in, and a tool handed to it by the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoResultEditorJobsTest {

    private final TestScheduler clock = new TestScheduler();
    private File photo;

    @Before
    public void startAppWithFreshBackend() throws Exception {
        AppRunner.startBackend();
        AppRunner.startApp();
        // a fresh install: the sticker manager of an earlier test (a static) is not carried over
        Field stickers = StickerInfoManager.class.getDeclaredField("instance");
        stickers.setAccessible(true);
        stickers.set(null, null);
        UserManager.getInstance().refreshUserInfo();
        BasicStyleLoader.getInstance().refreshStyles();
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && (UserManager.getInstance().getUserInfo() == null
                || UserManager.getInstance().getUserInfo().getCreditNum() != 30
                || StyleCache.getInstance().findBusiness("remove_bg") == null)) {
            AppRunner.run(50);
        }
        assertEquals(30, UserManager.getInstance().getUserInfo().getCreditNum());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void eachToolOfTheToolBarShowsAnIconAndALabel() throws Exception {
        Activity editor = openEditor(null);
        RecyclerView tools = editor.findViewById(R.id.ly_bottom_tools);
        assertTrue(tools.getAdapter().getItemCount() >= 13);
        for (int i = 0; i < tools.getAdapter().getItemCount(); i++) {
            View item = toolItem(tools, i);
            assertNotNull("tool " + i, ((ImageView) item.findViewById(R.id.iv_icon)).getDrawable());
            assertFalse("tool " + i, ((TextView) item.findViewById(R.id.tv_title)).getText().toString().isEmpty());
        }
    }

    /**
     * Remove background is a business task of the uploaded photo on the backend. Its result is not shown: the
     * task is followed through TaskRepository, whose database name is hidden, so the page ends on its error.
     */
    @Test
    public void removeBackgroundSendsThePhotoToTheBackendAsItsTask() throws Exception {
        FragmentActivity editor = openEditor(null);
        runTool(editor, R.string.editor_tool_remove_bg, 1);

        TaskDetail task = serverTasks().get(0);
        assertEquals("remove_bg", task.getBusinessType());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), inputOf(task));
    }

    @Test
    public void aSecondRunOfAToolMakesOneMoreTask() throws Exception {
        FragmentActivity editor = openEditor(null);
        runTool(editor, R.string.editor_tool_upscale, 1);
        leaveGeneratingPage(editor);
        runTool(editor, R.string.editor_tool_upscale, 2);
        for (int i = 0; i < 30; i++) {
            AppRunner.run(100);
            clock.advanceTimeBy(2, TimeUnit.SECONDS);
        }
        assertEquals(2, serverTasks().size());
        assertEquals(10, UserManager.getInstance().getUserInfo().getCreditNum());
    }

    /** A recommend of a business that is no editor tool opens the editor on its photo and runs nothing. */
    @Test
    public void aTypeThatNamesNoToolRunsNothing() throws Exception {
        FragmentActivity editor = openEditor("face_swap");
        AppRunner.run(500);
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment.toString(), fragment.isVisible());
        }
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ly_bottom_tools).getVisibility());
    }

    // region helpers

    private FragmentActivity openEditor(String businessType) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity host = AppRunner.launch(PhotoStyleListActivity.class, new Intent());
        PhotoResultEditorActivity.start(host, photo.getAbsolutePath(), businessType);
        return (FragmentActivity) AppRunner.launch(PhotoResultEditorActivity.class,
                shadowOf(host).getNextStartedActivity());
    }

    private static View toolItem(RecyclerView tools, int position) {
        tools.scrollToPosition(position);
        AppRunner.run(20);
        tools.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        tools.layout(0, 0, 720, 200);
        RecyclerView.ViewHolder holder = tools.findViewHolderForAdapterPosition(position);
        assertNotNull("tool " + position, holder);
        return holder.itemView;
    }

    /** Clicks the tool button of the tool bar that shows the label. */
    private static void clickTool(Activity editor, int label) {
        RecyclerView tools = editor.findViewById(R.id.ly_bottom_tools);
        String text = editor.getString(label);
        for (int i = 0; i < tools.getAdapter().getItemCount(); i++) {
            View item = toolItem(tools, i);
            if (text.contentEquals(((TextView) item.findViewById(R.id.tv_title)).getText())) {
                item.performClick();
                AppRunner.run(100);
                return;
            }
        }
        throw new AssertionError("no tool " + text);
    }

    /**
     * Clicks the tool and works its generating page until the backend holds the given number of tasks. A user
     * without VIP is asked to watch a video first; no ad loads here (the app's start stops before the ads are set
     * up), so each try waits out its load time (the app's timers run on the test's clock) until the page lets the
     * user pass.
     */
    private void runTool(FragmentActivity editor, int label, int tasks) {
        clickTool(editor, label);
        RewardAdViewModel ads = new ViewModelProvider(editor).get(RewardAdViewModel.class);
        long end = System.currentTimeMillis() + 20000;
        while (serverTasks().size() < tasks && System.currentTimeMillis() < end) {
            AppRunner.run(100);
            clock.advanceTimeBy(2, TimeUnit.SECONDS);
            View watch = generatingPage(editor).requireView().findViewById(R.id.btn_reward);
            if (watch.isShown() && Integer.valueOf(RewardAdViewModel.STATE_NO_AD).equals(ads.getState().getValue())) {
                watch.performClick();
            }
        }
        assertEquals("tasks made", tasks, serverTasks().size());
    }

    private static Fragment generatingPage(FragmentActivity editor) {
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PhotoResultEditorGenerateFragment && fragment.isVisible()) {
                return fragment;
            }
        }
        throw new AssertionError("no generating page");
    }

    /** Leaves the generating page by its back button, confirming the dialog it asks. */
    private static void leaveGeneratingPage(FragmentActivity editor) {
        Fragment page = generatingPage(editor);
        page.requireView().findViewById(R.id.btn_back).performClick();
        AppRunner.run(200);
        for (Fragment dialog : page.getChildFragmentManager().getFragments()) {
            if (dialog instanceof CommonDialogFragment) {
                dialog.requireView().findViewById(R.id.btn_ok).performClick();
            }
        }
        AppRunner.run(200);
        assertFalse(page.isVisible());
    }

    /** The photo the task was made from: the uploaded file its request names, as the backend serves it. */
    private static byte[] inputOf(TaskDetail task) throws IOException {
        Matcher matcher = Pattern.compile("https?://[^\"\\\\]*/files/uploads/[^\"\\\\]*")
                .matcher(String.valueOf(task.getRequestParams()));
        assertTrue("the task names no uploaded photo: " + task.getRequestParams(), matcher.find());
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(matcher.group()).build())
                .execute()) {
            return response.body().bytes();
        }
    }

    private static List<TaskDetail> serverTasks() {
        List<TaskDetail> tasks = RetrofitClient.getInstance().getRetrofit().create(TaskApi.class)
                .getTaskList(new CategoryRequest(Collections.emptyList(), 20, null)).blockingFirst().getData()
                .getList();
        return tasks != null ? tasks : Collections.emptyList();
    }

    // endregion
}
