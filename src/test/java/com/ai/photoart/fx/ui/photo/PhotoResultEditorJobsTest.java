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
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.velritia.collage.stickers.helpr.AppStorage;
import com.velritia.collage.stickers.helpr.StickerInfoManager;
import com.velritia.collage.stickers.view.StickerCategoryItemFragment;
import com.velritia.collage.stickers.view.StickerPageScrollView;
import com.velritia.collage.ui.compose.CollageModuleFragment;
import com.velritia.collage.ui.lib.GroupInfoDetailActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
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
        // a fresh install: the sticker and storage singletons of an earlier test (statics, on its own folders)
        // are not carried over
        for (Class<?> type : new Class<?>[]{StickerInfoManager.class, AppStorage.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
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

    /**
     * The crop, brush, background, poster and text pages open from their tool buttons, one at a time, and
     * list their items.
     */
    @Test
    public void eachMaterialPageOpensFromItsToolButton() throws Exception {
        FragmentActivity editor = openEditor(null);
        int[][] pages = {{R.string.editor_tool_crop, R.id.crop_scroll_view}, {R.string.editor_tool_brush,
                R.id.brush_scroll_view}, {R.string.editor_tool_pattern,
                R.id.pattern_scroll_view}, {R.string.editor_tool_poster, R.id.poster_scroll_view},
                {R.string.editor_tool_text, R.id.text_scroll_view}};
        for (int[] page : pages) {
            clickTool(editor, page[0]);
            assertEquals(editor.getString(page[0]), View.VISIBLE, editor.findViewById(page[1]).getVisibility());
            assertEquals(View.GONE, editor.findViewById(R.id.ly_bottom_tools).getVisibility());
            AppRunner.run(300);
            assertTrue(editor.getString(page[0]) + " lists nothing", showsItems(editor.findViewById(page[1])));
            editor.onBackPressed();
            assertEquals(View.GONE, editor.findViewById(page[1]).getVisibility());
        }
        clickTool(editor, R.string.editor_tool_brush);
        assertEquals(1, ((ViewGroup) editor.findViewById(R.id.doodle_container)).getChildCount());
    }

    /** The collage tool lays the photo out in the compose container, on the background page. */
    @Test
    public void collageHostsThePhotoInTheComposeContainer() throws Exception {
        FragmentActivity editor = openEditor(null);
        clickTool(editor, R.string.editor_tool_collage);
        AppRunner.run(300);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.compose_container).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.pattern_scroll_view).getVisibility());
        CollageModuleFragment collage = (CollageModuleFragment) editor.getSupportFragmentManager()
                .findFragmentById(R.id.compose_container);
        assertNotNull(collage);
        Bitmap out = collage.getOutputImage();
        int middle = out.getPixel(out.getWidth() / 2, out.getHeight() / 2);
        assertTrue(Color.red(middle) > 240 && Color.green(middle) < 16 && Color.blue(middle) > 240);
    }

    /** A sticker of the catalogue is downloaded from the storage bucket and placed on the photo. */
    @Test
    public void stickerIsDownloadedAndPlacedOnThePhoto() throws Exception {
        putStickersInBucket();
        FragmentActivity editor = openEditor(null);
        clickTool(editor, R.string.editor_tool_sticker);
        RecyclerView grid = stickerGrid(editor, 901);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        awaitNewStep(editor);
        assertTrue(StickerInfoManager.getInstance().containsResId(9001));

        // deleted again, the only downloaded sticker stays gone when the app starts anew
        AppRunner.run(200);
        StickerInfoManager.getInstance().deleteNetworkSticker(StickerInfoManager.getInstance().findStickerById(9001));
        Field instance = StickerInfoManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        assertFalse(StickerInfoManager.getInstance().containsResId(9001));
    }

    /**
     * The sticker page's "more" opens its group in the library; the group downloaded there comes back to the
     * editor, which opens the sticker page on it and places its first sticker.
     */
    @Test
    public void moreOpensTheGroupInTheLibraryAndTheEditorAppliesIt() throws Exception {
        putStickersInBucket();
        FragmentActivity editor = openEditor(null);
        clickTool(editor, R.string.editor_tool_sticker);
        stickerGrid(editor, 901);
        editor.findViewById(R.id.sticker_page_scroll_view).findViewById(R.id.btn_extend).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(GroupInfoDetailActivity.class.getName(), request.intent.getComponent().getClassName());
        FragmentActivity library = (FragmentActivity) AppRunner.launch(GroupInfoDetailActivity.class,
                request.intent);
        View download = library.findViewById(R.id.btn_download_group);
        download.performClick();
        long end = System.currentTimeMillis() + 10000;
        while (!library.isFinishing() && System.currentTimeMillis() < end) {
            AppRunner.run(200);
            download.performClick();
        }
        assertTrue("the library gave no result: " + AppRunner.describe(library), library.isFinishing());
        shadowOf(editor).receiveResult(request.intent, shadowOf(library).getResultCode(),
                shadowOf(library).getResultIntent());
        awaitNewStep(editor);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.sticker_page_scroll_view).getVisibility());
        assertTrue(StickerInfoManager.getInstance().containsResId(9002));

        // the background page's "more" opens its selected group, as a background group
        clickTool(editor, R.string.editor_tool_pattern);
        AppRunner.run(300);
        editor.findViewById(R.id.pattern_scroll_view).findViewById(R.id.btn_extend).performClick();
        request = shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull("the background page's more opened nothing", request);
        assertEquals(GroupInfoDetailActivity.class.getName(), request.intent.getComponent().getClassName());
        assertTrue(GroupInfoDetailActivity.groupInfo.isBackground());
    }

    /**
     * Done on the collage, poster and text pages puts their work on the photo as one new edit step each; a text
     * put on once is not drawn again by a later done.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void doneOnTheCollagePosterAndTextPagesPutsTheirWorkOnThePhotoOnce() throws Exception {
        FragmentActivity editor = openEditor(null);
        clickTool(editor, R.string.editor_tool_collage);
        AppRunner.run(300);
        editor.findViewById(R.id.pattern_scroll_view).findViewById(R.id.btn_done).performClick();
        assertEquals("the collage's step", 2, history(editor).size());

        clickTool(editor, R.string.editor_tool_poster);
        AppRunner.run(300);
        View posters = editor.findViewById(R.id.poster_scroll_view);
        ((RecyclerView) posters.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        AppRunner.run(100);
        posters.findViewById(R.id.btn_done).performClick();
        List<String> steps = history(editor);
        assertEquals("the poster's step", 3, steps.size());
        Bitmap poster = BitmapFactory.decodeFile(steps.get(2));
        assertEquals(1350, poster.getHeight());
        int inMask = poster.getPixel(540, 570);
        assertTrue("the photo in the poster's mask", Color.red(inMask) > 200 && Color.green(inMask) < 60
                && Color.blue(inMask) > 200);

        View text = editor.findViewById(R.id.text_scroll_view);
        clickTool(editor, R.string.editor_tool_text);
        text.findViewById(R.id.btn_text_keyboard).performClick();
        text.findViewById(R.id.btn_done).performClick();
        assertEquals("the text's step", 4, history(editor).size());
        clickTool(editor, R.string.editor_tool_text);
        text.findViewById(R.id.btn_done).performClick();
        assertEquals("the text drawn again", 4, history(editor).size());
    }

    /**
     * On a 360x720dp screen the brush, background, poster, text and sticker pages, opened from their
     * tool buttons, show their list's first item, their tabs and their buttons below the photo and inside the
     * window, each with a height, no button over another.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void eachToolPageShowsItsItemsTabsAndButtonsBelowThePhoto() throws Exception {
        FragmentActivity editor = openEditor(null);
        int[][] pages = {{R.string.editor_tool_brush, R.id.brush_scroll_view}, {R.string.editor_tool_pattern,
                R.id.pattern_scroll_view}, {R.string.editor_tool_poster, R.id.poster_scroll_view},
                {R.string.editor_tool_text, R.id.text_scroll_view}, {R.string.editor_tool_sticker,
                R.id.sticker_page_scroll_view}};
        int bottom = editor.getWindow().getDecorView().getHeight();
        for (int[] page : pages) {
            clickTool(editor, page[0]);
            AppRunner.run(500);
            String name = editor.getString(page[0]);
            int top = screenRect(editor.findViewById(R.id.scale_image_view)).bottom;
            List<View> parts = new ArrayList<>();
            collectParts(editor.findViewById(page[1]), parts);
            assertTrue(name + " shows no item", parts.stream().anyMatch(v -> v.getParent() instanceof RecyclerView));
            for (View part : parts) {
                Rect rect = screenRect(part);
                String what = name + ": " + part + " at " + rect;
                assertTrue(what, rect.height() > 0 && rect.top >= top && rect.bottom <= bottom);
                for (View other : parts) {
                    assertTrue(what, other == part || !(part instanceof ImageView && other instanceof ImageView
                            && Rect.intersects(rect, screenRect(other))));
                }
            }
            editor.onBackPressed();
        }
        // the mosaic brush (after the selected blur brush) and the bundled poster show their pictures
        int[][] pictured = {{R.string.editor_tool_brush, R.id.brush_scroll_view, 1},
                {R.string.editor_tool_poster, R.id.poster_scroll_view, 0}};
        for (int[] page : pictured) {
            clickTool(editor, page[0]);
            AppRunner.run(300);
            RecyclerView list = editor.findViewById(page[1]).findViewById(R.id.recycler_view);
            ImageView picture = list.getChildAt(page[2]).findViewById(R.id.iv_img);
            assertTrue(editor.getString(page[0]) + " shows no picture", picture.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) picture.getDrawable()).getBitmap() != null);
            editor.onBackPressed();
        }
        clickTool(editor, R.string.editor_tool_sticker);
        ViewGroup stickerPages = editor.findViewById(R.id.sticker_page_scroll_view).findViewById(R.id.view_pager);
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end && (stickerPages.getChildCount() == 0
                || ((ImageView) ((ViewGroup) stickerPages.getChildAt(0)).getChildAt(0)).getDrawable() == null)) {
            AppRunner.run(50);
        }
        assertNotNull("the built-in stickers show no picture",
                ((ImageView) ((ViewGroup) stickerPages.getChildAt(0)).getChildAt(0)).getDrawable());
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

    /** Whether one of the view's lists shows an item. */
    private static boolean showsItems(View view) {
        if (view instanceof RecyclerView) {
            return ((RecyclerView) view).getChildCount() > 0;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsItems(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The page's shown buttons and tabs, and the first item of each of its shown lists. */
    private static void collectParts(View view, List<View> parts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof RecyclerView) {
            if (((RecyclerView) view).getChildCount() > 0) {
                parts.add(((RecyclerView) view).getChildAt(0));
            }
        } else if (view instanceof TabLayout || view.getId() != View.NO_ID
                && view.getResources().getResourceEntryName(view.getId()).startsWith("btn_")) {
            parts.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectParts(((ViewGroup) view).getChildAt(i), parts);
            }
        }
    }

    private static Rect screenRect(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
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

    /** The stickers of the catalogue's group 901 in the app's storage bucket (where the stand-in keeps it). */
    private static void putStickersInBucket() throws IOException {
        File bucket = new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(),
                "firebase-storage/stickers");
        bucket.mkdirs();
        Bitmap sticker = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(Color.BLUE);
        for (String name : new String[]{"9001_icon.png", "9001_src.png", "9002_icon.png", "9002_src.png"}) {
            try (OutputStream out = new FileOutputStream(new File(bucket, name))) {
                sticker.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Selects the tab of the sticker group on the sticker page and gives its grid, laid out. */
    private static RecyclerView stickerGrid(FragmentActivity editor, int groupId) {
        TabLayout tabs = editor.findViewById(R.id.sticker_page_scroll_view).findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (((StickerPageScrollView) editor.findViewById(R.id.sticker_page_scroll_view)).getSelectedCategory()
                    != null && i == 0) {
                tabs.getTabAt(tabs.getTabCount() - 1).select();
            }
        }
        AppRunner.run(300);
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StickerCategoryItemFragment && fragment.getView() != null
                    && ((RecyclerView) fragment.getView()).getAdapter().getItemCount() == 2) {
                RecyclerView grid = (RecyclerView) fragment.getView();
                grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
                grid.layout(0, 0, 720, 400);
                return grid;
            }
        }
        throw new AssertionError("no sticker group " + groupId);
    }

    /** The files of the editor's edit steps, the opened photo first. */
    @SuppressWarnings("unchecked")
    private static List<String> history(FragmentActivity editor) throws ReflectiveOperationException {
        Field history = PhotoResultEditorActivity.class.getDeclaredField("history");
        history.setAccessible(true);
        return (List<String>) history.get(editor);
    }

    /** Waits until the editor holds a new edit step (its undo button is enabled). */
    private static void awaitNewStep(FragmentActivity editor) {
        View undo = editor.findViewById(R.id.btn_previous);
        long end = System.currentTimeMillis() + 10000;
        while (!undo.isEnabled() && System.currentTimeMillis() < end) {
            AppRunner.run(100);
        }
        assertTrue("no new edit step", undo.isEnabled());
    }

    private static List<TaskDetail> serverTasks() {
        List<TaskDetail> tasks = RetrofitClient.getInstance().getRetrofit().create(TaskApi.class)
                .getTaskList(new CategoryRequest(Collections.emptyList(), 20, null)).blockingFirst().getData()
                .getList();
        return tasks != null ? tasks : Collections.emptyList();
    }

    // endregion
}
