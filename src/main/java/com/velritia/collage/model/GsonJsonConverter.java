/*
 * Gson-backed implementation of JsonConverter, which JsonConverter.getInstance creates as its
 * shared instance. Serializing and single-object parsing use one shared Gson field. List parsing
 * reads the text as a JSON array and converts each element to the requested class one at a time.
 */
package com.velritia.collage.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonJsonConverter extends JsonConverter {

    private Gson gson = new Gson();

    @Override
    public String toJson(Object object) {
        return gson.toJson(object);
    }

    @Override
    public <T> List<T> fromJsonList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        // Any exception ends parsing quietly and returns the elements converted so far. Input that
        // is not an array yields an empty list, never an exception.
        try {
            JsonParser jsonParser = new JsonParser();
            JsonArray jsonArray = jsonParser.parse(json)
                    .getAsJsonArray();
            for (JsonElement jsonElement : jsonArray) {
                list.add(new Gson().fromJson(jsonElement, cls));
            }
        } catch (Exception e) {
        }
        return list;
    }

    @Override
    public <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    @Override
    public <T> T fromJsonBytes(byte[] data, Class<T> cls) {
        // The bytes are decoded with the platform default charset before Gson parses them.
        return gson.fromJson(new String(data), cls);
    }
}
