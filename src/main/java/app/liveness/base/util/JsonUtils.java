/*
 * JSON helpers: Gson binding of a string to a class, wrapping of collections and Java arrays into
 * org.json arrays, and a check of whether text begins with a JSON object or array.
 */
package app.liveness.base.util;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Collection;

/**
 * JSON helpers of the liveness package.
 */
public class JsonUtils {
    public static <T> T fromJson(String json, Class<T> type) {
        // A new Gson instance is built on every call.
        return new Gson().fromJson(json, type);
    }

    // A JSONArray for a list or an array, null for anything else.
    public static JSONArray toJsonArray(Object value) throws JSONException {
        if (value instanceof Collection) {
            return new JSONArray((Collection) value);
        }
        // Collections are tested first. A null value fails both tests and yields null, as does any
        // other type.
        if (value != null && value.getClass().isArray()) {
            return new JSONArray(value);
        }
        return null;
    }

    // True when the text is a JSON object or array.
    public static boolean isJson(String text) {
        try {
            // nextValue reads only the first value, so text that starts with {} followed by more
            // characters still counts as JSON. A bare string or number gives false, and any parse
            // error is caught and gives false.
            Object value = new JSONTokener(text).nextValue();
            return value instanceof JSONObject || value instanceof JSONArray;
        } catch (Exception e) {
            return false;
        }
    }
}
