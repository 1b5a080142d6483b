package com.tortanix.framework.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Gson conversions; unreadable JSON gives null.
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static <K, V> Map<K, V> fromJsonToMap(String json, Type type) {
        return fromJson(json, type);
    }

    public static <T> List<T> fromJsonToList(String json, Type type) {
        return fromJson(json, type);
    }
}
