/*
 * Gson maps each snake_case string from the JSON to its constant through SerializedName; a string
 * not listed here deserialises to null, since there is no fallback constant.
 */
package com.ai.photoart.fx.material.model;

import com.google.gson.annotations.SerializedName;

/**
 * How a recommend is shown in the home lists.
 */
public enum RecommendStyleType {
    @SerializedName("banner")
    BANNER,
    @SerializedName("banner_small")
    BANNER_SMALL,
    @SerializedName("style_single")
    STYLE_SINGLE,
    @SerializedName("new_style_list")
    NEW_STYLE_LIST,
    @SerializedName("style_a")
    STYLE_A,
    @SerializedName("style_b")
    STYLE_B,
    @SerializedName("style_row")
    STYLE_ROW,
    @SerializedName("discover")
    DISCOVER
}
