/*
 * Turns an optional JSON object into an ExtraOutputConfig by reading three optional arrays by key.
 * Each list stays null when its key is missing or is not an array, and becomes a possibly empty
 * list when present, so a missing key and an empty array stay distinguishable. Malformed entries
 * inside an array are skipped rather than failing the whole parse.
 */
package com.ai.photoart.fx.material;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import extra.ExtraOutputConfig;

/**
 * Reads the output choices out of a business's extra config.
 */
public class MaterialConfigMapper {

    private static final String KEY_ASPECT_RATIOS = "aspect_ratios";
    private static final String KEY_RESOLUTIONS = "resolutions";
    private static final String KEY_DURATIONS = "durations";

    /**
     * @return the choices, or null when the business has no extra config
     */
    @Nullable
    public static ExtraOutputConfig parseExtraConfig(@Nullable JsonObject extraConfig) {
        if (extraConfig == null) {
            return null;
        }
        List<String> aspectRatios = readStrings(extraConfig.get(KEY_ASPECT_RATIOS));
        List<String> resolutions = readStrings(extraConfig.get(KEY_RESOLUTIONS));
        List<Integer> durations = null;
        JsonElement durationElement = extraConfig.get(KEY_DURATIONS);
        if (durationElement != null && durationElement.isJsonArray()) {
            durations = new ArrayList<>();
            for (JsonElement item : durationElement.getAsJsonArray()) {
                // Only numeric primitives are kept, and getAsInt drops the fraction, so [5, "10",
                // 7.9] gives [5, 7].
                if (item.isJsonPrimitive() && item.getAsJsonPrimitive().isNumber()) {
                    durations.add(item.getAsInt());
                }
            }
        }
        return new ExtraOutputConfig(aspectRatios, resolutions, durations);
    }

    @Nullable
    private static List<String> readStrings(@Nullable JsonElement element) {
        if (element == null || !element.isJsonArray()) {
            return null;
        }
        JsonArray array = element.getAsJsonArray();
        // Sized to the array, though skipped items can leave it shorter.
        List<String> values = new ArrayList<>(array.size());
        for (JsonElement item : array) {
            // Any primitive is read as text, so numbers and booleans pass too: ["16:9", 1, null,
            // {}] gives ["16:9", "1"], while JSON nulls and nested objects are dropped.
            if (item.isJsonPrimitive()) {
                values.add(item.getAsString());
            }
        }
        return values;
    }
}
