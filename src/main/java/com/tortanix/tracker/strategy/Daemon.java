package com.tortanix.tracker.strategy;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * One background looper thread for the tracker's serial work, started on first use.
 */
public class Daemon {
    private static HandlerThread thread;

    public static synchronized Looper looper() {
        if (thread == null) {
            thread = new HandlerThread("tracker-daemon");
            thread.start();
        }
        return thread.getLooper();
    }
}
