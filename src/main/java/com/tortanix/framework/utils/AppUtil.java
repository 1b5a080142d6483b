package com.tortanix.framework.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Holds the application context given to init and answers questions about the installed app.
 */
public class AppUtil {

    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The default named values (see SharedUtil).
     */
    public static SharedUtil getSettings() {
        return SharedUtil.newInstance(context);
    }

    public static String getVersionName() {
        return getVersionName(context);
    }

    public static String getVersionName(Context c) {
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
