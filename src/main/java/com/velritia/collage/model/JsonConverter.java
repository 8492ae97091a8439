/*
 * Abstract JSON conversion API with one lazily created shared instance. The first getInstance call
 * builds a GsonJsonConverter, and later calls return that same object.
 */
package com.velritia.collage.model;

import java.util.List;

public abstract class JsonConverter {

    private static JsonConverter instance;

    /**
     * The package-private constructor limits subclasses to this package.
     */
    JsonConverter() {}

    public static JsonConverter getInstance() {
        if (instance == null) {
            instance = new GsonJsonConverter();
        }
        return instance;
    }

    public abstract String toJson(Object object);

    public abstract <T> List<T> fromJsonList(String json, Class<T> cls);

    public abstract <T> T fromJson(String json, Class<T> cls);

    public abstract <T> T fromJsonBytes(byte[] data, Class<T> cls);
}
