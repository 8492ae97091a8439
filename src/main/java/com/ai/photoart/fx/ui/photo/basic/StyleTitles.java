/*
 * Looks up display data by a business type string: known business types resolve through an enum
 * map, other strings through a map of editor tool keys, and missing entries give empty strings or
 * 0. It also derives the progress duration of a generation from the business's category, resolves
 * the category of a stored task, and hands out the fixed video credit price. Everything is static
 * and filled once in the static block, so lookups need no setup.
 */
package com.ai.photoart.fx.ui.photo.basic;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.ui.photo.PhotoResultEditorActivity;
import com.ai.photoeditor.fx.R;

import java.util.EnumMap;
import java.util.HashMap;

import business.BusinessType;
import editor.EditorActions;

/**
 * The texts and pictures the pages show for a business: its title, description and preview image, and how long
 * a generation of it takes.
 */
public final class StyleTitles {

    /** progress time of a photo generation */
    private static final long PHOTO_DURATION_MS = 15_000L;
    /** progress time of a video generation */
    private static final long VIDEO_DURATION_MS = 90_000L;

    /** credits charged for each block of video seconds */
    private static final int CREDITS_PER_BLOCK = 10;
    /** seconds of video in one charged block */
    private static final int SECONDS_PER_BLOCK = 10;

    /**
     * One display record, where 0 in a field means none. For tools, preview holds the tool's icon
     * and description is always 0.
     */
    private static final class Entry {
        @StringRes
        final int title;
        @StringRes
        final int description;
        @DrawableRes
        final int preview;

        Entry(@StringRes int title, @StringRes int description, @DrawableRes int preview) {
            this.title = title;
            this.description = description;
            this.preview = preview;
        }
    }

    /**
     * Keyed by enum; a business without an entry has no title, description or preview.
     */
    private static final EnumMap<BusinessType, Entry> ENTRIES = new EnumMap<>(BusinessType.class);

    /** the tools of the photo editor by their key: title and icon */
    private static final HashMap<String, Entry> TOOLS = new HashMap<>();

    static {
        ENTRIES.put(BusinessType.EVERYWHERE_KISS, new Entry(R.string.kiss_everywhere,
                R.string.customize_the_most_romantic_kiss_between_you_and_your_crush,
                R.drawable.img_cover_business_aivideo_everywhere_kiss));
        ENTRIES.put(BusinessType.CUSTOM_SWAP, new Entry(R.string.intro_title_custom_swap,
                R.string.intro_desc_custom_swap, R.drawable.img_cover_intro_custom_swap));
        ENTRIES.put(BusinessType.AIVIDEO_KISS, new Entry(R.string.toolbox_content_aivideo_couple_title,
                R.string.toolbox_content_aivideo_couple_intro, R.drawable.img_cover_business_aivideo_kiss));
        ENTRIES.put(BusinessType.GHIBLI_FILTER, new Entry(R.string.toolbox_content_ghibli_filter_title,
                R.string.toolbox_content_ghibli_filter_intro, R.drawable.img_cover_business_ghibli_filter));
        ENTRIES.put(BusinessType.AIVIDEO_MAGIC, new Entry(R.string.toolbox_content_aivideo_magic_title,
                R.string.toolbox_content_aivideo_magic_intro, R.drawable.img_cover_business_aivideo_magic));
        ENTRIES.put(BusinessType.IMAGE_TO_VIDEO, new Entry(R.string.toolbox_content_image_to_video_title,
                R.string.toolbox_content_image_to_video_intro, R.drawable.img_cover_business_image_to_video));
        ENTRIES.put(BusinessType.TEXT_TO_VIDEO, new Entry(R.string.toolbox_content_text_to_video_title,
                R.string.toolbox_content_text_to_video_intro, R.drawable.img_cover_business_text_to_video));
        ENTRIES.put(BusinessType.BODY_SCAN, new Entry(R.string.toolbox_content_body_scan_title,
                R.string.toolbox_content_body_scan_intro, R.drawable.img_cover_business_body_scan));
        // Text-to-image and image-to-image share one title, and these last three have only a
        // title, so their description and preview read as empty and 0.
        ENTRIES.put(BusinessType.TEXT_TO_IMAGE, new Entry(R.string.chat_to_generate_image, 0, 0));
        ENTRIES.put(BusinessType.IMAGE_TO_IMAGE, new Entry(R.string.chat_to_generate_image, 0, 0));
        ENTRIES.put(BusinessType.FACE_SWAP, new Entry(R.string.change_faces, 0, 0));

        // Editor activity constants and EditorActions keys share one map, and a repeated key would
        // replace the earlier entry, as HashMap.put does.
        tool(PhotoResultEditorActivity.TOOL_EFFECTS, R.string.editor_tool_effects, R.drawable.ic_tool_effects);
        tool(PhotoResultEditorActivity.TOOL_ADJUST, R.string.editor_tool_adjust, R.drawable.ic_tool_adjust);
        tool(PhotoResultEditorActivity.TOOL_FILTER, R.string.editor_tool_filter, R.drawable.ic_tool_filter);
        tool(PhotoResultEditorActivity.TOOL_CROP, R.string.editor_tool_crop, R.drawable.ic_tool_crop);
        tool(PhotoResultEditorActivity.TOOL_BRUSH, R.string.editor_tool_brush, R.drawable.ic_tool_brush);
        tool(PhotoResultEditorActivity.TOOL_PATTERN, R.string.editor_tool_pattern, R.drawable.ic_tool_pattern);
        tool(PhotoResultEditorActivity.TOOL_POSTER, R.string.editor_tool_poster, R.drawable.ic_tool_poster);
        tool(PhotoResultEditorActivity.TOOL_STICKER, R.string.editor_tool_sticker, R.drawable.ic_tool_sticker);
        tool(PhotoResultEditorActivity.TOOL_TEXT, R.string.editor_tool_text, R.drawable.ic_tool_text);
        tool(PhotoResultEditorActivity.TOOL_COLLAGE, R.string.editor_tool_collage, R.drawable.ic_tool_collage);
        tool(EditorActions.REMOVE_BG.getKey(), R.string.editor_tool_remove_bg, R.drawable.ic_tool_remove_bg);
        tool(EditorActions.UPSCALE.getKey(), R.string.editor_tool_upscale, R.drawable.ic_tool_upscale);
        tool(EditorActions.TOOL_ACTION.getKey(), R.string.editor_tool_tool_action, R.drawable.ic_tool_tool_action);
        tool(EditorActions.RETOUCH.getKey(), R.string.editor_tool_retouch, R.drawable.ic_tool_retouch);
        tool(EditorActions.RESTYLE.getKey(), R.string.editor_tool_restyle, R.drawable.ic_tool_restyle);
        tool(EditorActions.FACE_EDIT.getKey(), R.string.editor_tool_face_edit, R.drawable.ic_tool_face_edit);
        tool(EditorActions.STYLE_EDIT.getKey(), R.string.editor_tool_style_edit, R.drawable.ic_tool_style_edit);
        tool(EditorActions.DETAIL_EDIT.getKey(), R.string.editor_tool_detail_edit, R.drawable.ic_tool_detail_edit);
        tool(EditorActions.TONE_EDIT.getKey(), R.string.editor_tool_tone_edit, R.drawable.ic_tool_tone_edit);
    }

