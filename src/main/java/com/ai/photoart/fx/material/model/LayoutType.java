/*
 * Gson reads the JSON strings "default" and "center" into these constants; any other string gives
 * null.
 */
package com.ai.photoart.fx.material.model;

import com.google.gson.annotations.SerializedName;

/**
 * How a business row lays out its styles on the home page.
 */
public enum LayoutType {
    @SerializedName("default")
    DEFAULT,
    /** a few large items, centred */
    @SerializedName("center")
    CENTER
}
