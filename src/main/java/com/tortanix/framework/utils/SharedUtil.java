package com.tortanix.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps named values across restarts in one SharedPreferences file: the default file, or the
 * file named by newInstance(context, name). Strings, booleans, numbers keep their own types; a
 * list is kept as a JSON array, and any other value as its JSON.
 */
public class SharedUtil {

    public static final String DEFAULT_NAME = "tortanix_shared";

    private final SharedPreferences preferences;

    private SharedUtil(Context context, String name) {
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedUtil newInstance(Context context) {
        return new SharedUtil(context, DEFAULT_NAME);
    }

    public static SharedUtil newInstance(Context context, String name) {
        return new SharedUtil(context, name);
    }

    /**
     * Stores value under key; a null value removes the key.
     */
    public void set(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, new Gson().toJson(value));
        }
        editor.apply();
    }

    /**
     * The stored string, or null when the key was never set.
     */
    public String getString(String key) {
        return getString(key, null);
    }

    private String getString(String key, String defValue) {
        Object value = preferences.getAll().get(key);
        return value == null ? defValue : value.toString();
    }

    public boolean getBoolean(String key, boolean defValue) {
        Object value = preferences.getAll().get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value == null ? defValue : Boolean.parseBoolean(value.toString());
    }

    public int getInt(String key, int defValue) {
        Object value = preferences.getAll().get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return value == null ? defValue : Convert.toInteger(value.toString(), defValue);
    }

    public long getLong(String key, long defValue) {
        Object value = preferences.getAll().get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return value == null ? defValue : Convert.toLong(value.toString(), defValue);
    }

    /**
     * The list stored under key, or an empty list.
     */
    public List<String> getList(String key) {
        String json = getString(key);
        List<String> list = null;
        if (json != null) {
            try {
                list = new Gson().fromJson(json, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                list = null;
            }
        }
        return list == null ? new ArrayList<String>() : list;
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
