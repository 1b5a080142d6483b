package com.tortanix.framework.utils;

import android.app.Activity;
import android.content.Context;

import com.tortanix.framework.log.Logger;

/**
 * Analytics events. No analytics SDK is part of this build, so every event, page change and error
 * report goes to the debug log under the tag below.
 */
public class UmentEventUtil {

    private static final String TAG = "UmentEvent";

    public static void onEvent(Context context, String eventId) {
        Logger.debug(TAG, "event " + eventId);
    }

    /**
     * An event carrying one counted value (for example the seconds a page was open).
     */
    public static void onEventDefaultMapValue(Context context, String eventId, int value) {
        Logger.debug(TAG, "event " + eventId + " value " + value);
    }

    public static void reportError(Context context, Throwable error) {
        Logger.error(TAG, "error " + error);
    }

    public static void onResume(Activity activity) {
        Logger.debug(TAG, "resume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        Logger.debug(TAG, "pause " + activity.getClass().getSimpleName());
    }
}
