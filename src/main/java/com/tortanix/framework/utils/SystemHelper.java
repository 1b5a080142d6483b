package com.tortanix.framework.utils;

import android.content.Context;

/**
 * Facts about the device.
 */
public class SystemHelper {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
