/*
 * Installs itself as the process-wide default uncaught-exception handler on the first creater()
 * call and keeps the handler it replaced. On a crash it reports the exception, writes its stack
 * trace to a log file, relaunches the app's launch activity, passes the exception to the previous
 * handler, and finally calls ActivityManager.exitApp.
 */
package com.mimevio.seller.reconstract.common;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.base.utils.ActivityManager;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.util.DateUtil;
import com.tortanix.framework.utils.UmentEventUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

public class YmtExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * The handler installed before this one; it is null when none was set.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private static YmtExceptionHandler instance = null;

    private YmtExceptionHandler() {
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Synchronized so two threads cannot both install a handler; later calls return the same
     * instance without registering again.
     */
    public static synchronized YmtExceptionHandler creater() {
        if (instance == null) {
            instance = new YmtExceptionHandler();
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // If a step here throws, for example the relaunch, the previous handler is skipped, but
        // the finally block still exits the app.
        try {
            writeErrorLog(ex);
            restartApp();

            if (mDefaultHandler != null) {
                mDefaultHandler.uncaughtException(thread, ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                ActivityManager.exitApp();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void restartApp() {

        // Relaunching needs a current activity as the starting context; when there is none, no
        // relaunch happens.
        Context context = ActivityManager.currentActivity();
        if (context != null) {
            String packageName = context.getPackageName();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * Public and static, so it can also record a caught throwable; a null argument does nothing.
     */
    public static void writeErrorLog(Throwable ex) {

        if (ex != null) {
            Context context = MimevioApplication.instance();
            UmentEventUtil.reportError(context, ex);
            Log.e("Seller", "writeErrorLog: ", ex);

            String root = MsgUtils.getRootPath("log");
            File file = new File(root + "error_log.txt");

            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                // A FileOutputStream opened without append mode truncates the file, so it keeps
                // only the latest crash.
                FileOutputStream fos = new FileOutputStream(file);
                PrintWriter printWriter = new PrintWriter(fos);

                String date = DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                printWriter.println("Crash Time: " + date);
                ex.printStackTrace(printWriter);
                printWriter.flush();
                printWriter.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
