/*
 * Exercises the collage editor module at 360x720 dp xhdpi with native graphics, so drawn bitmaps
 * hold real pixels. Tests lay solid bitmaps into a template's cells and read pixel colours, and
 * drag a text sticker and trace where it is drawn at two scales. Others download stickers, posters
 * and background groups from files put under the storage bucket folder, and pinch-zoom one cell.
 * Helpers build solid bitmaps, cell quads, zips, PNGs and motion events. run advances the looper
 * clock and real time together, so downloads working off the main thread can finish.
 */
package com.velritia.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.AppRunner;
import com.ai.photoeditor.fx.R;
import com.google.firebase.FirebaseApp;
import com.velritia.collage.model.GroupBaseInfo;
import com.velritia.collage.model.PatternInfo;
import com.velritia.collage.model.TCollageComposeInfo;
import com.velritia.collage.service.material.BackgroundGridsManager;
import com.velritia.collage.stickers.helpr.StickerDownloadManager;
import com.velritia.collage.stickers.helpr.StickerInfoManager;
import com.velritia.collage.stickers.info.StickerInfo;
import com.velritia.collage.ui.compose.CollageModuleFragment;
import com.velritia.collage.ui.custom.text.TextStickerComposeView;
import com.velritia.collage.ui.custom.text.TextStickerView;
import com.velritia.collage.ui.lib.GroupInfoDetailActivity;
import com.velritia.collage.ui.poster.PosterInfoManager;
import com.velritia.collage.ui.poster.PosterLoader;
import com.velritia.collage.ui.poster.model.TPhotoComposeInfo;
import com.velritia.collage.ui.poster.view.PosterComposeView;
import com.velritia.collage.view.imagezoom.CollageViewItemLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The collage, text-sticker, material-library and poster jobs of the editor module (com.velritia.collage), run
 * through its own fragments, views and managers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorJobsTest {

    @Before
    public void startApp() {
        // A fresh app for each test; these tests start no backend.
        AppRunner.startApp();
    }

    /**
     * A 200 x 300 ARGB bitmap of one colour, so whatever part of it a cell shows is that colour.
     */
    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** A template cell on the 306 x 306 grid. */
    private static List<Point> cell(int left, int top, int right, int bottom) {
        return Arrays.asList(new Point(left, top), new Point(right, top), new Point(right, bottom),
                new Point(left, bottom));
    }

    @Test
    public void collageTemplateLaysTheBitmapsOutIntoItsCells() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // two cells side by side, then the same fragment re-laid with three (one on top, two below)
        TCollageComposeInfo two = new TCollageComposeInfo();
        two.trackPointsArray.add(cell(0, 0, 153, 306));
        two.trackPointsArray.add(cell(153, 0, 306, 306));
        CollageModuleFragment fragment = new CollageModuleFragment();
        // The canvas is 720 x 1000, yet the asserts below expect a 720 x 720 output. The 306 grid
        // scales by 720/306, so the cell border at 153 lands at x = 360, and (180, 360) and (540,
        // 360) are the two cell centres.
        fragment.setCanvasSize(720, 1000);
        fragment.loadBitmaps(new ArrayList<>(Arrays.asList(solid(Color.RED), solid(Color.BLUE))));
        fragment.applyComposeInfo(two);
        // commitNow attaches the fragment synchronously. The idle() after it runs the posted
        // layout.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap out = fragment.getOutputImage();
        assertNotNull(out);
        assertEquals(720, out.getWidth());
        assertEquals(720, out.getHeight());
        assertEquals(Color.RED, out.getPixel(180, 360));
        assertEquals(Color.BLUE, out.getPixel(540, 360));

        TCollageComposeInfo three = new TCollageComposeInfo();
        three.trackPointsArray.add(cell(0, 0, 306, 153));
        three.trackPointsArray.add(cell(0, 153, 153, 306));
        three.trackPointsArray.add(cell(153, 153, 306, 306));
        // setBitmaps replaces the images that loadBitmaps gave, one for each of the three cells.
        fragment.setBitmaps(new ArrayList<>(Arrays.asList(solid(Color.RED), solid(Color.BLUE), solid(Color.GREEN))));
        fragment.applyComposeInfo(three);
        // The 20 edge opens gaps along the borders at x = 360 and y = 360, where the checks below
        // expect background.
        fragment.setEdge(20);
        shadowOf(Looper.getMainLooper()).idle();
        out = fragment.getOutputImage();
        assertEquals(Color.RED, out.getPixel(360, 180));
        assertEquals(Color.BLUE, out.getPixel(180, 540));
        assertEquals(Color.GREEN, out.getPixel(540, 540));
        // the gap between the cells shows the (white) background
        assertEquals(Color.WHITE, out.getPixel(360, 540));
        assertEquals(Color.WHITE, out.getPixel(180, 360));
    }

    /** Counts the pixels of the colour in the square of the given half size around (x, y). */
    private static int count(Bitmap bitmap, int color, int x, int y, int half) {
        int n = 0;
        for (int i = Math.max(0, x - half); i < Math.min(bitmap.getWidth(), x + half); i++) {
            for (int j = Math.max(0, y - half); j < Math.min(bitmap.getHeight(), y + half); j++) {
                if (bitmap.getPixel(i, j) == color) {
                    n++;
                }
            }
        }
        return n;
    }

    private static MotionEvent touch(int action, float x, float y) {
        // A single-pointer event with down time 0 and meta state 0, stamped with the current
        // uptime.
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    @Test
    public void textStickerIsAddedMovedAndRendered() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextStickerComposeView view = new TextStickerComposeView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(720, 720));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> events = new ArrayList<>();
        view.setDelegate(new TextStickerComposeView.TextStickerDelegate() {
            @Override
            public void onStickerClick(TextStickerView stickerView) {
                events.add("click");
            }

            @Override
            public void onStickerDragStart(TextStickerView stickerView) {
                events.add("drag");
            }

            @Override
            public void onTextInput(String content) {
            }

            @Override
            public void onStickerCountChanged(int count) {
            }
        });

        // addText selects the new sticker, and setTextStickerColor colours the selection.
        view.addText("Hello");
        view.setTextStickerColor(Color.RED);
        assertTrue(view.hasSelection());
        assertEquals("Hello", view.getTextInfo().labelText);
        Bitmap before = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
        // Scale 1 draws in the view's own 720 px units.
        view.drawStickers(new Canvas(before), 1f, null);
        assertTrue("the text is drawn at the view's centre", count(before, Color.RED, 360, 360, 60) > 0);

        // a finger drags the sticker 200 px right and 150 px down
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 360, 360));
        // The later moves add 200 px and 150 px, so the text is looked for around (560, 510).
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 370, 370));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 470, 445));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 570, 520));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 570, 520));
        // Only a drag is reported and no click, because the finger moved.
        assertEquals("[drag]", events.toString());

        Bitmap after = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
        view.drawStickers(new Canvas(after), 1f, null);
        // Nothing red is left within 20 px of the old centre.
        assertEquals(0, count(after, Color.RED, 360, 360, 20));
        assertTrue("the text is drawn where it was dragged", count(after, Color.RED, 560, 510, 60) > 0);
        // the exported image (twice the view's size) draws it at the same place
        Bitmap export = Bitmap.createBitmap(1440, 1440, Bitmap.Config.ARGB_8888);
        // Scale 2 doubles every coordinate: (560, 510) becomes (1120, 1020), and the search
        // half-size doubles from 60 to 120.
        view.drawStickers(new Canvas(export), 2f, null);
        assertTrue(count(export, Color.RED, 1120, 1020, 120) > 0);
    }

    /** Lets real time and the main looper's clock run together. */
    private static void run(long ms) {
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Puts an object into the storage bucket of the Firebase Storage stand-in: files/firebase-storage of the default
     * FirebaseApp's context (the process-wide app that AppRunner.startApp made).
     */
    private static void putInBucket(String path, byte[] data) throws Exception {
        // Tests write files straight into the folder that storage downloads read from.
        File filesDir = FirebaseApp.getInstance().getApplicationContext().getFilesDir();
        File file = new File(filesDir, "firebase-storage/" + path);
        // Creates nested folders such as stickers/ before writing.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
    }

    /**
     * Builds a sticker group with one StickerInfo per resId. Each icon is an address built from
     * the resId, and src is left unset.
     */
    private static GroupBaseInfo<StickerInfo> stickerGroup(int groupId, int... resIds) {
        GroupBaseInfo<StickerInfo> group = new GroupBaseInfo<>();
        group.groupId = groupId;
        group.groupType = GroupBaseInfo.TYPE_STICKER;
        group.groupName = "Party";
        for (int resId : resIds) {
            StickerInfo sticker = new StickerInfo();
            sticker.resId = resId;
            sticker.icon = "https://example.invalid/" + resId + ".png";
            group.items.add(sticker);
        }
        return group;
    }

    @Test
    public void aStickerGroupWithAFileMissingFromTheBucketIsNotDownloaded() throws Exception {
        // Only the icon file of sticker 9103 is in the bucket.
        putInBucket("stickers/9103_icon.png", "icon 9103".getBytes());
        // a group one of whose files is missing from the bucket: the download fails and can be tried again
        GroupInfoDetailActivity.groupInfo = stickerGroup(71, 9103);
        GroupInfoDetailActivity activity = Robolectric.buildActivity(GroupInfoDetailActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView label = downloadLabel(activity);
        assertEquals(activity.getString(R.string.download), label.getText().toString());
        activity.findViewById(R.id.btn_download_group).performClick();
        run(500);
        // The label still offers download after the attempt, so the group can be tried again.
        assertEquals(activity.getString(R.string.download), label.getText().toString());
        assertFalse(StickerInfoManager.getInstance().containsResId(9103));
    }

    /** The label of the group's download button (the list's header has a view of the same id). */
    private static TextView downloadLabel(AppCompatActivity activity) {
        // Scans only the direct children of the first fragment's root, which skips the same-id
        // view deeper inside the list header.
        ViewGroup root = (ViewGroup) activity.getSupportFragmentManager().getFragments().get(0).getView();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.tv_download) {
                return (TextView) root.getChildAt(i);
            }
        }
        return null;
    }

    /** A zip of the given entries (name, bytes, name, bytes, ...). */
    private static byte[] zip(Object... entries) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry((String) entries[i]));
                Object data = entries[i + 1];
                out.write(data instanceof String ? ((String) data).getBytes(StandardCharsets.UTF_8) : (byte[]) data);
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static byte[] png(int color) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect.
        solid(color).compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    @Test
    public void posterIsDownloadedComposedAndRenderedToABitmap() throws Exception {
        // The template is 1080 x 1350 with a red background, one mask frame from (100, 100) to
        // (980, 900), and blue text in the frame from (100, 1000) to (980, 1250).
        putInBucket("posters/2001.zip", zip("config.json", "{\"width\": 1080, \"height\": 1350,"
                + " \"backgroundColor\": \"#FF0000\","
                + " \"masks\": [{\"frame\": [100, 100, 980, 900]}],"
                + " \"decorates\": [{\"type\": \"text\", \"frame\": [100, 1000, 980, 1250], \"text\": \"SALE\","
                + " \"textColor\": \"#0000FF\", \"fontSize\": 150, \"alignment\": 1, \"maxLength\": 20}]}"));
        TPhotoComposeInfo listed = new TPhotoComposeInfo();
        listed.resId = 2001;
        listed.zipUrl = "posters/2001.zip";
        List<List<TPhotoComposeInfo>> loaded = new ArrayList<>();
        // Downloads and parses each listed zip and calls onComplete with the batch; the test
        // expects exactly one call.
        PosterLoader.getInstance().preloadPosters(Arrays.asList(listed), new PosterLoader.BatchCallback() {
            @Override
            public void onComplete(List<TPhotoComposeInfo> composeInfos) {
                loaded.add(composeInfos);
            }

            @Override
            public void onProgress(TPhotoComposeInfo info, float progress) {
            }

            @Override
            public void onPartialFailure(List<TPhotoComposeInfo> composeInfoList) {
            }
        });
        run(500);
        assertEquals(1, loaded.size());
        TPhotoComposeInfo poster = PosterInfoManager.getInstance().findPosterById(2001);
        assertNotNull("the downloaded poster is kept by the manager", poster);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PosterComposeView view = new PosterComposeView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(720, 900));
        // 720 x 900 is two thirds of the template's 1080 x 1350.
        view.setDesignSize(720, 900);
        view.setComposeInfo(poster);
        view.refreshLayout();
        // One photo for the template's single mask.
        view.setMaskImages(new ArrayList<>(Arrays.asList(solid(Color.GREEN))));
        shadowOf(Looper.getMainLooper()).idle();

        // The result is rendered at the template's size, not the view's.
        Bitmap out = view.getImageResult();
        assertEquals(1080, out.getWidth());
        assertEquals(1350, out.getHeight());
        assertEquals("the poster's background", Color.RED, out.getPixel(50, 50));
        // (540, 500) is the centre of the mask frame, and (540, 1125) is the centre of the text
        // frame, searched 400 px either way for glyphs.
        assertEquals("the photo in the poster's mask", Color.GREEN, out.getPixel(540, 500));
        assertTrue("the poster's text", count(out, Color.BLUE, 540, 1125, 400) > 0);

        // the editor shows the same composition, in the view's units (2/3 of the template's)
        Bitmap screen = Bitmap.createBitmap(720, 900, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        // Two thirds of the template points: (540, 500) becomes (360, 333), checked at (360, 330),
        // and (540, 1125) becomes (360, 750).
        assertEquals(Color.RED, screen.getPixel(30, 30));
        assertEquals(Color.GREEN, screen.getPixel(360, 330));
        assertTrue(count(screen, Color.BLUE, 360, 750, 250) > 0);
    }

    @Test
    public void backgroundGroupIsDownloadedIntoItsFolder() throws Exception {
        // The PNG bytes are kept so the unpacked file can be compared with them byte for byte.
        byte[] yellowPng = png(Color.YELLOW);
        putInBucket("backgrounds/301.zip", zip("bg_yellow.png", yellowPng));
        GroupBaseInfo<PatternInfo> group = new GroupBaseInfo<>();
        group.groupId = 301;
        group.groupType = GroupBaseInfo.TYPE_BACKGROUND;
        group.groupName = "Sunny";
        group.zipUrl = "backgrounds/301.zip";
        PatternInfo yellow = new PatternInfo();
        yellow.resId = 30101;
        // imageURL is the entry name inside the group's zip.
        yellow.imageURL = "bg_yellow.png";
        group.items.add(yellow);

        GroupInfoDetailActivity.groupInfo = group;
        GroupInfoDetailActivity activity = Robolectric.buildActivity(GroupInfoDetailActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_download_group).performClick();
        run(500);
        // After a successful download the button's label changes to use.
        assertEquals(activity.getString(R.string.use), downloadLabel(activity).getText().toString());
        assertNotNull(BackgroundGridsManager.getInstance().findGroupById(301));
        PatternInfo pattern = BackgroundGridsManager.getInstance().findPatternById(30101);
        assertNotNull(pattern);
        // the pattern's image is unpacked into the group's folder of the manager's cache, where the collage reads it
        File image = new File(pattern.getImageFilePath());
        // The group's folder is pattern_ followed by the group id, here pattern_301.
        assertEquals(new File(BackgroundGridsManager.getInstance().getCache().getRootDir(), "pattern_301"),
                image.getParentFile());
        assertTrue(Arrays.equals(yellowPng, Files.readAllBytes(image.toPath())));
    }

    @Test
    public void anArchiveHoldingNullFallsBackToTheBuiltInBackgroundGroups() throws Exception {
        File archive = new File(App.context().getFilesDir(), "BackgroundGridsManager/background_archive_file");
        archive.getParentFile().mkdirs();
        // The archive file holds the JSON text null, and a manager built after it must still offer
        // built-in groups 1001 and 1004.
        Files.write(archive.toPath(), "null".getBytes(StandardCharsets.UTF_8));
        BackgroundGridsManager manager = new BackgroundGridsManager();
        assertNotNull(manager.findGroupById(1001));
        assertNotNull(manager.findGroupById(1004));
    }

    @Test
    public void aStickerWhoseSourceFileIsMissingFromTheBucketReportsFailure() throws Exception {
        // Only the icon is in the bucket; the src file is not.
        putInBucket("stickers/9105_icon.png", png(Color.RED));
        StickerInfo info = new StickerInfo();
        info.resId = 9105;
        info.icon = "stickers/9105_icon.png";
        info.src = "stickers/9105_src.png";
        List<String> events = new ArrayList<>();
        StickerDownloadManager.getInstance().download(info, new StickerDownloadManager.DownloadCallback() {
            @Override
            public void onStart(StickerInfo stickerInfo) {
            }

            @Override
            public void onProgress(StickerInfo stickerInfo, float progress) {
            }

            @Override
            public void onSuccess(StickerInfo stickerInfo) {
                events.add("success");
            }

            @Override
            public void onFailure(StickerInfo stickerInfo) {
                events.add("failure");
            }
        });
        run(500);
        // Exactly one failure is reported, and no success.
        assertEquals("[failure]", events.toString());
    }

    @Test
    public void collageFragmentOpensAndClosesWithoutBitmapsOrTemplate() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // One fragment has neither bitmaps nor a template; the other has a bitmap but is never
        // given a compose info.
        CollageModuleFragment empty = new CollageModuleFragment();
        empty.setCanvasSize(720, 1000);
        CollageModuleFragment noTemplate = new CollageModuleFragment();
        noTemplate.setCanvasSize(720, 1000);
        noTemplate.loadBitmaps(new ArrayList<>(Arrays.asList(solid(Color.RED))));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, empty)
                .add(android.R.id.content, noTemplate).commitNow();
        assertNotNull(empty.getView());
        assertNotNull(noTemplate.getView());
        activity.getSupportFragmentManager().beginTransaction().remove(empty).remove(noTemplate).commitNow();
        // Removing both leaves the fragment manager empty.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aPosterWithoutBackgroundAfterOneWithABackgroundImageIsWhite() throws Exception {
        File image = new File(App.context().getFilesDir(), "poster_bg.png");
        Files.write(image.toPath(), png(Color.RED));
        TPhotoComposeInfo withImage = new TPhotoComposeInfo();
        withImage.width = 720;
        withImage.height = 900;
        withImage.backgroundImagePath = image.getAbsolutePath();
        TPhotoComposeInfo plain = new TPhotoComposeInfo();
        plain.width = 720;
        // No background image path is set, so only the size is given.
        plain.height = 900;

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PosterComposeView view = new PosterComposeView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(720, 900));
        view.setDesignSize(720, 900);
        view.setComposeInfo(withImage);
        view.refreshLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, view.getImageResult().getPixel(540, 50));
        view.setComposeInfo(plain);
        view.refreshLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // White here shows that the earlier poster's background image is not carried over to the
        // next.
        assertEquals(Color.WHITE, view.getImageResult().getPixel(540, 50));
    }

    /**
     * Builds a two-pointer event with pointer ids 0 and 1 at y = 50. The trailing arguments are
     * meta state, button state, x and y precision 1, and device, edge flags, source and flags all
     * 0.
     */
    private static MotionEvent pinch(int action, float x0, float x1) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[] xs = {x0, x1};
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 50;
        }
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0,
                0);
    }

    @Test
    public void aPinchZoomedCellIsExportedZoomedAndResetToItsFit() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CollageViewItemLayout layout = new CollageViewItemLayout(activity);
        activity.setContentView(layout, new ViewGroup.LayoutParams(100, 100));
        layout.setViewWidth(100);
        layout.setViewHeight(100);
        // left half red, right half blue
        Bitmap source = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // Paints the left half, x from 0 up to 50, red.
        new Canvas(source).drawRect(0, 0, 50, 100, red);
        layout.setImageBitmap(source);
        shadowOf(Looper.getMainLooper()).idle();

        // two fingers 20 px apart move to 40 px apart: the photo doubles around the cell's centre
        layout.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 40, 50));
        layout.onTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40,
                60));
        layout.onTouchEvent(pinch(MotionEvent.ACTION_MOVE, 30, 70));
        layout.onTouchEvent(pinch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 30,
                70));
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap export = layout.exportBitmap(100, 100);
        // Under the doubling about x = 50, export x = 10 reads source x = 50 + (10 - 50) / 2 = 30,
        // which is red; x = 90 reads 70, which is blue.
        assertEquals(Color.RED, export.getPixel(10, 50));
        assertEquals(Color.BLUE, export.getPixel(90, 50));

        layout.resetImage();
        // resetImage brings the zoom back to a scale of 1, the fitted image.
        assertEquals(1f, layout.getImageScale(), 0.001f);
    }
}
