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
 * The library loads with nothing to load; the monitor reports what it was given and what the device
 * gives (LDNetUtil's DNS and operator, the device's own address), one "name: value" a line.
 */
@Implements(LDNetMonitorService.class)
public class ShadowLDNetMonitorService {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected String startJNICNetMonitor(String appCode, String appVersion, String netType, String carrierName) {
        Context context = RuntimeEnvironment.getApplication();
        return "appCode: " + appCode + "\n"
                + "appVersion: " + appVersion + "\n"
                + "netType: " + netType + "\n"
                + "carrierName: " + carrierName + "\n"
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
