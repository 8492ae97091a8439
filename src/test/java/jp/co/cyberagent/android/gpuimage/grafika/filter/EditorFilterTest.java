/*
 * Checks how the photo editor's filter catalogue and adjust page turn user choices into GPU filter
 * settings, without a real GPU. Each filter goes through the draw helper, which initialises it,
 * sizes it and draws one frame against the GlRecorder shadow. The test then reads back the uniform
 * values and the sampler texture bytes that GlRecorder kept for that filter's program. The
 * adjust-page tests open a real editor activity, drive its sliders, tone curve tool and touch
 * events, and then read the chain the editor's filter view was given. Tone-curve tables are read
 * through channel(), which indexes a 256-entry RGBA byte table.
 */
package jp.co.cyberagent.android.gpuimage.grafika.filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.AppRunner;
import com.ai.photoart.fx.adjust.ToneCurveView;
import com.ai.photoart.fx.ui.photo.PhotoResultEditorActivity;
import com.ai.photoart.fx.ui.photo.editor.view.AdjustPageScrollView;
import com.ai.photoeditor.fx.R;
import com.velritia.collage.filter.FilterInfo;
import com.velritia.collage.stickers.helpr.AppStorage;
import com.velritia.collage.stickers.helpr.StickerInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.grafika.filter.export.IntensityFilter;

