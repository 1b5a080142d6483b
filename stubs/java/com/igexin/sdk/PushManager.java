// Stand-in for Getui SDK's PushManager: registers a client id for this install and hands it, and the messages pushed to
// this install, to the app's intent service.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    private Class<? extends GTIntentService> intentService;
    private final List<String> feedback = new ArrayList<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the app's push service and registers; the client id goes to the intent service once one is set. */
    public synchronized void initialize(Context context, Class<?> userServiceClass) {
        initialized = true;
        if (userServiceClass != null) {
            context.startService(new Intent(context, userServiceClass));
        }
        deliverClientId(context);
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        intentService = serviceClass;
        deliverClientId(context);
    }

    /** The client id of this install (made once and kept), or null before initialize. */
    public synchronized String getClientid(Context context) {
        if (!initialized) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
        String cid = sp.getString("clientid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("clientid", cid).apply();
        }
        return cid;
    }

    /** Records that message {@code messageid} of task {@code taskid} was handled with {@code actionid}. */
    public synchronized boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        if (taskid == null || messageid == null) {
            return false;
        }
        feedback.add(taskid + "/" + messageid + "/" + actionid);
        return true;
    }

    /** The push server's message (task, message id, payload) to this install: handed to the intent service once one is set. */
    public synchronized void pushMessage(Context context, String taskid, String messageid, byte[] payload) {
        deliver(context, new Intent().putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_MESSAGE)
                .putExtra(GTIntentService.EXTRA_TASK_ID, taskid)
                .putExtra(GTIntentService.EXTRA_MESSAGE_ID, messageid)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
    }

    private void deliverClientId(Context context) {
        deliver(context, new Intent().putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, getClientid(context)));
    }

    private void deliver(Context context, Intent event) {
        if (!initialized || intentService == null) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        app.startService(event.setClass(app, intentService));
    }
}
