/*
 * Boots the application process: onCreate stores the singleton, then sets up configuration, an
 * HTTP service built with a fixed-width user agent, lifecycle monitoring, an exception handler,
 * image loading, the logger and the file downloader. AppConfig is set up before getUserAgent runs,
 * because the channel field of that string is read from AppConfig. The same string is passed to
 * both the HTTP service and YLogger.
 */
package com.mimevio.seller;

import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.telephony.TelephonyManager;

import com.liulishuo.filedownloader.FileDownloader;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.AppLifecycleMonitor;
import com.mimevio.seller.reconstract.common.YmtExceptionHandler;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.services.MimevioHttpService;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.app.App;
import com.tortanix.framework.service.IHttpService;
import com.tortanix.tracker.YLogger;

public class MimevioApplication extends MultiDexApplication {

    /**
     * Returns null until onCreate has run, since the field is only assigned there.
     */
    public static MimevioApplication instance() {
        return instance;
    }

    private static MimevioApplication instance = null;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Each step has its own try, so an exception in one step does not skip the steps after it,
        // including FileDownloader.
        try {
            AppConfig.getInstance().init(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The user agent is computed once here. The same instance is injected and then
            // registered under IHttpService, so later lookups by that interface get it.
            MimevioHttpService httpService = new MimevioHttpService(getUserAgent());
            App.get().inject(httpService);
            App.get().registerService(IHttpService.class, httpService);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AppLifecycleMonitor.createAppMonitor(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            YmtExceptionHandler.creater();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            YMTImageLoader.build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Uses the user id that AccountService reports at launch.
            YLogger.init(this, "2", AccountService.getInstance().getUserId(), GlobalUtil.getDeviceToken(), getUserAgent());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            FileDownloader.init(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Builds a string of fixed-width fields: format "02", then the OS padded to 7, the OS release
     * to 6, the device id to 64, the version name to 6 and the channel to 16. Every space is then
     * turned into "=", so release "9" becomes "9=====". Padding only sets a minimum width, so
     * longer values are not cut and they shift the later fields.
     */
    public String getUserAgent() {
        StringBuilder sbUserAgent = new StringBuilder();
        String formatVerison = "02";
        String os = String.format("%-7s", "Android");
        String osVersion = String.format("%-6s", Build.VERSION.RELEASE);
        String deviceId = null;
        try {
            deviceId = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // If getDeviceId threw or returned null, String.format writes "null" and pads it to 64
        // characters.
        String deviceToken = String.format("%-64s", deviceId);
        String versionName = String.format("%-6s", GlobalUtil.getVersionName(this));
        String channel = String.format("%-16s", AppConfig.getInstance().getAppChannel());

        sbUserAgent.append(formatVerison);
        sbUserAgent.append(os);
        sbUserAgent.append(osVersion);
        sbUserAgent.append(deviceToken);
        sbUserAgent.append(versionName);
        sbUserAgent.append(channel);

        return sbUserAgent.toString().replace(" ", "=");
    }
}
