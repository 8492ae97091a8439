/*
 * Each constant carries the same string as its Gson name, so getValue gives the JSON form without
 * going through Gson; the two must be kept in step when a constant is added.
 */
package com.ai.photoart.fx.material.model;

import com.google.gson.annotations.SerializedName;

/**
 * How a recommend reached the user; logged with its clicks.
 */
public enum RecommendOpType {
    @SerializedName("default")
    DEFAULT("default"),
    @SerializedName("push")
    PUSH("push"),
    @SerializedName("pop_up")
    POP_UP("pop_up"),
    @SerializedName("deep_link")
    DEEP_LINK("deep_link");

    private final String value;

    RecommendOpType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
