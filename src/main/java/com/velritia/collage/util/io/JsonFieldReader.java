/*
 * Wraps the opt lookups of org.json with null guards on the object and the name, so parsing code
 * can read optional fields straight into model fields.
 */
package com.velritia.collage.util.io;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Null-safe reads of JSON fields: a missing, null or mistyped field gives the type's empty value (null, 0,
 * false) instead of an exception.
 */
public class JsonFieldReader {

    public static String getString(JSONObject obj, String name) {
        // A field that is absent or JSON null is caught here first, so only a present, non-null
        // value reaches optString.
        if (obj == null || name == null || !obj.has(name) || obj.isNull(name)) {
            return null;
        }
        // optString turns a number or boolean into its text, so 42 reads as "42".
        return obj.optString(name, null);
    }

    public static int getInt(JSONObject obj, String name) {
        if (obj == null || name == null) {
            return 0;
        }
        // optInt coerces numbers and numeric strings, so 2.9 or "2.9" gives 2, and anything else
        // gives 0.
        return obj.optInt(name, 0);
    }

    public static boolean getBoolean(JSONObject obj, String name) {
        if (obj == null || name == null) {
            return false;
        }
        return obj.optBoolean(name, false);
    }

    public static float getFloat(JSONObject obj, String name) {
        if (obj == null || name == null) {
            return 0f;
        }
        // The value is read as a double and then narrowed, so a large or very precise number loses
        // precision as a float.
        return (float) obj.optDouble(name, 0d);
    }

    public static JSONArray getJSONArray(JSONObject obj, String name) {
        if (obj == null || name == null) {
            return null;
        }
        return obj.optJSONArray(name);
    }
}
