/*
 * Tracks the app's activities through the platform lifecycle callbacks. Creation and destruction
 * push and pop each activity on ActivityManager, resume and pause go to UmentEventUtil, and start
 * and stop move a started-activity counter. When that counter goes from 0 to 1, every registered
 * listener gets FOREGROUND; when it falls to 0 or below, they get BACKGROUND. getInstance builds
 * the single instance lazily, and its constructor pre-registers a listener that reports each
 * switch through CommonRequest.feedbackDevice and starts CommonRequest.networkMonitor on
 * foreground. createAppMonitor registers the instance with the Application so the callbacks are
 * delivered.
 */
package com.mimevio.seller.reconstract.common;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.mimevio.seller.reconstract.base.utils.ActivityManager;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 应用生命周期监控
 * </p>
 * <p>
 * 1、Activity的创建统一管理<br>
 * 2、根据Activity的启动个数来确定应用前后台状态<br>
 * 3、Activity前后台状态变更事件分发<br>
 * </p>
 */
public class AppLifecycleMonitor extends SimpleActivityLifecycleCallbacks {

    public interface AppFrontBackSwitchListener {

        /**
         * FOREGROUND and BACKGROUND are the two values passed to onFrontBackSwitch; feedbackDevice
         * sends them unchanged as AppStatus.
         */
        int FOREGROUND = 1;
        int BACKGROUND = 0;

        void onFrontBackSwitch(int stateType);
    }

    private static AppLifecycleMonitor instance = null;

    /**
     * Counts activities that are between onActivityStarted and onActivityStopped; it is static so
     * isAppRunningFront can read it without the instance.
     */
    private static int mActivityCount = 0;
    /**
     * Created on the first add; keeps listeners in insertion order, so the built-in listener from
     * the constructor is always notified first.
     */
    private List<AppFrontBackSwitchListener> mAppFrontBackSwitchListeners = null;

    private AppLifecycleMonitor() {
        addAppFrontBackSwitchListener(new AppFrontBackSwitchListener() {
            @Override
            public void onFrontBackSwitch(int stateType) {
                CommonRequest.feedbackDevice(stateType);

                if (stateType == FOREGROUND) {
                    CommonRequest.networkMonitor();
                }
            }
        });
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AppLifecycleMonitor getInstance() {
        if (instance == null) {
            instance = new AppLifecycleMonitor();
        }
        return instance;
    }

    public static void createAppMonitor(Application app) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Unregistering an existing instance first keeps repeated calls from registering it
            // twice, which would double every count change.
            if (instance != null) {
                app.unregisterActivityLifecycleCallbacks(instance);
            }
            app.registerActivityLifecycleCallbacks(AppLifecycleMonitor.getInstance());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityManager.pushActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mActivityCount++;
        // Only the 0→1 transition fires. When moving from activity A to B, B starts (count 2)
        // before A stops (count 1), so no switch is reported.
        if (mActivityCount == 1) {
            frontAndBackSwitch(AppFrontBackSwitchListener.FOREGROUND);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        UmentEventUtil.onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        UmentEventUtil.onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mActivityCount--;
        // Because the test is <= 0 rather than == 0, background is still reported if the count
        // ever drops below zero.
        if (mActivityCount <= 0) {
            frontAndBackSwitch(AppFrontBackSwitchListener.BACKGROUND);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityManager.popActivity(activity);
    }

    public void frontAndBackSwitch(int stateType) {
        if (mAppFrontBackSwitchListeners == null || mAppFrontBackSwitchListeners.isEmpty()) return;

        // Each listener is wrapped in its own try/catch, so one failing listener does not stop the
        // rest from being notified.
        for (AppFrontBackSwitchListener listener : mAppFrontBackSwitchListeners) {
            try {
                listener.onFrontBackSwitch(stateType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isAppRunningFront() {
        return mActivityCount > 0;
    }

    public void addAppFrontBackSwitchListener(AppFrontBackSwitchListener appFrontBackSwitchListener) {
        if (mAppFrontBackSwitchListeners == null) {
            mAppFrontBackSwitchListeners = new ArrayList<>();
        }
        // contains uses equals, so adding the same listener twice is ignored.
        if (!mAppFrontBackSwitchListeners.contains(appFrontBackSwitchListener)) {
            mAppFrontBackSwitchListeners.add(appFrontBackSwitchListener);
        }
    }

    public void removeAppActiveChangeListener(AppFrontBackSwitchListener appFrontBackSwitchListener) {
        if (mAppFrontBackSwitchListeners != null) {
            // Null or unregistered listeners are ignored.
            if (appFrontBackSwitchListener != null && mAppFrontBackSwitchListeners.contains(appFrontBackSwitchListener)) {
                mAppFrontBackSwitchListeners.remove(appFrontBackSwitchListener);
            }
        }
    }
}
