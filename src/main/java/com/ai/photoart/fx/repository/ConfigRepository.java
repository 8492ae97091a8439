package com.ai.photoart.fx.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.UserPrefs;
import com.ai.photoart.fx.beans.BaseConfig;
import com.ai.photoart.fx.beans.DisplayableStyle;
import com.ai.photoart.fx.beans.GlobalConfig;
import com.ai.photoart.fx.beans.OriginStyle;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.beans.PhotoStyleGroup;
import com.ai.photoart.fx.network.ApiTransformers;
import com.ai.photoart.fx.network.RetrofitClient;
import com.ai.photoart.fx.common.utils.FileUtils;
import com.ai.photoart.fx.utils.JsonFileStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import service.ConfigApi;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit2.Retrofit;

public class ConfigRepository {

    public static final int VERSION_OFFSET = 14;

    private static final int POOL_SIZE = 10;

    private static final String CONFIG_DIR = StringDecoder.decode("","");
    private static final String GLOBAL_CONFIG_NAME = StringDecoder.decode("","");

    @NonNull
    private final ConfigApi api;
    @NonNull
    private final Executor ioExecutor;
    @NonNull
    private final Executor workExecutor;

    private static class InstanceHolder {
        private static final ConfigRepository instance = new ConfigRepository(
                RetrofitClient.getInstance().getRetrofit());
    }

    public static ConfigRepository getInstance() {
        return ConfigRepository.InstanceHolder.instance;
    }

    private ConfigRepository(@NonNull Retrofit retrofit) {
        api = retrofit.create(ConfigApi.class);
        ioExecutor = Executors.newFixedThreadPool(POOL_SIZE);
        workExecutor = Executors.newFixedThreadPool(Math.max(2, POOL_SIZE / 2));
    }

    private <T extends BaseConfig> void applyLocaleInfo(@Nullable List<T> list, String language, String country) {
        if (null == list) {
            return;
        }

        for (T t : list) {
            t.setLanguage(language);
            t.setCountry(country);
        }
    }

    private static String readConfigJson(String fileName) {
        File file;
        if (FileUtils.exists(file = JsonFileStore.getFile(CONFIG_DIR, fileName + StringDecoder.decode("","")))) {
            return JsonFileStore.readFile(file);
        } else {
            return JsonFileStore.readAsset(App.context(), StringDecoder.decode("","")
                    + fileName + StringDecoder.decode("",""));
        }
    }

