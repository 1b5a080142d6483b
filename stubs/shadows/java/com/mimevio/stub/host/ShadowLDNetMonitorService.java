// Host stand-in for NetEase LDNetDiagno's native library "netmonitor" (LDNetMonitorService's load and its startJNICNetMonitor).
package com.mimevio.stub.host;

import android.content.Context;

import com.netease.LDNetDiagnoService.LDNetMonitorService;
import com.netease.LDNetDiagnoUtils.LDNetUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Naming the class makes Robolectric instrument it, and in an instrumented class System.loadLibrary
 * loads nothing, so the static start runs as written. The monitor reports what its callers give it
 * (the diagnosis host and path, the Android version, the operator and network type) and what the device
 * gives (LDNetUtil's DNS and operator, the device's own address), one "name: value" a line.
 */
@Implements(LDNetMonitorService.class)
public class ShadowLDNetMonitorService {

    @Implementation
    protected String startJNICNetMonitor(String appCode, String appVersion, String netType, String carrierName) {
        Context context = RuntimeEnvironment.getApplication();
        return "host: " + appCode + "\n"
                + "path: " + appVersion + "\n"
                + "system: " + netType + "\n"
                + "network: " + carrierName.trim() + "\n"
                + "operator: " + LDNetUtil.getMobileOperator(context) + "\n"
                + "localAddress: " + localAddress() + "\n"
                + "dns1: " + LDNetUtil.getLocalDns("dns1") + "\n"
                + "dns2: " + LDNetUtil.getLocalDns("dns2");
    }

    /** The device's first IPv4 address other than loopback, or "" without one. */
    private static String localAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // no interfaces readable
        }
        return "";
    }
}
