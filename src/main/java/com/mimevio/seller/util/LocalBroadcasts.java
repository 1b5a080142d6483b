/*
 * Sends broadcasts inside the app and registers receivers for them, through one
 * LocalBroadcastManager created on first use from the application context. The static helpers
 * register receivers for action names or filters, unregister them and send intents, and they skip
 * null or empty input. Each instance adds a reflective route. regist(c) reads action names from
 * c's static listReceiveActions method and registers an inner receiver for them. That receiver
 * forwards each broadcast to c's static onMessageReceive. Call unregist on the same instance to
 * remove it.
 */
package com.mimevio.seller.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.mimevio.seller.base.constants.BroadCastConstants;
import com.tortanix.framework.app.App;

import java.io.Serializable;
import java.lang.reflect.Method;

/**
 * 本地广播管理
 * <p/>
 * 通过反射调用onMessageReceive来处理接收到的消息
 */
public class LocalBroadcasts {

    private static LocalBroadcastManager sLocalBroadcastManager;

    /**
     * 保证sLocalBroadcastManager的实例是一个
     */
    private static synchronized void checkLocalBroadcastManagerInstance() {
        // Creation is synchronized and happens on first use, so callers need no setup step, but
        // every entry point must call this before it reads the field.
        if (sLocalBroadcastManager == null) {
            sLocalBroadcastManager = LocalBroadcastManager.getInstance(App.get());
        }
    }

    /**
     * All the actions go into one filter, so the receiver is registered once for all of them.
     */
    public static void registerLocalReceiver(BroadcastReceiver receiver, String... actions) {
        if (receiver == null || actions == null || actions.length == 0) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        for (int i = 0; i < actions.length; i++) {
            filter.addAction(actions[i]);
        }
        registerLocalReceiver(receiver, filter);
    }

    /**
     * Each filter causes a separate registration of the same receiver.
     */
    public static void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter... filters) {
        if (receiver == null || filters == null || filters.length == 0) {
            return;
        }
        checkLocalBroadcastManagerInstance();
        for (int i = 0; i < filters.length; i++) {
            sLocalBroadcastManager.registerReceiver(receiver, filters[i]);
        }
    }

    public static void unregisterLocalReceiver(BroadcastReceiver receiver) {
        checkLocalBroadcastManagerInstance();
        try {
            sLocalBroadcastManager.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    /**
     * Nothing is sent for a null or empty action.
     */
    public static void sendLocalBroadcast(String action) {
        if (!TextUtils.isEmpty(action)) {
            checkLocalBroadcastManagerInstance();
            sLocalBroadcastManager.sendBroadcast(new Intent(action));
        }
    }

    public static void sendLocalBroadcast(Intent intent) {
        if (intent != null) {
            checkLocalBroadcastManagerInstance();
            sLocalBroadcastManager.sendBroadcast(intent);
        }
    }

    /**
     * Holds the receiver from the latest regist call; calling regist again replaces it, and
     * unregist then removes only the newest one.
     */
    private YMTBaseBroadCastReceiver mLocalBroadCastReceiver;

    public void regist(Class c) {
        mLocalBroadCastReceiver = new YMTBaseBroadCastReceiver(c);// 注册广播接收器
        Class clazz = c;
        try {
            // getDeclaredMethod finds only methods declared on c itself, not inherited ones.
            // Passing c as the invoke target works only because the method is static. Any
            // reflection failure prints a stack trace, and then nothing is registered.
            Method method = clazz.getDeclaredMethod("listReceiveActions");
            String[] actions = (String[]) method.invoke(c);
            if (actions != null && actions.length > 0) {
                registerLocalReceiver(mLocalBroadCastReceiver, actions);// 注册广播
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregist() {
        unregisterLocalReceiver(mLocalBroadCastReceiver);
    }

    /**
     * 本地广播接收
     */
    protected class YMTBaseBroadCastReceiver extends BroadcastReceiver {
        Class currentClass;

        public YMTBaseBroadCastReceiver(Class c) {
            currentClass = c;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action, the message extra and the data extra are passed on unchanged; a missing
            // extra arrives as null.
            final String action = intent.getAction();
            final String message = intent.getStringExtra(BroadCastConstants.BC_INTENT_MESSAGE);
            final Serializable data = intent.getSerializableExtra(BroadCastConstants.BC_INTENT_DATA);// 约定，data用来传播序列化数据
            Class clazz = currentClass;
            try {
                // onMessageReceive must be a static method declared on the class itself that takes
                // (String, String, Serializable); a failure is printed, not rethrown.
                Method method = clazz.getDeclaredMethod("onMessageReceive", String.class, String.class, Serializable.class);
                method.invoke(currentClass, action, message, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