    @NonNull
    public static GlobalConfig loadGlobalConfig() {
        try {
            String cache = readConfigJson(GLOBAL_CONFIG_NAME);
            Gson gson = new Gson();
            GlobalConfig config = gson.fromJson(cache, GlobalConfig.class);
            if (config != null) {
                return config;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new GlobalConfig();
    }

    @NonNull
    public static List<DisplayableStyle> loadStyles(String businessType) {
        try {
            String cache = readConfigJson(businessType);
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<OriginStyle>>(){}.getType();
            List<OriginStyle> originStyleList = gson.fromJson(cache, type);
            if (originStyleList != null) {
                return toDisplayableStyles(originStyleList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    public Observable<GlobalConfig> getGlobalConfig(String lang, String country, boolean immediate) {
        int offset = UserPrefs.isAllowed() ? UserPrefs.getOffset(App.context()) : 0;
        String versionCode = String.valueOf(VERSION_OFFSET + offset);
        return api.fetchGlobalConfig(StringDecoder.decode("",""), versionCode ,lang, country)
                .compose(ApiTransformers.valueWithRetry(true))
                .map(config -> prepareGlobalConfig(lang, country, immediate, config))
                // 网络请求错误时读取缓存，内部已处理好异常
                .onErrorReturn(ConfigRepository::fallbackGlobalConfig)
                .subscribeOn(immediate ? Schedulers.io() : Schedulers.from(ioExecutor));
    }

    private GlobalConfig prepareGlobalConfig(String language, String country, boolean immediate, GlobalConfig config) throws Exception {

        applyLocaleInfo(config.getMainConfig(), language, country);
        applyLocaleInfo(config.getHomeBanner(), language, country);
        applyLocaleInfo(config.getPopUps(), language, country);
        applyLocaleInfo(config.getLocalPush(), language, country);
        applyLocaleInfo(config.getDeepLinkUps(), language, country);
        applyLocaleInfo(config.getPortraitBanner(), language, country);
        applyLocaleInfo(config.getDynamicRecommend(), language, country);
        applyLocaleInfo(config.getNewStyleRecommend(), language, country);
        applyLocaleInfo(config.getHomeNavbar(), language, country);
        applyLocaleInfo(config.getDiscoverNavbar(), language, country);
        applyLocaleInfo(config.getDiscoverList(), language, country);

        (immediate ? Schedulers.io() : Schedulers.from(workExecutor)).scheduleDirect(() -> persistGlobalConfig(config));

        return config;
    }

    private static GlobalConfig fallbackGlobalConfig(Throwable throwable) throws Exception {
        return loadGlobalConfig();
    }

    public Observable<List<DisplayableStyle>> getStyles(String businessType, String lang, String country, boolean isDiyLab, int scaleLevel, boolean immediate) {
        return api.fetchStyles(businessType, lang, country,
                        String.valueOf(isDiyLab ? 1 : 0),
                        String.valueOf(scaleLevel))
                .compose(ApiTransformers.valueWithRetry(false))
                // null 安全处理
                .map(styleList -> processStyles(lang, country, immediate, businessType, styleList))
                // 网络请求错误时读取缓存，内部已处理好异常
                .onErrorReturn(throwable -> fallbackStyles(businessType, throwable))
                .subscribeOn(immediate ? Schedulers.io() : Schedulers.from(ioExecutor));
    }

    private List<DisplayableStyle> processStyles(String language, String country, boolean immediate, String businessType, List styleList) throws Exception {
        if (null != styleList) {
            applyLocaleInfo(styleList, language, country);
            (immediate ? Schedulers.io() : Schedulers.from(workExecutor)).scheduleDirect(() -> persistStyles(businessType, styleList));

            return toDisplayableStyles(styleList);
        } else {
            return loadStyles(businessType);
        }
    }

    private static List<DisplayableStyle> fallbackStyles(String businessType, Throwable throwable) throws Exception {
        return loadStyles(businessType);
    }

    private static void persistGlobalConfig(GlobalConfig obj) {
        saveGlobalConfig(obj);
    }

    private static void persistStyles(String fileName, List obj) {
        saveStyles(fileName, obj);
    }

    public static ArrayList<DisplayableStyle> toDisplayableStyles(@NonNull List<OriginStyle> originStyles) {
        ArrayList<DisplayableStyle> result = new ArrayList<>();
        for (OriginStyle style : originStyles) {
            if (style.getChildList() != null) {
                result.add(new PhotoStyleGroup(style.getIsNew(), style.getIsHot(),style.getIsPro(), style.getGender(), style.getSkinToneList(),
                        style.getLanguage(), style.getCountry(), style.getGroupId(), style.getBusinessType(), style.getCategoryId(), style.getBodyCategory(),
                        style.getCreditNum(), style.getGroupName(), style.getOriginPic(), style.getPreviewPic(),
                        style.getPreviewListPic(), style.getPreviewVideo(),
                        style.getPreviewVideoCover(), style.getPreviewAnimeZip(), style.getPreviewVideoWebp(),
                        style.getWidth(), style.getHeight(), style.getChildList()));
            } else {
                result.add(new PhotoStyle(style.getIsNew(), style.getIsHot(), style.getIsPro(), style.getGender(), style.getSkinToneList(),
                        style.getLanguage(), style.getCountry(), style.getStyleId(), style.getComboId(), style.getGroupId(),
                        style.getBusinessType(), style.getCategoryId(), style.getBodyCategory(), style.getCreditNum(), style.getStyleName(), style.getOriginPic(), style.getPreviewPic(),
                        style.getPreviewListPic(), style.getPreviewVideo(),
                         style.getPreviewVideoCover(),
                        style.getPreviewAnimeZip(), style.getPreviewVideoWebp(), style.getPrompt(),
                        style.getPrompt2(),
                        style.getWidth(), style.getHeight(), style.getSortNumber(), style.getMultiFaceList(),
                        style.getExtraConfig()));
            }
        }
        return result;
    }

    private static void writeJsonFile(String jsonName, String configJsonStr) {
        File jsonFile = JsonFileStore.getFile(CONFIG_DIR, jsonName + StringDecoder.decode("",""));
        JsonFileStore.writeFile(jsonFile, configJsonStr);
    }

    public static void saveGlobalConfig(@NonNull GlobalConfig globalConfig) {

        Gson gson = new Gson();
        String json = gson.toJson(globalConfig);
        writeJsonFile(GLOBAL_CONFIG_NAME, json);
    }

    public static void saveStyles(String businessType, @NonNull List<OriginStyle> stylesConfig) {

        Gson gson = new Gson();
        String json = gson.toJson(stylesConfig);
        writeJsonFile(businessType, json);
    }

}
