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
import com.ai.photoart.fx.beans.PhotoStyleBusiness;
import com.ai.photoart.fx.beans.PhotoStyleGroup;
import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.material.model.EntryType;
import com.ai.photoart.fx.material.model.LayoutType;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.material.model.RecommendOpType;
import com.ai.photoart.fx.material.model.RecommendStyleType;
import com.ai.photoart.fx.material.model.TabCategory;
import com.ai.photoart.fx.ui.photo.basic.BasicStyleLoader;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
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
import java.util.Arrays;
import java.util.List;

import server.BackendServer;

/**
 * The config models as ConfigRepository reads and writes them with Gson: the global config and the style catalogue
 * served by the backend stand-in, the category ids read through MaterialCategory's adapter and the other kinds by
 * their keys, and the fallback to the cached config when a fetch fails (after the retries a server failure may take).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigModelsTest {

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

    private static GlobalConfig fetchGlobalConfig() {
        return ConfigRepository.getInstance().getGlobalConfig("en", "US", true).blockingFirst();
    }

    @Test
    public void theServedConfigAndStylesReadTheirKindsThroughTheModelsAdapters() {
        GlobalConfig config = fetchGlobalConfig();

        List<PhotoStyleBusiness> businesses = config.getMainConfig();
        assertEquals(9, businesses.size());
        PhotoStyleBusiness faceSwap = businesses.get(0);
        assertEquals(MaterialCategory.FACE_SWAP, faceSwap.getCategoryId());
        assertEquals(EntryType.BUSINESS, faceSwap.getEntryType());
        assertEquals(LayoutType.DEFAULT, faceSwap.getShowLayoutType());
        assertEquals(Arrays.asList(TabCategory.HOME, TabCategory.FACE_SWAP), faceSwap.getTabCategoryList());
        assertEquals(1, faceSwap.getScaleLevel());
        assertEquals(MaterialCategory.PHOTO_TO_VIDEO, businesses.get(4).getCategoryId());
        assertTrue(businesses.get(4).getCategoryId().isAvailable());
        // the language and country asked for are set on every item
        assertEquals("en", faceSwap.getLanguage());
        assertEquals("US", faceSwap.getCountry());

        PhotoStyleRecommend banner = config.getHomeBanner().get(0);
        assertEquals("fs-002", banner.getStyleId());
        assertEquals(MaterialCategory.FACE_SWAP, banner.getCategoryId());
        assertEquals(RecommendOpType.DEFAULT, banner.getOpType());
        assertEquals(RecommendStyleType.BANNER, banner.getStyleType());
        assertEquals(TabCategory.NONE, banner.getDynamicTabCategory());
        assertEquals("US", banner.getCountry());
        assertEquals(RecommendStyleType.NEW_STYLE_LIST, config.getNewStyleRecommend().get(0).getStyleType());
        assertTrue(config.getPopUps().isEmpty());

        // the styles of a business: a group with its children, and a single style
        List<DisplayableStyle> styles = ConfigRepository.getInstance()
                .getStyles("ai_portrait", "en", "US", false, 1, true).blockingFirst();
        assertEquals(2, styles.size());
        PhotoStyleGroup group = (PhotoStyleGroup) styles.get(0);
        assertEquals("ap-g1", group.getGroupId());
        assertEquals(MaterialCategory.AI_PORTRAIT, group.getCategoryId());
        assertEquals("Studio", group.getTitleText());
        assertEquals("en", group.getLanguage());
        assertEquals(2, group.getChildList().size());
        PhotoStyle child = group.getChildList().get(1);
        assertEquals("ap-002", child.getStyleId());
        assertEquals(MaterialCategory.AI_PORTRAIT, child.getCategoryId());
        assertEquals(20, child.getCreditNum());

        PhotoStyle single = (PhotoStyle) styles.get(1);
        assertEquals("ap-003", single.getStyleId());
        assertEquals("ai_portrait", single.getBusinessType());
        assertTrue(single.getPreviewListPic().startsWith(BackendServer.baseUrl()));
    }

    @Test
    public void categoryIdsAndTabKeysReadAndWriteAsTheCacheKeepsThem() {
        // read as ConfigRepository.loadStyles reads the cached catalogue
        String cached = "[{\"style_id\":\"a\",\"category_id\":7},"
                + "{\"style_id\":\"b\",\"category_id\":\"11\"},"
                + "{\"style_id\":\"c\",\"category_id\":999},"
                + "{\"style_id\":\"d\",\"category_id\":\"x\"},"
                + "{\"style_id\":\"e\"}]";
        List<OriginStyle> origins = new Gson().fromJson(cached, new TypeToken<ArrayList<OriginStyle>>() {
        }.getType());
        List<DisplayableStyle> styles = ConfigRepository.toDisplayableStyles(origins);
        assertEquals(MaterialCategory.ART_STYLE, ((PhotoStyle) styles.get(0)).getCategoryId());
        assertEquals(MaterialCategory.PHOTO_TO_VIDEO, ((PhotoStyle) styles.get(1)).getCategoryId());
        // an id this version does not know, or no id, is no category
        assertEquals(MaterialCategory.NONE, ((PhotoStyle) styles.get(2)).getCategoryId());
        assertEquals(MaterialCategory.NONE, ((PhotoStyle) styles.get(3)).getCategoryId());
        assertEquals(MaterialCategory.NONE, ((PhotoStyle) styles.get(4)).getCategoryId());

        // written as ConfigRepository.saveGlobalConfig writes it, read back as loadGlobalConfig reads it
        GlobalConfig served = fetchGlobalConfig();
        String json = new Gson().toJson(served);
        assertTrue(json.contains("\"category_id\":20"));
        assertTrue(json.contains("\"tab_category_list\":[\"home\",\"face_swap\"]"));
        GlobalConfig reread = new Gson().fromJson(json, GlobalConfig.class);
        assertEquals(MaterialCategory.FACE_SWAP, reread.getMainConfig().get(0).getCategoryId());
        assertEquals(served.getMainConfig().get(6).getTabCategoryList(), reread.getMainConfig().get(6).getTabCategoryList());
        assertEquals(RecommendStyleType.DISCOVER, reread.getDiscoverList().get(0).getStyleType());
    }

    @Test
    public void aFailedConfigFetchFallsBackToTheCacheAfterTheRetriesItMayTake() {
        // three server failures use up the two retries; the cached config is used (none could be cached here:
        // its file name is hidden)
        BackendServer.failNextRequests("config/global", 500, 3);
        assertNull(fetchGlobalConfig().getMainConfig());
        assertEquals(9, fetchGlobalConfig().getMainConfig().size());

        // a refused request would fail again: it falls back at once (the stand-in would answer a second one)
        BackendServer.failNextRequests("config/global", 404, 1);
        assertNull(fetchGlobalConfig().getMainConfig());
    }
}
