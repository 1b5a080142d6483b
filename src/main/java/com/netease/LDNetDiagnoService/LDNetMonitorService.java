/*
 * Builds an Android version string and a carrier-plus-network-type string on the calling thread.
 * It then runs a native monitoring call on a new background thread and passes the returned text to
 * the listener. The static initializer loads the native library once, when the class initializes.
 * If loading fails it only prints the stack trace, so the later call throws UnsatisfiedLinkError
 * and its message reaches the listener instead. startNetMonitor calls through the singleton, so
 * getInstance has to have run before it.
 */
package com.netease.LDNetDiagnoService;

import android.content.Context;

import com.netease.LDNetDiagnoUtils.LDNetUtil;

public class LDNetMonitorService {

    public interface OnFinishListener {
        void onFinish(String monitorInfo);
    }

    private LDNetMonitorService() {
    }

    private static LDNetMonitorService instance;

    public static LDNetMonitorService getInstance() {
        if(instance == null) {
            instance = new LDNetMonitorService();
        }
        return instance;
    }

    public static void startNetMonitor(final String appCode, final String appVersion, Context mContext, final OnFinishListener listener) {
        final String version = "Android " + LDNetUtil.getVersion(mContext);
        final String carrier = LDNetUtil.getMobileOperator(mContext) + " "
                + LDNetUtil.getNetWorkType(mContext);
        new Thread() {
            @Override
            public void run() {
                try {
                    // The listener runs on this worker thread, not on the caller's thread.
                    String monitorInfo = instance.startJNICNetMonitor(appCode, appVersion, version, carrier);
                    if (listener != null) {
                        listener.onFinish(monitorInfo);
                    }
                }catch(UnsatisfiedLinkError e) {
                    if (listener != null) {
                        listener.onFinish(e.getMessage());
                    }
                }
            }
        }.start();
    }

    public native String startJNICNetMonitor(String appCode, String appVersion, String netType, String carrierName);

    static {
        try {
            System.loadLibrary("netmonitor");
        } catch(UnsatisfiedLinkError e) {
            e.printStackTrace();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
}