    private static void tool(@NonNull String key, @StringRes int title, @DrawableRes int icon) {
        // Tools have no description, so it is stored as 0.
        TOOLS.put(key, new Entry(title, 0, icon));
    }

    /**
     * Only static lookups; no instances.
     */
    private StyleTitles() {
    }

    @Nullable
    private static Entry find(@Nullable String businessType) {
        // A string that parses as a business type is looked up only in ENTRIES, even when that
        // business has no entry. Only strings that do not parse fall back to the tool keys.
        BusinessType type = BusinessType.fromType(businessType);
        return type != null ? ENTRIES.get(type) : TOOLS.get(businessType);
    }

    /**
     * @return the icon of a tool of the photo editor, 0 when it is none
     */
    @DrawableRes
    public static int getToolIcon(@Nullable String toolKey) {
        // Reads TOOLS directly, so a business type string never yields an icon here.
        Entry entry = TOOLS.get(toolKey);
        return entry != null ? entry.preview : 0;
    }

    /**
     * Whether the business has its own title and pictures.
     */
    public static boolean contains(@Nullable String businessType) {
        // True for tool keys as well as for businesses with an entry.
        return find(businessType) != null;
    }

    @NonNull
    public static String getTitle(@NonNull Context context, @Nullable String businessType) {
        Entry entry = find(businessType);
        // A missing entry or a 0 title gives an empty string instead of a resource lookup.
        return entry != null && entry.title != 0 ? context.getString(entry.title) : "";
    }

    @NonNull
    public static String getDescription(@NonNull Context context, @Nullable String businessType) {
        Entry entry = find(businessType);
        // Face swap and the chat businesses have a description of 0, so they read as empty.
        return entry != null && entry.description != 0 ? context.getString(entry.description) : "";
    }

    /**
     * @return the preview image of the business, 0 when it has none
     */
    @DrawableRes
    public static int getPreviewImage(@Nullable String businessType) {
        Entry entry = find(businessType);
        // Also returns a tool's icon when given a tool key, since find falls back to TOOLS.
        return entry != null ? entry.preview : 0;
    }

    /**
     * How long the progress of a generation of the business runs: videos take much longer than photos.
     */
    public static long getDuration(@Nullable String businessType) {
        BusinessType type = BusinessType.fromType(businessType);
        // The longer duration applies only when the type parses and its category's isAvailable is
        // true; unknown types and tool keys get 15 seconds.
        return type != null && type.getCategory().isAvailable() ? VIDEO_DURATION_MS : PHOTO_DURATION_MS;
    }

    /**
     * The price of a video by its length: credits per block and the seconds of one block.
     */
    @NonNull
    public static Pair<Integer, Integer> getCreditPrices() {
        // The first value is credits per block and the second is seconds per block; both are 10.
        return new Pair<>(CREDITS_PER_BLOCK, SECONDS_PER_BLOCK);
    }

    /**
     * The category of a stored task: its own when it has one, else the category of its business.
     */
    @NonNull
    public static MaterialCategory resolveCategory(int categoryId, @Nullable String businessType) {
        MaterialCategory category = MaterialCategory.fromId(categoryId);
        // Falls back to the business only when the id resolves to NONE, so a real category id
        // always wins.
        if (category == MaterialCategory.NONE) {
            BusinessType type = BusinessType.fromType(businessType);
            if (type != null) {
                return type.getCategory();
            }
        }
        // When the business is unknown as well, NONE is returned.
        return category;
    }
}
