// Stand-in for UpYun SDK's NetworkUtils (network type, local IP, DNS lookup and ping of a host).
package com.upyun.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtils {

    /** "WIFI", "MOBILE", another type name, or "NONE" without a connection. */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    /** First non-loopback IPv4 address of this device, or "". */
    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (!a.isLoopbackAddress() && a instanceof Inet4Address) {
                        return a.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no interfaces readable
        }
        return "";
    }

    /** The address {@code host} resolves to, or "" when it does not resolve. */
    public static String getHostAddress(String host) {
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return "";
        }
    }

    /** Probes {@code host} {@code count} times, one line per probe into {@code out}; true if any answered. */
    public static boolean ping(String host, int count, StringBuffer out) {
        boolean any = false;
        try {
            InetAddress address = InetAddress.getByName(host);
            for (int i = 0; i < count; i++) {
                long start = System.currentTimeMillis();
                boolean ok = address.isReachable(1000);
                any |= ok;
                out.append(address.getHostAddress()).append(ok ? " time=" + (System.currentTimeMillis() - start) + "ms" : " timeout").append('\n');
            }
        } catch (Exception e) {
            out.append(e.getMessage()).append('\n');
        }
        return any;
    }
}
