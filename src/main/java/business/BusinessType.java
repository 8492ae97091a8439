/*
 * Each constant pairs its server value with a material category, and getValue, getBusinessType and
 * getKey all return that same value. Several constants share a category, so the category alone
 * does not identify a business: EDIT and EDIT_PLUS both file under EDIT. fromType maps a stored or
 * received value back to its constant.
 */
package business;

import androidx.annotation.Nullable;

import com.ai.photoart.fx.material.model.MaterialCategory;

import billing.BillingType;

/**
 * The kinds of generation business, each with the value the server and the stored tasks use and
 * the material category its tasks are filed under.
 */
public enum BusinessType implements BillingType {
    /**
     * DEFAULT is an ordinary constant; fromType does not fall back to it for an unknown value.
     */
    DEFAULT("default", MaterialCategory.CHAT),
    EFFECT_PRIMARY("effect_primary", MaterialCategory.PHOTO_EDITOR),
    EFFECT_SECONDARY("effect_secondary", MaterialCategory.PHOTO_EDITOR),
    EFFECT_TERTIARY("effect_tertiary", MaterialCategory.PHOTO_EDITOR),
    SINGLE_PHOTO("single_photo", MaterialCategory.PORTRAIT),
    SINGLE_PHOTO_ALT("single_photo_alt", MaterialCategory.PORTRAIT),
    EDIT("edit", MaterialCategory.EDIT),
    EDIT_PLUS("edit_plus", MaterialCategory.EDIT),
    RESTORE("restore", MaterialCategory.RESTORE),
    STYLE_TEMPLATE("style_template", MaterialCategory.STYLE),

    // chat to generate
    TEXT_TO_VIDEO("text_to_video", MaterialCategory.VIDEO),
    IMAGE_TO_VIDEO("image_to_video", MaterialCategory.VIDEO),
    TEXT_TO_IMAGE("text_to_image", MaterialCategory.IMAGE),
    IMAGE_TO_IMAGE("image_to_image", MaterialCategory.IMAGE),
    OTHER("other", MaterialCategory.CHAT),

    // the prompt styles offered in the chat (video, image) and on the result pages
    PRIMARY("primary", MaterialCategory.VIDEO),
    SECONDARY("secondary", MaterialCategory.IMAGE),
    PHOTO_STYLE("photo_style", MaterialCategory.CHAT),
    DEFAULT_STYLE("default_style", MaterialCategory.CHAT),

    // swaps
    FACE_SWAP("face_swap", MaterialCategory.FACE_SWAP),
    PHOTO_SWAP("photo_swap", MaterialCategory.CUSTOM_SWAP),
    TEMPLATE_SWAP("template_swap", MaterialCategory.CUSTOM_SWAP),
    CUSTOM_SWAP("custom_swap", MaterialCategory.CUSTOM_SWAP),
    BODY_SCAN("body_scan", MaterialCategory.CUSTOM_SWAP),

    // styles and video effects
    ART_STYLE("art_style", MaterialCategory.ART_STYLE),
    GHIBLI_FILTER("ghibli_filter", MaterialCategory.ART_STYLE),
    AIVIDEO_MAGIC("aivideo_magic", MaterialCategory.VIDEO_EFFECT),
    AIVIDEO_KISS("aivideo_kiss", MaterialCategory.AI_COUPLE),
    EVERYWHERE_KISS("everywhere_kiss", MaterialCategory.KISS_EVERYWHERE);

    /**
     * No two constants share a value, so each value maps back to exactly one constant.
     */
    private final String value;

    /**
     * Where the business's tasks are filed; CHAT serves DEFAULT, OTHER, PHOTO_STYLE and
     * DEFAULT_STYLE alike.
     */
    private final MaterialCategory category;

    BusinessType(String value, MaterialCategory category) {
        this.value = value;
        this.category = category;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String getBusinessType() {
        return value;
    }

    @Override
    public String getKey() {
        return value;
    }

    @Override
    public MaterialCategory getCategory() {
        return category;
    }

    /**
     * The business of the given value, or null for a value this version does not know.
     */
    @Nullable
    public static BusinessType fromType(@Nullable String type) {
        // A linear scan with an exact, case-sensitive match: edit_plus gives EDIT_PLUS, while
        // Edit_Plus or null gives null, since no value equals them.
        for (BusinessType businessType : values()) {
            if (businessType.value.equals(type)) {
                return businessType;
            }
        }
        return null;
    }
}
