package com.tortanix.framework.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads JSON text and picks values by a slash-separated path such as "Result/PicUrl".
 */
public class JsonHelper {

    /**
     * The object in json, or null when it is not a JSON object.
     */
    public static JSONObject parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static Object select(JSONObject json, String path) {
        Object current = json;
        for (String name : path.split("/")) {
            if (current instanceof JSONObject) {
                current = ((JSONObject) current).opt(name);
            } else if (current instanceof JSONArray) {
                current = ((JSONArray) current).opt(Convert.toInteger(name));
            } else {
                return null;
            }
        }
        return current == JSONObject.NULL ? null : current;
    }

    public static String selectString(JSONObject json, String path) {
        Object value = select(json, path);
        return value == null ? null : value.toString();
    }

    /**
     * The number at path; 0 when it is missing or not a number.
     */
    public static Integer selectInteger(JSONObject json, String path) {
        return Convert.toInteger(select(json, path));
    }
}
