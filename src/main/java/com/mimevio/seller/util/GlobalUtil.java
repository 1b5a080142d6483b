package com.mimevio.seller.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.mimevio.seller.MimevioApplication;
import com.tortanix.framework.utils.SharedUtil;

import java.util.UUID;

/**
 * 全局工具：提示、版本、设备标识、页面跳转
 */
public class GlobalUtil {

    private static final String DEVICE_TOKEN_KEY = "data://DEVICE_TOKEN";
    private static final String GUID_KEY = "data://GUID";

    private static Context getContext() {
        return MimevioApplication.instance();
    }

    public static void shortToast(String msg) {
        showToast(getContext(), msg, Toast.LENGTH_SHORT);
    }

    public static void shortToast(int resId) {
        showToast(getContext(), getContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void shortToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void shortToast(Context context, int resId) {
        showToast(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void longToast(String msg) {
        showToast(getContext(), msg, Toast.LENGTH_LONG);
    }

    public static void longToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_LONG);
    }

    public static void showToastWithGravity(Context context, String msg, int xOffset, int yOffset) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, xOffset, yOffset);
        toast.show();
    }

    private static void showToast(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 设备标识：ANDROID_ID，取不到时生成一个并保存
     */
    public static synchronized String getDeviceToken() {
        SharedUtil settings = SharedUtil.newInstance(getContext());
        String token = settings.getString(DEVICE_TOKEN_KEY);
        if (TextUtils.isEmpty(token)) {
            token = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(token)) {
                token = UUID.randomUUID().toString().replace("-", "");
            }
            settings.set(DEVICE_TOKEN_KEY, token);
        }
        return token;
    }

    /**
     * 本次安装的唯一标识，首次取用时生成
     */
    public static synchronized String getGuid() {
        SharedUtil settings = SharedUtil.newInstance(getContext());
        String guid = settings.getString(GUID_KEY);
        if (TextUtils.isEmpty(guid)) {
            guid = UUID.randomUUID().toString();
            settings.set(GUID_KEY, guid);
        }
        return guid;
    }

    public static String getUniqueId() {
        return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isAllowNotification() {
        return NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
    }

    public static boolean isExternalMediaMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void startActivity(Context context, Class<?> clazz) {
        startActivity(context, new Intent(context, clazz));
    }

    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
