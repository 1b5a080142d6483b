package com.mimevio.seller.reconstract.base.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 页面栈：AppLifecycleMonitor 在页面创建时压入、销毁时移除
 */
public class ActivityManager {

    private static final Stack<Activity> activityStack = new Stack<>();

    public static synchronized void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static synchronized void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 栈顶页面，栈空时为 null
     */
    public static synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 关闭所有页面
     */
    public static synchronized void popAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 关闭所有页面并结束进程
     */
    public static void exitApp() {
        popAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