/**
 * The editor's filter page (FilterInfo -> the export filter factory FilterFactory) and adjust page (its filter chain) as the
 * GPU would receive them. Robolectric has no OpenGL, so no bitmap is rendered: each filter is initialised and drawn
 * against GlRecorder, which keeps the uniforms, sampler textures and shader sources the filter hands to GL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GlRecorder.class)
public class EditorFilterTest {

    /**
     * Tolerance for every float comparison of recorded uniforms and knob positions.
     */
    private static final float EPS = 1e-5f;

    @Before
    public void setUp() throws Exception {
        // The app must be running first, since openEditor and writeImage reach App.context() for
        // the activity service and the cache directory.
        AppRunner.startApp();
        // Reset before every test, so the uniforms and sampler bytes read later can only come from
        // filters this test drew.
        GlRecorder.reset();
        // a fresh install: the sticker and storage singletons of an earlier test (statics, on its own folders)
        // are not carried over into the next editor opened
        for (Class<?> type : new Class<?>[]{StickerInfoManager.class, AppStorage.class}) {
            // getDeclaredField throws if a class no longer has a field named instance, so setup
            // fails loudly rather than leaving an old singleton in place.
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            // Static field, so set() takes a null receiver; the next access then has to rebuild
            // the singleton.
            instance.set(null, null);
        }
    }

    /** Each kind of catalogue filter the filter page names is built with its parameters and level. */
    @Test
    public void filterPageBuildsEachCatalogueKindWithItsParametersAtTheChosenLevel() throws IOException {
        // Level 0.6 is passed through unchanged as the intensity uniform, while hsvAdjust comes
        // from the catalogue entry rather than the level.
        ToneCurveHsvFilter light = (ToneCurveHsvFilter) draw(catalogue("SIMPLE_CURVE_FILTER_LIGHT", 0.6f), 100, 100);
        assertArrayEquals(new float[]{0.6f}, uniform(light, "intensity"), EPS);
        assertArrayEquals(new float[]{1f, 0.2f, 0f}, uniform(light, "hsvAdjust"), EPS);
        // The light curve's table holds the per-channel curves with the composite curve applied
        // after them, so one lookup gives the combined output.
        byte[] lightCurve = GlRecorder.samplerPixels(light.getProgram(), "toneCurveTexture");
        assertEquals(158, channel(lightCurve, 128, 1)); // the composite takes 128 to 158; green has no curve of its own
        // red takes 198 to 202 and blue 189 to 195 before the composite, on the same 0..1 scale
        assertEquals(channel(lightCurve, 202, 1), channel(lightCurve, 198, 0));
        assertEquals(channel(lightCurve, 195, 1), channel(lightCurve, 189, 2));

        // A split-tone entry has two curve textures; each is checked at one input level on the
        // green channel.
        SplitToneCurveFilter rings = (SplitToneCurveFilter) draw(catalogue("BEAUTYCAM_FILTER_SATURNRINGS_5", 1f), 100, 100);
        assertArrayEquals(new float[]{0.27058825f, 0.05490196f, 0.078431375f, 1f}, uniform(rings, "highlightColor"), EPS);
        assertArrayEquals(new float[]{0f, 0f, 0f, 0f}, uniform(rings, "shadowColor"), EPS);
        assertEquals(68, channel(GlRecorder.samplerPixels(rings.getProgram(), "toneCurveTexture"), 102, 1));
        assertEquals(94, channel(GlRecorder.samplerPixels(rings.getProgram(), "secondCurveTexture"), 82, 1));

        ToneCurveFilter selective = (ToneCurveFilter) draw(catalogue("BEAUTYCAM_FILTER_SELECTIVECOLOR_20", 1f), 100, 100);
        byte[] selectiveCurve = GlRecorder.samplerPixels(selective.getProgram(), "toneCurveTexture");
        // The selective-colour curve lifts red's black to 15 and lowers its white to 240, and
        // lifts blue's black to 24.
        assertEquals(15, channel(selectiveCurve, 0, 0));
        assertEquals(240, channel(selectiveCurve, 255, 0));
        assertEquals(24, channel(selectiveCurve, 0, 2));

        PhotoTintFilter red = (PhotoTintFilter) draw(catalogue("BEAUTYCAM_FILTER_PHOTOFILTER_Red", 1f), 100, 100);
        assertArrayEquals(new float[]{0.7607843f, 0.101960786f, 0.101960786f, 0.2f}, uniform(red, "overlayColor"), EPS);

        // The catalogue returns a SkinSmoothFilter, read here through the IntensityFilter type.
        IntensityFilter smooth = (SkinSmoothFilter) draw(catalogue("BEAUTYCAM_FILTER_MF3", 1f),
                100, 100);
        assertArrayEquals(new float[]{3 / 9f}, uniform(smooth, "level"), EPS); // levels 1..9 of the strongest

        BlendFilter oldFilm = (BlendFilter) draw(catalogue("BEAUTYCAM_FILTER_OLDFILM", 1f), 100, 100);
        assertArrayEquals(new float[]{0f}, uniform(oldFilm, "blendMode"), EPS); // multiply
        LookupBlendFilter city = (LookupBlendFilter) draw(catalogue("BEAUTYCAM_FILTER_LIGHT_City", 1f), 100, 100);
        assertArrayEquals(new float[]{1f}, uniform(city, "blendMode"), EPS); // screen
        assertArrayEquals(new float[]{0.7f}, uniform(city, "blendIntensity"), EPS);
        LookupBlendFilter firework = (LookupBlendFilter) draw(catalogue("BEAUTYCAM_FILTER_LIGHT_Firework", 1f), 100, 100);
        assertArrayEquals(new float[]{2f}, uniform(firework, "blendMode"), EPS); // lighten

        // At a square 100x100 output the frame fills the whole area, so frameArea is the full 0..1
        // range on both axes.
        PipFrameFilter frame = (PipFrameFilter) draw(catalogue("BEAUTYCAM_FILTER_PIPCAMERA_TEST", 1f), 100, 100);
        assertArrayEquals(new float[]{59 / 612f, 30 / 612f, 335 / 612f, 1f}, uniform(frame, "openingArea"), EPS);
        assertArrayEquals(new float[]{0f, 0f, 1f, 1f}, uniform(frame, "frameArea"), EPS);
        // A 200x100 output keeps the frame square and centred: 100 wide in a 200 width spans
        // 50..150, giving 0.25..0.75 across and 0..1 down.
        PipFrameFilter fixedFrame = (PipFrameFilter) draw(catalogue("BEAUTYCAM_FILTER_PIP_LOVE_0", 1f), 200, 100);
        assertArrayEquals(new float[]{0.25f, 0f, 0.75f, 1f}, uniform(fixedFrame, "frameArea"), EPS);

        VignetteBlurFilter vignette = (VignetteBlurFilter) draw(catalogue("BEAUTYCAM_FILTER_VIGNETEE_GAUSSIANBLUR", 1f), 100, 100);
        assertArrayEquals(new float[]{1f}, uniform(vignette, "blurEdges"), EPS);
        assertArrayEquals(new float[]{1f}, uniform(vignette, "strength"), EPS);
        // Only drawn, so the check is that it builds and that every uniform it looks up is
        // declared in its shaders.
        draw(catalogue("BEAUTYCAM_FILTER_SOFTEN", 1f), 100, 100);
        // Only the type is checked; this entry is not drawn.
        assertTrue(catalogue("BEAUTYCAM_FILTER_LUT_NEW_0", 1f) instanceof LookupFilter);

        // a downloaded filter's own lookup image wins over the catalogue
        FilterInfo downloaded = new FilterInfo();
        downloaded.filterType = "BEAUTYCAM_FILTER_PHOTOFILTER_Red";
        downloaded.lutPath = writeImage("lookup.png");
        // The level 0.4 passed to getFilterProgram reaches the intensity uniform, and hasLookup is
        // 1 because lutPath was set.
        LookupFilter lookup = (LookupFilter) draw(downloaded.getFilterProgram(0.4f), 100, 100);
        assertArrayEquals(new float[]{1f}, uniform(lookup, "hasLookup"), EPS);
        assertArrayEquals(new float[]{0.4f}, uniform(lookup, "intensity"), EPS);

        // group markers, unknown names and empty items build nothing
        assertNull(catalogue("BEAUTYCAM_FILTER_MF_BEGIN", 1f));
        assertNull(catalogue("NO_SUCH_FILTER", 1f));
        assertNull(new FilterInfo().getFilterProgram(1f));
    }

    /**
     * The editor's adjust page, opened on a photo: each slider at its end sends the page's value for it to its
     * uniform in the chain the page hands the editor's filter view, and the tone curve drawn on the page becomes the
     * chain's curve table. (Saving renders the chain into a bitmap through EGL, which Robolectric lacks.)
     */
    @Test
    public void adjustPageSendsEachSliderAndTheToneCurveToTheFilterView() throws IOException {
        // The "adjust" tool argument opens the editor directly on the adjust page, which must
        // already be visible.
        PhotoResultEditorActivity editor = openEditor("adjust");
        AdjustPageScrollView page = editor.findViewById(R.id.ly_adjust_list);
        RecyclerView tools = page.findViewById(R.id.ly_tools);
        assertEquals(View.VISIBLE, page.getVisibility());

        // Parallel to atEnd: uniforms[i] is the uniform that adapter position i+1 drives, and
        // atEnd[i] is the value it must reach at full progress.
        String[] uniforms = {"brightness", "contrast", "warmth", "saturation", "fade", "highlights", "shadows", "hue",
                "vignette", "sharpness", "grain"};
        float[] atEnd = {1f, 1.3f, 1f, 2.05f, 1f, 1.75f, 1.55f, 10f, 1f, 0.71f, 0.06f};
        // Positions start at 1 because position 0 is the tone curve tool, which the next test
        // opens.
        for (int index = 1; index <= uniforms.length; index++) {
            // Scrolling and running the looper lets the RecyclerView bind the holder;
            // findViewHolderForAdapterPosition returns null for unbound positions.
            tools.scrollToPosition(index);
            AppRunner.run(50);
            tools.findViewHolderForAdapterPosition(index).itemView.performClick();
            // Progress 100 is the end of the slider, so the recorded uniform must equal the page's
            // end value for that tool.
            page.onProgressChanged(100, true);
            GPUImageFilterGroup chain = (GPUImageFilterGroup) editor.getFilterView().getFilter();
            draw(chain, 100, 100);
            // Sharpness belongs to the chain's second filter, the sharpen filter; all the other
            // sliders set uniforms on the first, the adjust filter.
            GPUImageFilter owner = chain.getFilters().get(uniforms[index - 1].equals("sharpness") ? 1 : 0);
            assertArrayEquals(uniforms[index - 1], new float[]{atEnd[index - 1]}, uniform(owner, uniforms[index - 1]),
                    EPS);
        }

        // The point (0.6, 0.8) maps input 153 (0.6 of 255) to 204 (0.8 of 255), which the red and
        // blue checks below read.
        page.onCurveChanged(new ArrayList<>(Arrays.asList(new PointF(0f, 0f), new PointF(0.6f, 0.8f),
                new PointF(1f, 1f))));
        GPUImageFilterGroup chain = (GPUImageFilterGroup) editor.getFilterView().getFilter();
        draw(chain, 100, 100);
        // The third filter in the chain is the tone curve, and its curve table is read from the
        // sampler texture.
        byte[] curve = GlRecorder.samplerPixels(chain.getFilters().get(2).getProgram(), "toneCurveTexture");
        assertEquals(204, channel(curve, 153, 0));
        assertEquals(204, channel(curve, 153, 2));
    }

    /**
     * The adjust page's tone curve, once shown and laid out, draws its knobs at the ends of the curve; a tap on an
     * empty part of it adds a point there, which the filter view's curve takes at once.
     */
    @Test
    public void toneCurveKnobsSitOnTheCurveAndATapAddsAPointTheFilterViewTakes() throws IOException {
        PhotoResultEditorActivity editor = openEditor("adjust");
        AdjustPageScrollView page = editor.findViewById(R.id.ly_adjust_list);
        RecyclerView tools = page.findViewById(R.id.ly_tools);
        tools.scrollToPosition(0);
        AppRunner.run(50);
        // Clicking position 0 selects the tone curve tool; the looper run that follows lets the
        // curve view be shown and laid out before its size is read.
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRunner.run(100);
        ToneCurveView curve = page.findViewById(R.id.tone_curve_view);
        int width = curve.getWidth();
        int height = curve.getHeight();
        int padding = 13; // 13dp at the test's density

        // ShadowCanvas records each drawCircle call, so the knob centres can be read back without
        // any pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        curve.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // Exactly two circles, one knob for each curve end, (0,0) and (1,1).
        assertEquals(2, drawn.getCirclePaintHistoryCount());
        // Point (0,0) sits at the bottom-left corner of the padded area, since the y axis grows
        // downward on screen.
        assertEquals("black knob x", padding, drawn.getDrawnCircle(0).centerX, EPS);
        assertEquals("black knob y", height - padding, drawn.getDrawnCircle(0).centerY, EPS);
        // Point (1,1) sits at the top-right corner of the padded area.
        assertEquals("white knob x", width - padding, drawn.getDrawnCircle(1).centerX, EPS);
        assertEquals("white knob y", padding, drawn.getDrawnCircle(1).centerY, EPS);

        // a tap in the middle, a quarter below the top, lifts the middle tones to 0.75
        long now = SystemClock.uptimeMillis();
        // x is width/2, giving input 0.5; y is a quarter of the inner height below the top
        // padding, giving output 1 - 0.25 = 0.75.
        curve.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, width / 2f,
                padding + (height - 2 * padding) / 4f, 0));
        GPUImageFilterGroup chain = (GPUImageFilterGroup) editor.getFilterView().getFilter();
        // Read straight after the down event with no looper run, so the curve must reach the
        // filter view synchronously.
        assertNotNull("the filter view was not given the tapped curve", chain);
        draw(chain, 100, 100);
        byte[] table = GlRecorder.samplerPixels(chain.getFilters().get(2).getProgram(), "toneCurveTexture");
        // Input 128 (about 0.5) comes out at 192, about 0.75 of 255, on both red and blue.
        assertEquals(192, channel(table, 128, 0));
        assertEquals(192, channel(table, 128, 2));
    }

    /**
     * The adjust page's chain (adjustments, sharpen, tone curves) starts neutral; its settings survive the filter
     * view destroying the chain it replaces when the page re-applies it; a reset makes it neutral again.
     */
    @Test
    public void adjustChainStartsNeutralKeepsItsSettingsWhenReappliedAndResets() {
        // Built on its own with a null argument, so the chain is tested without an editor or a
        // filter view.
        AdjustPageScrollView.ImageFilterPresenter presenter = new AdjustPageScrollView.ImageFilterPresenter(null);
        GPUImageFilterGroup chain = presenter.getGroupFilter();
        List<GPUImageFilter> filters = chain.getFilters();
        // Chain order is fixed: adjust, sharpen, tone curve. The casts below fail if the order
        // changes.
        assertEquals(3, filters.size());
        AdjustFilter adjust = (AdjustFilter) filters.get(0);
        SharpenFilter sharpen = (SharpenFilter) filters.get(1);
        ToneCurveFilter curves = (ToneCurveFilter) filters.get(2);
        draw(chain, 100, 100);

        // Parallel to neutral: contrast, saturation, highlights, shadows and intensity are neutral
        // at 1, and the others at 0.
        String[] names = {"brightness", "contrast", "warmth", "saturation", "fade", "highlights", "shadows", "hue",
                "vignette", "grain", "intensity"};
        float[] neutral = {0f, 1f, 0f, 1f, 0f, 1f, 1f, 0f, 0f, 0f, 1f};
        for (int i = 0; i < names.length; i++) {
            assertArrayEquals(names[i], new float[]{neutral[i]}, uniform(adjust, names[i]), EPS);
        }
        assertArrayEquals(new float[]{0f}, uniform(sharpen, "sharpness"), EPS);
        // A neutral curve is the identity on every channel, so each input level comes out as
        // itself.
        assertIdentity(GlRecorder.samplerPixels(curves.getProgram(), "toneCurveTexture"), 0, 1, 2);

        // Settings are changed on the filter objects directly, not through the presenter.
        adjust.setBrightness(0.5f);
        curves.setToneCurves(new PointF[]{new PointF(0f, 0f), new PointF(0.6f, 0.8f), new PointF(1f, 1f)}, null, null, null);
        // Destroying the chain simulates the filter view releasing the chain it replaces; draw
        // calls ifNeedInit, which initialises it again.
        chain.destroy();
        draw(presenter.getGroupFilter(), 100, 100);
        // Read through the same adjust and curves objects, so the re-applied chain must still hold
        // them and send their settings again after re-initialisation.
        assertArrayEquals(new float[]{0.5f}, uniform(adjust, "brightness"), EPS);
        assertEquals(204, channel(GlRecorder.samplerPixels(curves.getProgram(), "toneCurveTexture"), 153, 1));

        presenter.resetFilter();
        // After the reset the filters are read by position from the chain now returned, not
        // through the earlier references.
        GPUImageFilterGroup resetChain = presenter.getGroupFilter();
        draw(resetChain, 100, 100);
        assertArrayEquals(new float[]{0f}, uniform(resetChain.getFilters().get(0), "brightness"), EPS);
        assertArrayEquals(new float[]{0f}, uniform(resetChain.getFilters().get(1), "sharpness"), EPS);
        assertIdentity(GlRecorder.samplerPixels(resetChain.getFilters().get(2).getProgram(), "toneCurveTexture"), 0, 1, 2);
    }

    /** The tone-curve tables follow the points the curve page gives, channel curve first, then the RGB curve. */
    @Test
    public void toneCurveTablesFollowTheCurvePagePoints() {
        // The arguments of setToneCurves are the RGB curve, then the red, green and blue curves.
        ToneCurveFilter curves = (ToneCurveFilter) new AdjustPageScrollView.ImageFilterPresenter(null).getGroupFilter().getFilters().get(2);
        PointF[] straight = {new PointF(0f, 0f), new PointF(1f, 1f)};

        // a lifted middle brightens the middle tones, keeps black and white, and never turns back
        PointF[] lift = {new PointF(0f, 0f), new PointF(0.6f, 0.8f), new PointF(1f, 1f)};
        curves.setToneCurves(lift, straight, straight, straight);
        byte[] lifted = drawCurves(curves);
        assertEquals(0, channel(lifted, 0, 0));
        assertEquals(255, channel(lifted, 255, 2));
        assertEquals(204, channel(lifted, 153, 1));
        // The red output never falls as the input rises, across all 256 levels.
        for (int i = 1; i < 256; i++) {
            assertTrue("rises at " + i, channel(lifted, i, 0) >= channel(lifted, i - 1, 0));
        }

        // a red curve changes red only; the RGB curve then applies to the red result
        curves.setToneCurves(lift, new PointF[]{new PointF(0f, 0f), new PointF(1f, 0.5f)}, null, straight);
        byte[] redHalved = drawCurves(curves);
        assertEquals(channel(lifted, 128, 0), channel(redHalved, 255, 0));
        assertEquals(channel(lifted, 200, 1), channel(redHalved, 200, 1));
        assertEquals(channel(lifted, 200, 2), channel(redHalved, 200, 2));

        // points in any order give the same curve; a curve swinging past black between its points is kept in range
        PointF[] swinging = {new PointF(0f, 0f), new PointF(0.2f, 1f), new PointF(0.4f, 0f), new PointF(1f, 1f)};
        PointF[] shuffled = {swinging[3], swinging[1], swinging[0], swinging[2]};
        curves.setToneCurves(straight, swinging, straight, straight);
        byte[] ordered = drawCurves(curves);
        curves.setToneCurves(straight, shuffled, straight, straight);
        assertArrayEquals(ordered, drawCurves(curves));
        // Input 51 (0.2 of 255) gives 255 and input 102 (0.4 of 255) gives 0, matching the red
        // points exactly.
        assertEquals(255, channel(ordered, 51, 0));
        assertEquals(0, channel(ordered, 102, 0));
        // Green and blue get straight curves under a straight RGB curve, so they stay the
        // identity.
        assertIdentity(ordered, 1, 2);
    }

    /** Opens the editor on a photo with the given tool page, on a device that offers OpenGL ES 2. */
    private static PhotoResultEditorActivity openEditor(String tool) throws IOException {
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // reqGlEsVersion puts the major version in the high 16 bits, so 0x20000 means OpenGL ES
        // 2.0.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) App.context().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gles2);
        // A plain launcher activity calls start(); Robolectric records the intent rather than
        // launching it, and getNextStartedActivity hands it to AppRunner.launch.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoResultEditorActivity.start(launcher, writeImage("photo.png"), tool);
        PhotoResultEditorActivity editor = AppRunner.launch(PhotoResultEditorActivity.class,
                shadowOf(launcher).getNextStartedActivity());
        // Lets the editor load the photo and build its pages before the test looks them up.
        AppRunner.run(200);
        return editor;
    }

    /**
     * Builds a catalogue filter from its type name alone; it returns null when the catalogue has
     * nothing for the name, which the test checks directly.
     */
    private static GPUImageFilter catalogue(String filterType, float level) {
        FilterInfo info = new FilterInfo();
        info.filterType = filterType;
        return info.getFilterProgram(level);
    }

    /**
     * Initialises the filter, sizes it and draws one frame through GlRecorder; checks that each uniform the filter
     * looks up is declared by its shaders.
     */
    private static GPUImageFilter draw(GPUImageFilter filter, int width, int height) {
        assertNotNull(filter);
        filter.ifNeedInit();
        filter.onOutputSizeChanged(width, height);
        // The texture id is 1, the positions are a full-screen quad in strip order, and the
        // texture coordinates flip v, so the image's top row maps to the top of the screen.
        filter.onDraw(1, floats(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f), floats(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f));
        // A group is checked member by member, since each member has its own program and shaders.
        List<GPUImageFilter> parts = filter instanceof GPUImageFilterGroup
                ? ((GPUImageFilterGroup) filter).getFilters() : java.util.Collections.singletonList(filter);
        for (GPUImageFilter part : parts) {
            String source = GlRecorder.programSource(part.getProgram());
            for (String name : GlRecorder.uniformsLookedUp(part.getProgram())) {
                assertTrue(part.getClass().getSimpleName() + " declares " + name,
                        Pattern.compile("uniform\\s+(\\w+\\s+)*" + name + "\\s*;").matcher(source).find());
            }
        }
        return filter;
    }

    /**
     * Draws first, so the curve table that comes back is the one uploaded for the points set most
     * recently.
     */
    private static byte[] drawCurves(ToneCurveFilter curves) {
        draw(curves, 100, 100);
        return GlRecorder.samplerPixels(curves.getProgram(), "toneCurveTexture");
    }

    private static float[] uniform(GPUImageFilter filter, String name) {
        // Fails with the uniform's name when the filter never set it, instead of comparing against
        // null.
        float[] value = GlRecorder.uniform(filter.getProgram(), name);
        assertNotNull(name + " set", value);
        return value;
    }

    /** The output, 0..255, of the curve table for the input level of the channel (0 red, 1 green, 2 blue). */
    private static int channel(byte[] table, int input, int channel) {
        assertNotNull(table);
        // Four bytes per input level, in RGBA order; & 0xff turns Java's signed byte into 0..255,
        // so a stored -1 reads as 255.
        return table[input * 4 + channel] & 0xff;
    }

    /**
     * Passes only if each listed channel maps every level from 0 to 255 to itself.
     */
    private static void assertIdentity(byte[] table, int... channels) {
        for (int c : channels) {
            for (int i = 0; i < 256; i++) {
                assertEquals("channel " + c + " at " + i, i, channel(table, i, c));
            }
        }
    }

    private static FloatBuffer floats(float... values) {
        // GL reads vertex data from direct, native-order buffers; position(0) rewinds after put,
        // so drawing starts at the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    private static String writeImage(String name) throws IOException {
        // A plain grey 64x64 image serves both as the editor's photo and as a downloaded filter's
        // lookup image.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        File file = new File(App.context().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The absolute path is what the editor and FilterInfo.lutPath receive.
        return file.getAbsolutePath();
    }
}
