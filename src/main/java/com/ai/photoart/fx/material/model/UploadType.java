/*
 * Gson reads these constants from their snake_case JSON names; an unlisted name deserialises to
 * null rather than failing, since no fallback constant exists.
 */
package com.ai.photoart.fx.material.model;

import com.google.gson.annotations.SerializedName;

/**
 * The kind of photo a photo-to-video style asks for.
 */
public enum UploadType {
    /** two single photos put side by side */
    @SerializedName("collage")
    COLLAGE,
    /** two photos of any kind put side by side */
    @SerializedName("any_collage")
    ANY_COLLAGE,
    @SerializedName("group")
    GROUP,
    @SerializedName("couple")
    COUPLE,
    @SerializedName("single")
    SINGLE,
    /** one photo of any kind */
    @SerializedName("any_single")
    ANY_SINGLE
}
