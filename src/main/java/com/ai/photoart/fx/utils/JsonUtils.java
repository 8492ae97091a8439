/*
 * Holds one Gson instance, shared through getGson, and two recursive walks over a parsed Gson
 * tree. findString returns the first primitive under a key; it checks an object's own key before
 * it goes into that object's children. forEachMatchingValue visits every string leaf and passes
 * the ones the filter accepts to a consumer. Both walks treat a Java null and a JSON null as
 * empty, and both recurse through objects and arrays the same way.
 */
package com.ai.photoart.fx.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Helpers for JSON: one shared Gson, and walks over a parsed tree.
 */
public class JsonUtils {

    /**
     * Gson instances are thread-safe, so the whole app can use this one.
     */
    private static final Gson gson = new Gson();

    @NonNull
    public static Gson getGson() {
        return gson;
    }

    /**
     * The first string value under the key, searched depth-first through objects and arrays.
     */
    @Nullable
    public static String findString(@Nullable JsonElement element, @NonNull String key) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            JsonElement value = object.get(key);
            // Numbers and booleans under the key also match and are returned as their text. An
            // object or array under the key does not match, and the loop below searches it like
            // any other child. Example: for {"a":{"url":"x"},"url":"y"} the result is "y", because
            // the object's own key is checked first.
            if (value != null && value.isJsonPrimitive()) {
                return value.getAsString();
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                String found = findString(entry.getValue(), key);
                if (found != null) {
                    return found;
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                String found = findString(item, key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Passes every string value of the tree that the filter accepts to the action, in document order.
     */
    public static void forEachMatchingValue(@Nullable JsonElement element, @NonNull Predicate<String> filter,
                                            @NonNull Consumer<String> action) {
        if (element == null || element.isJsonNull()) {
            return;
        }
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                forEachMatchingValue(entry.getValue(), filter, action);
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (JsonElement item : array) {
                forEachMatchingValue(item, filter, action);
            }
        } else {
            // Anything that is not an object, an array or null is a primitive here; isString then
            // skips numbers and booleans.
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isString() && filter.test(primitive.getAsString())) {
                action.accept(primitive.getAsString());
            }
        }
    }
}
