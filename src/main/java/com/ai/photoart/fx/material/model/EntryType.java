package com.ai.photoart.fx.material.model;

import com.google.gson.annotations.SerializedName;

/**
 * Where the photo picker was entered from, and so what it returns to.
 */
public enum EntryType {
    /** a business: the picked photo starts its task */
    @SerializedName("business")
    BUSINESS,
    /** the photo editor */
    @SerializedName("editor")
    EDITOR,
    /** a photo for chat-to-generate */
    @SerializedName("chat_to_generate")
    CHAT_TO_GENERATE,
    /** a face for a face slot */
    @SerializedName("select_face")
    SELECT_FACE
}
