// Stand-in for Getui SDK's GTIntentService: the app's push service; each start intent carries one push event, handed to the matching callback.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Start intents: {@link #EXTRA_ACTION} = {@link #ACTION_CLIENT_ID} with {@link #EXTRA_CLIENT_ID};
 * {@link #ACTION_MESSAGE} with {@link #EXTRA_TASK_ID}, {@link #EXTRA_MESSAGE_ID} and the byte[]
 * {@link #EXTRA_PAYLOAD}; {@link #ACTION_ONLINE_STATE} with the boolean {@link #EXTRA_ONLINE}.
 */
public abstract class GTIntentService extends Service {

    public static final String EXTRA_ACTION = "gt_action";
    public static final int ACTION_CLIENT_ID = 10002;
    public static final int ACTION_MESSAGE = 10001;
    public static final int ACTION_ONLINE_STATE = 10007;
    public static final String EXTRA_CLIENT_ID = "clientid";
    public static final String EXTRA_TASK_ID = "taskid";
    public static final String EXTRA_MESSAGE_ID = "messageid";
    public static final String EXTRA_PAYLOAD = "payload";
    public static final String EXTRA_ONLINE = "online";

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            switch (intent.getIntExtra(EXTRA_ACTION, 0)) {
                case ACTION_CLIENT_ID:
                    onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
                    break;
                case ACTION_MESSAGE:
                    onReceiveMessageData(this, new GTTransmitMessage(intent.getStringExtra(EXTRA_TASK_ID),
                            intent.getStringExtra(EXTRA_MESSAGE_ID), intent.getByteArrayExtra(EXTRA_PAYLOAD)));
                    break;
                case ACTION_ONLINE_STATE:
                    onReceiveOnlineState(this, intent.getBooleanExtra(EXTRA_ONLINE, false));
                    break;
                default:
                    break;
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
