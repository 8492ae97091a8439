/*
 * Each tab carries three strings: a key matching its Gson name, a display label, and a tag derived
 * from the key. Gson reads the key form from JSON, while code can use getKey to compare raw config
 * strings without Gson.
 */
package com.ai.photoart.fx.material.model;

import com.google.gson.annotations.SerializedName;

/**
 * A tab of the home page. Businesses and recommends name the tabs they show on by the key.
 */
public enum TabCategory {
    @SerializedName("none")
    NONE("none", "None", "tab_none"),
    @SerializedName("home")
    HOME("home", "Home", "tab_home"),
    @SerializedName("templates")
    TEMPLATES("templates", "Templates", "tab_templates"),
    @SerializedName("image")
    IMAGE("image", "Image", "tab_image"),
    @SerializedName("video")
    VIDEO("video", "Video", "tab_video"),
    @SerializedName("face_swap")
    FACE_SWAP("face_swap", "Face Swap", "tab_face_swap"),
    @SerializedName("history")
    HISTORY("history", "History", "tab_history");

    /**
     * Same text as the SerializedName value, so a raw string from the config compares equal to it.
     */
    private final String key;

    private final String tabName;

    /**
     * Always "tab_" followed by the key; for example FACE_SWAP gives "tab_face_swap".
     */
    private final String tag;

    TabCategory(String key, String tabName, String tag) {
        this.key = key;
        this.tabName = tabName;
        this.tag = tag;
    }

    public String getKey() {
        return key;
    }

    public String getTabName() {
        return tabName;
    }

    /**
     * The utm tag of paywalls opened from this tab.
     */
    public String getTag() {
        return tag;
    }
}
