/*
 * Gson root of the global config: one list of businesses plus ten recommend lists, each read from
 * its own snake_case key. Only getters exist, so Gson fills the fields by reflection. A key absent
 * from the JSON leaves its list null, not empty, so callers must treat every getter's result as
 * possibly null.
 */
package com.ai.photoart.fx.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The global config: the businesses and the recommend lists of the home pages.
 */
public class GlobalConfig {

    /**
     * The only list typed PhotoStyleBusiness; every other key maps to PhotoStyleRecommend items.
     */
    @SerializedName("main_config")
    private List<PhotoStyleBusiness> mainConfig;

    @SerializedName("home_banner")
    private List<PhotoStyleRecommend> homeBanner;

    @SerializedName("pop_ups")
    private List<PhotoStyleRecommend> popUps;

    @SerializedName("local_push")
    private List<PhotoStyleRecommend> localPush;

    @SerializedName("deep_link_ups")
    private List<PhotoStyleRecommend> deepLinkUps;

    @SerializedName("portrait_banner")
    private List<PhotoStyleRecommend> portraitBanner;

    @SerializedName("dynamic_recommend")
    private List<PhotoStyleRecommend> dynamicRecommend;

    @SerializedName("new_style_recommend")
    private List<PhotoStyleRecommend> newStyleRecommend;

    @SerializedName("home_navbar")
    private List<PhotoStyleRecommend> homeNavbar;

    @SerializedName("discover_navbar")
    private List<PhotoStyleRecommend> discoverNavbar;

    @SerializedName("discover_list")
    private List<PhotoStyleRecommend> discoverList;

    /**
     * With this constructor present, Gson creates the object through it, so the fields start null
     * before the JSON values are written in.
     */
    public GlobalConfig() {
    }

    public List<PhotoStyleBusiness> getMainConfig() {
        return mainConfig;
    }

    public List<PhotoStyleRecommend> getHomeBanner() {
        return homeBanner;
    }

    public List<PhotoStyleRecommend> getPopUps() {
        return popUps;
    }

    public List<PhotoStyleRecommend> getLocalPush() {
        return localPush;
    }

    public List<PhotoStyleRecommend> getDeepLinkUps() {
        return deepLinkUps;
    }

    public List<PhotoStyleRecommend> getPortraitBanner() {
        return portraitBanner;
    }

    public List<PhotoStyleRecommend> getDynamicRecommend() {
        return dynamicRecommend;
    }

    public List<PhotoStyleRecommend> getNewStyleRecommend() {
        return newStyleRecommend;
    }

    public List<PhotoStyleRecommend> getHomeNavbar() {
        return homeNavbar;
    }

    public List<PhotoStyleRecommend> getDiscoverNavbar() {
        return discoverNavbar;
    }

    public List<PhotoStyleRecommend> getDiscoverList() {
        return discoverList;
    }
}
