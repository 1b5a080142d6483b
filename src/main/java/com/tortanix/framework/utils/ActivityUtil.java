package com.tortanix.framework.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts activities with extras.
 */
public class ActivityUtil {
    public static void startActivity(Activity activity, Class<? extends Activity> target, Bundle extras) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }
}
