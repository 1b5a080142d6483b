// Stand-in for NetEase LDNetDiagno's LDNetUtil (device network facts for the diagnosis log).
package com.netease.LDNetDiagnoUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class LDNetUtil {

    /** The system's DNS server named {@code dns} ("dns1", "dns2"), or "" when unknown. */
    public static String getLocalDns(String dns) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            Object v = get.invoke(null, "net." + dns);
            return v == null ? "" : v.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Android release of the device. */
    public static String getVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    /** Name of the mobile network operator, or "" without one. */
    public static String getMobileOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /**
     * "WIFI", "MOBILE", another type name, or "NONE" without a connection. A network that carries no
     * type name (as this host's do) is named by its type, as the platform names it.
     */
    public static String getNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getTypeName() != null ? info.getTypeName() : ConnectivityManager.getNetworkTypeName(info.getType());
    }
}
