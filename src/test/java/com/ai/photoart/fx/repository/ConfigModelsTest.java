/*
 * Checks how config JSON round-trips through Gson into the app's models. A cached style list is
 * parsed into OriginStyle objects and converted with ConfigRepository.toDisplayableStyles, and a
 * GlobalConfig fetched from the local BackendServer is serialised and parsed back. setUp starts a
 * new server and the app before each test, and the server is stopped once after all of them. The
 * second test uses failNextRequests so that one fetch falls back while the next one is answered.
 */
package com.ai.photoart.fx.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ai.photoart.fx.AppRunner;
import com.ai.photoart.fx.beans.DisplayableStyle;
import com.ai.photoart.fx.beans.GlobalConfig;
import com.ai.photoart.fx.beans.OriginStyle;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.material.model.RecommendStyleType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * The config models as ConfigRepository reads and writes them with Gson: the global config and the style catalogue
 * served by the backend stand-in, the category ids read through MaterialCategory's adapter and the other kinds by
 * their keys, and the fallback to the cached config when a fetch fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigModelsTest {

    /**
     * Runs once after every test has finished; setUp starts the server again before each test.
     */
    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Before
    public void setUp() throws IOException {
        // a fresh stand-in for each test, on the port the app's Retrofit client holds
        AppRunner.startBackend();
        AppRunner.startApp();
    }

    /**
     * Blocks the test thread until the repository's Observable emits its first config, so the
     * assertions see a finished fetch; an error in the stream is rethrown by blockingFirst.
     */
    private static GlobalConfig fetchGlobalConfig() {
        return ConfigRepository.getInstance().getGlobalConfig("en", "US", true).blockingFirst();
    }

    @Test
    public void categoryIdsAndTabKeysReadAndWriteAsTheCacheKeepsThem() {
        // read as ConfigRepository.loadStyles reads the cached catalogue
        String cached = "[{\"style_id\":\"a\",\"category_id\":7},"
                + "{\"style_id\":\"b\",\"category_id\":\"11\"},"
                + "{\"style_id\":\"c\",\"category_id\":999},"
                + "{\"style_id\":\"d\",\"category_id\":\"x\"},"
                + "{\"style_id\":\"e\"}]";
        // The anonymous TypeToken subclass keeps the generic ArrayList<OriginStyle> type, which
        // Gson needs in order to build OriginStyle elements rather than maps.
        List<OriginStyle> origins = new Gson().fromJson(cached, new TypeToken<ArrayList<OriginStyle>>() {
        }.getType());
        List<DisplayableStyle> styles = ConfigRepository.toDisplayableStyles(origins);
        // Style a has the number 7 and style b the string "11"; both forms must read, 7 as
        // ART_STYLE and "11" as PHOTO_TO_VIDEO.
        assertEquals(MaterialCategory.ART_STYLE, ((PhotoStyle) styles.get(0)).getCategoryId());
        assertEquals(MaterialCategory.PHOTO_TO_VIDEO, ((PhotoStyle) styles.get(1)).getCategoryId());
        // an id this version does not know, or no id, is no category
        assertEquals(MaterialCategory.NONE, ((PhotoStyle) styles.get(2)).getCategoryId());
        // "x" is not a number and style e has no category_id at all; both must read as NONE
        // instead of failing the whole parse.
        assertEquals(MaterialCategory.NONE, ((PhotoStyle) styles.get(3)).getCategoryId());
        assertEquals(MaterialCategory.NONE, ((PhotoStyle) styles.get(4)).getCategoryId());

        // written as ConfigRepository.saveGlobalConfig writes it, read back as loadGlobalConfig reads it
        GlobalConfig served = fetchGlobalConfig();
        String json = new Gson().toJson(served);
        // The serialised text must keep the category as its number (20) and the tabs as plain key
        // strings, because this text is what gets cached and read back.
        assertTrue(json.contains("\"category_id\":20"));
        assertTrue(json.contains("\"tab_category_list\":[\"home\",\"face_swap\"]"));
        GlobalConfig reread = new Gson().fromJson(json, GlobalConfig.class);
        assertEquals(MaterialCategory.FACE_SWAP, reread.getMainConfig().get(0).getCategoryId());
        // Index 6 of the served main config is the business whose tab list is compared; equal
        // lists show that the keys survive the round trip.
        assertEquals(served.getMainConfig().get(6).getTabCategoryList(), reread.getMainConfig().get(6).getTabCategoryList());
        assertEquals(RecommendStyleType.DISCOVER, reread.getDiscoverList().get(0).getStyleType());
    }

    @Test
    public void aFailedConfigFetchFallsBackToTheCache() {
        // the cached config is used (none could be cached here: its file name is hidden); a refused request is not
        // repeated (the stand-in would answer a second one)
        BackendServer.failNextRequests("config/global", 404, 1);
        // After the single 404 the first fetch falls back to a config whose main list is null. The
        // second fetch is answered normally and returns a non-empty list, which shows the failed
        // request was sent only once.
        assertNull(fetchGlobalConfig().getMainConfig());
        assertFalse(fetchGlobalConfig().getMainConfig().isEmpty());
    }
}
