/*
 * Handles a crash on whichever threads it is installed for. It reports the throwable, launches the
 * activity given to setRestartActivity as a fresh task, records the restart time in settings, and
 * then kills the process. The context passed to the constructor is used both to report the error
 * and to start the activity.
 */
package com.tortanix.framework.exception;

import android.content.Context;
import android.content.Intent;

import com.tortanix.framework.log.Logger;
import com.tortanix.framework.utils.AppUtil;
import com.tortanix.framework.utils.SharedUtil;
import com.tortanix.framework.utils.UmentEventUtil;

public class UnCaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Settings key under which the millisecond timestamp of the last restart is stored.
     */
    final static String startTimeKey = "LAST_RESTART_TIME";
    /**
     * Window, in whole minutes, that hasRestart compares the elapsed time against.
     */
    final static int minutes = 1;
    private Context context;
    private Class restartActivity;
    SharedUtil settings;

    public UnCaughtExceptionHandler(Context context) {
        this.context = context;
    }

    public void setRestartActivity(Class restartActivity) {
        this.restartActivity = restartActivity;
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Fetched here rather than in the constructor, so this field stays null until the first
        // crash.
        settings = AppUtil.getSettings();
        Logger.debug("uncaughtException comes...");
        UmentEventUtil.reportError(context, ex);
        try {
            Intent intent = new Intent(context, restartActivity);
            // NEW_TASK is required when starting an activity from a non-activity context.
            // CLEAR_TOP and CLEAR_TASK drop the existing task stack so the app starts from the
            // restart activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            settings.set(startTimeKey, System.currentTimeMillis());
            Logger.debug("restart app...");
            exit();
        } catch (Exception e) {
            // If any restart step throws, the error is printed and the process still exits.
            e.printStackTrace();
            exit();
        }
    }

    private void exit() {
        // Ends the process outright; System.exit follows as a second means of termination.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    private boolean hasRestart() {
        settings.set(startTimeKey, System.currentTimeMillis());
        long lastRestartTime = settings.getLong(startTimeKey, 0);
        long now = System.currentTimeMillis();
        // Integer division truncates to whole minutes; for example, 59,999 ms gives 0, which is
        // below 1 and so returns true, while 60,000 ms gives 1 and returns false.
        long time = (now - lastRestartTime) / 60000;
        if (time < minutes) {
            return true;
        }
        return false;
    }
}
