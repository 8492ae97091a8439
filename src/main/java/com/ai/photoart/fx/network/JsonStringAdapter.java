/*
 * Gson adapter that keeps a field's JSON as text. read parses whatever value comes next into a
 * tree and stores its compact text, and write writes that text back unchanged.
 */
package com.ai.photoart.fx.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Keeps any JSON value of a field as its raw JSON text, and writes that text back as JSON.
 */
public class JsonStringAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // jsonValue writes the string as raw JSON without escaping, so the value must already
            // be valid JSON.
            out.jsonValue(value);
        }
    }

    @Override
    public String read(JsonReader in) throws IOException {
        // JSON null is consumed here so the field becomes Java null; parsing it instead would
        // store the text null.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        JsonElement element = JsonParser.parseReader(in);
        return element.toString();
    }
}
