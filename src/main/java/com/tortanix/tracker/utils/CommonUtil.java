package com.tortanix.tracker.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Tracker helpers: debug flag (set from the app's debuggable flag), log lines, asset text, JSON.
 */
public class CommonUtil {

    private static final String TAG = "YLogger";

    public static boolean isDebug = false;

    public static void config(Context context) {
        isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * An informational line, in debug builds only.
     */
    public static void Log(String message) {
        if (isDebug) {
            Log.i(TAG, String.valueOf(message));
        }
    }

    public static void d(String message) {
        if (isDebug) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /**
     * The text of the asset, or null when it is missing.
     */
    public static String getAssets(Context context, String name) {
        try {
            InputStream in = context.getAssets().open(name);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e("asset " + name + " not read: " + e.getMessage());
            return null;
        }
    }

    public static <K, V> Map<K, V> fromJsonToMap(String json, Type type) {
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            e("bad json: " + e.getMessage());
            return null;
        }
    }
}
