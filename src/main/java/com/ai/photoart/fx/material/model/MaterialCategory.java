/*
 * Maps each category to a fixed integer id, used in JSON and in stored records, plus a flag for
 * whether its tasks produce video. IdAdapter makes Gson read and write that id instead of the
 * constant name, and both it and fromId fall back to NONE for null, unknown or non-numeric input,
 * so parsing never fails on an unlisted id. CategoryType filters on the video flag, while
 * isDisabled and getSortPriority derive further rules from the constant itself.
 */
package com.ai.photoart.fx.material.model;

import androidx.annotation.NonNull;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The material category of a business, style, recommend or task. The config and the task records carry it as its
 * integer id; an id this version does not know reads as {@link #NONE}.
 */
@JsonAdapter(MaterialCategory.IdAdapter.class)
public enum MaterialCategory {
    /**
     * Id 0 is the fallback for anything unrecognised, so the other ids must stay unique and
     * non-zero, or fromId would return the wrong match.
     */
    NONE(0),

    // face swap styles; grouped ones are AI portraits
    AI_PORTRAIT(1),
    AVATAR(2),
    PHOTOSHOOT(3),
    PORTRAIT(4),
    FREEFORM(5),
    MULTI_PHOTO(6),

    // styles previewed before the photo is picked
    ART_STYLE(7),
    CARTOON(8),

    EDIT(9),
    RESTORE(10),
    PHOTO_TO_VIDEO(11, true),
    VIDEO_EFFECT(12, true),
    BABY_PREDICTION(13),
    AI_COUPLE(14),
    KISS_EVERYWHERE(15, true),

    // businesses whose styles are mixed from other businesses, or only for VIP
    MIXED(16),
    VIP(17),

    // recommends that open a tool, a tab or the picker
    VIDEO_TOOL(18, true),
    AI_TOOL(19),
    FACE_SWAP(20),
    CUSTOM_SWAP(21),
    PHOTO_TOOL(22),
    PHOTO_EDITOR(23),
    IMAGE(24),
    VIDEO(25, true),

    // chat started from a result page
    CHAT(26),
    STYLE(27),

    // styles whose photo is painted over (magic fill) or analysed (photo analysis)
    MAGIC_FILL(28),
    LENS_IQ(29);

    private final int id;

    /**
     * Set only through the two-argument constructor; the one-argument form passes false.
     */
    private final boolean video;

    MaterialCategory(int id) {
        this(id, false);
    }

    MaterialCategory(int id, boolean video) {
        this.id = id;
        this.video = video;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public static MaterialCategory fromId(int id) {
        // A linear scan in declaration order, so with a duplicated id the earlier constant wins.
        // For example fromId(12) gives VIDEO_EFFECT and fromId(99) gives NONE.
        for (MaterialCategory category : values()) {
            if (category.id == id) {
                return category;
            }
        }
        return NONE;
    }

    /**
     * Whether tasks of this category give a video (they take minutes and show a video mark in the history).
     */
    public boolean isAvailable() {
        return video;
    }

    /**
     * Whether a business of this category has no style list to load: the tools and chats open their own pages.
     */
    public boolean isDisabled() {
        switch (this) {
            case VIDEO_TOOL:
            case AI_TOOL:
            case PHOTO_TOOL:
            case PHOTO_EDITOR:
            case CHAT:
            case STYLE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Order in which the businesses load their styles, higher first; 0 is the default. Mixed businesses pick from
     * the others and so come last.
     */
    public int getSortPriority() {
        return this == MIXED ? 1 : 0;
    }

    static class IdAdapter extends TypeAdapter<MaterialCategory> {

        @Override
        public void write(JsonWriter out, MaterialCategory value) throws IOException {
            // A null constant is written as JSON null, and read turns that null back into NONE, so
            // a null does not survive a round trip.
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value.id);
            }
        }

        @Override
        public MaterialCategory read(JsonReader in) throws IOException {
            // The null token must be consumed, or the reader would stay on it and the next read
            // would fail.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return NONE;
            }
            try {
                // nextString accepts a number or a string token, so 12, "12" and " 12 " all decode
                // to VIDEO_EFFECT; "abc" or 1.5 fails parseInt and becomes NONE.
                return fromId(Integer.parseInt(in.nextString().trim()));
            } catch (NumberFormatException e) {
                return NONE;
            }
        }
    }
}
