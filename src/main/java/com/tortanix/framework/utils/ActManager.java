package com.tortanix.framework.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the open web pages' activities, each with whether it was opened as a root page
 * (backFlag=1). A page pushed again moves to the top.
 */
public class ActManager {

    private static ActManager instance;

    private final List<Activity> activities = new ArrayList<Activity>();
    private final List<Boolean> rootFlags = new ArrayList<Boolean>();

    public static synchronized ActManager getInstance() {
        if (instance == null) {
            instance = new ActManager();
        }
        return instance;
    }

    public synchronized void pushActivity(Activity activity, boolean isRoot) {
        popActivity(activity);
        activities.add(activity);
        rootFlags.add(isRoot);
    }

    public synchronized void popActivity(Activity activity) {
        int index = activities.indexOf(activity);
        if (index >= 0) {
            activities.remove(index);
            rootFlags.remove(index);
        }
    }
}
