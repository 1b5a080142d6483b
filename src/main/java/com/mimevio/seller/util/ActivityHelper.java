package com.mimevio.seller.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class ActivityHelper {

    public static void startActivity(Context context, Class<?> clazz) {
        startActivity(context, clazz, null);
    }

    public static void startActivity(Context context, Class<?> clazz, Bundle extras) {
        Intent intent = new Intent(context, clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * enterAnim、exitAnim 为进入页面与当前页面的动画
     */
    public static void startActivity(Activity activity, Class<?> clazz, Bundle extras, int enterAnim, int exitAnim) {
        startActivity(activity, clazz, extras);
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode) {
        startActivityForResult(activity, clazz, requestCode, null);
    }

    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode, Bundle extras) {
        Intent intent = new Intent(activity, clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * enterAnim、exitAnim 为进入页面与当前页面的动画
     */
    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode, int enterAnim,
            int exitAnim) {
        startActivityForResult(activity, clazz, requestCode, null, enterAnim, exitAnim);
    }

    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode, Bundle extras,
            int enterAnim, int exitAnim) {
        startActivityForResult(activity, clazz, requestCode, extras);
        activity.overridePendingTransition(enterAnim, exitAnim);
    }
}
