package com.ai.photoart.fx.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

/**
 * String to Map converter for Room database
 */
public class StringMapConverter {

    @TypeConverter
    public static LinkedHashMap<String, String> jsonToMap(String json) {
        Gson gson = new Gson();
        Type type = new TypeToken<LinkedHashMap<String, String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    @TypeConverter
    public static String mapToJson(LinkedHashMap<String, String> stringMap) {
        Gson gson = new Gson();
        return gson.toJson(stringMap);
    }

}
