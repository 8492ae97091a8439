/*
 * Gson target for one business entry, with each field mapped from a snake_case key and exposed
 * read-only. The enum-typed getters replace a missing value with a fixed default (category NONE,
 * entry type BUSINESS, layout DEFAULT), so callers need no null checks for them. Booleans and ints
 * left out of the JSON read as false and 0. The url path, tab list and extra config stay null when
 * absent.
 */
package com.ai.photoart.fx.beans;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.material.model.EntryType;
import com.ai.photoart.fx.material.model.LayoutType;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.material.model.TabCategory;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A business of the main config: a kind of generation with its own style list, the tabs it shows on and the url
 * path its tasks are submitted to.
 */
public class PhotoStyleBusiness extends BaseConfig {

    @SerializedName("business_type")
    private String businessType;

    @SerializedName("category_id")
    private MaterialCategory categoryId;

    @SerializedName("entry_type")
    private EntryType entryType;

    @SerializedName("url_path")
    private String urlPath;

    @SerializedName("tab_category_list")
    private List<TabCategory> tabCategoryList;

    @SerializedName("is_new")
    private boolean isNew;

    @SerializedName("is_hot")
    private boolean isHot;

    @SerializedName("show_square")
    private boolean showSquare;

    @SerializedName("show_layout_type")
    private LayoutType showLayoutType;

    /**
     * 0 when the key is absent; nothing here enforces a minimum.
     */
    @SerializedName("show_line")
    private int showLine;

    /**
     * Only a flag here; this class does no shuffling itself.
     */
    @SerializedName("shuffle_display")
    private boolean shuffleDisplay;

    @SerializedName("scale_level")
    private int scaleLevel;

    @SerializedName("extra_config")
    private JsonObject extraConfig;

    public String getBusinessType() {
        return businessType;
    }

    @NonNull
    public MaterialCategory getCategoryId() {
        return categoryId != null ? categoryId : MaterialCategory.NONE;
    }

    /**
     * How the photo picker is entered for this business.
     */
    @NonNull
    public EntryType getEntryType() {
        // A missing entry_type falls back to BUSINESS, so every business still reports an entry
        // type.
        return entryType != null ? entryType : EntryType.BUSINESS;
    }

    /**
     * The url path the tasks of this business are submitted to.
     */
    public String getUrlPath() {
        return urlPath;
    }

    /**
     * Null when the JSON has no tab list; unlike the enum getters, no fallback is applied.
     */
    public List<TabCategory> getTabCategoryList() {
        return tabCategoryList;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isHot() {
        return isHot;
    }

    public boolean isShowSquare() {
        return showSquare;
    }

    @NonNull
    public LayoutType getShowLayoutType() {
        return showLayoutType != null ? showLayoutType : LayoutType.DEFAULT;
    }

    /**
     * The number of rows the business shows on the home page.
     */
    public int getShowLine() {
        return showLine;
    }

    public boolean isShuffleDisplay() {
        return shuffleDisplay;
    }

    /**
     * The resolution level the styles are asked for when ads scale them, 0 for none.
     */
    public int getScaleLevel() {
        return scaleLevel;
    }

    /**
     * The output options of the business (aspect ratios, resolutions, durations), read by MaterialConfigMapper.
     */
    public JsonObject getExtraConfig() {
        // The stored tree is returned itself, so a change made through it is seen by every holder
        // of this business.
        return extraConfig;
    }
}
