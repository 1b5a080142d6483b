package com.tortanix.framework.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user.
 */
public class MessageUtil {
    public static void shortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
