/*
 * Asks android.os.Build, by reflection, whether it has a smart bar, so a missing method yields
 * false instead of an error.
 */
package com.tortanix.framework.utils;

import java.lang.reflect.Method;

public class SmartBarUtils {

    /**
     * 判断是否有smartbar
     */
    public static boolean hasSmartBar() {
        try {
            // 通过反射调用Build.hasSmartBar()
            Method method = Class.forName("android.os.Build").getMethod(
                    "hasSmartBar");
            return ((Boolean) method.invoke(null)).booleanValue();
        } catch (Exception e) {
        }
        // Reached when the lookup, the invocation or the Boolean cast throws.
        return Boolean.FALSE;
    }
}
