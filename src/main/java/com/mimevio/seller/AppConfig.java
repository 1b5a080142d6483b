/*
 * Reads the base URL, channel and debug flag from the application's manifest meta-data into one
 * lazily created singleton, and hands the context on to AppUtil and HttpCacheDefine. init must run
 * before the getters, which otherwise return null or false. buildHostAddress may later replace the
 * base URL with the environment's host address. getMetaData fetches the meta-data bundle for the
 * application, or for the component that the context itself is.
 */
package com.mimevio.seller;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.tortanix.framework.utils.AppUtil;
import com.tortanix.framework.web.cache.model.HttpCacheDefine;

/**
 * 项目配置清单
 *
 */
public class AppConfig {

    private static AppConfig appConfig = null;

    private AppConfig() {

    }

    /**
     * synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized AppConfig getInstance() {
        if (null == appConfig) {
            appConfig = new AppConfig();
        }
        return appConfig;
    }

    /**
     * Set by init from the manifest and overwritten by buildHostAddress; whichever of the two runs
     * last decides the value.
     */
    private String baseUrl;
    private String app_channel;
    private boolean debug;

    public void init(Context context) {

        Bundle mBundle = getMetaData(context, MetaType.Application);
        baseUrl = mBundle.getString("BASEURL");
        // get(...).toString() is used instead of getString so that a value the manifest stores as
        // a number still comes out as text: a channel of 123, held as an Integer, becomes "123". A
        // missing key or a null bundle throws NullPointerException here.
        app_channel = mBundle.get("UMENG_CHANNEL").toString();
        // getBoolean gives false when the key is absent.
        debug = mBundle.getBoolean("DEBUG");
        AppUtil.init(context);
        HttpCacheDefine.getInstance().setContext(context);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void buildHostAddress() {
        baseUrl = MimevioEnvironment.getInstance().HostAddress;
    }

    public String getAppChannel() {
        return app_channel;
    }

    public boolean isDebug() {
        return debug;
    }


    private static enum MetaType {
        Application,
        Activity,
        Service,
        Receiver
    }

    /**
     * 获取meta-data
     */
    public Bundle getMetaData(Context cx, MetaType metaType) {
        Bundle mBundle = null;
        try {
            // On NameNotFoundException the stack trace is printed and null is returned, so callers
            // receive a null bundle.
            switch (metaType) {
                case Application:
                    ApplicationInfo info = cx
                            .getPackageManager()
                            .getApplicationInfo(cx.getPackageName(),
                                    PackageManager.GET_META_DATA);
                    mBundle = info.metaData;
                    break;
                case Activity:
                    // A context that is not an Activity makes this cast throw ClassCastException,
                    // which the catch below does not handle.
                    Activity act = (Activity) cx;
                    if (act != null) {
                        ActivityInfo aInfo = cx.getPackageManager()
                                .getActivityInfo(act.getComponentName(),
                                        PackageManager.GET_META_DATA);
                        mBundle = aInfo.metaData;
                        break;
                    }
                    // no activity: falls through to the service lookup
                case Service:
                    // The component is the context's own class, so the context must be the
                    // registered service (or receiver, below). Otherwise the lookup throws
                    // NameNotFoundException and null is returned.
                    ComponentName cnService = new ComponentName(cx, cx.getClass());
                    ServiceInfo sInfo = cx.getPackageManager().getServiceInfo(cnService,
                            PackageManager.GET_META_DATA);
                    mBundle = sInfo.metaData;
                    break;
                case Receiver:
                    ComponentName cnReceiver = new ComponentName(cx, cx.getClass());
                    ActivityInfo rInfo = cx.getPackageManager().getReceiverInfo(cnReceiver,
                            PackageManager.GET_META_DATA);
                    mBundle = rInfo.metaData;
                    break;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mBundle;
    }


}
