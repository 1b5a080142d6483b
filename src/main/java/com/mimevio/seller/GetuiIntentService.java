/*
 * Receives callbacks from the Getui push SDK. Each transmitted message is acknowledged, decoded
 * from JSON into a PushEntity and handed to PushHelper. A new client id is saved in shared storage
 * and then bound through MsgRequest. The other callbacks only log.
 */
package com.mimevio.seller;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.mimevio.seller.reconstract.msg.MsgRequest;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.model.PushEntity;
import com.mimevio.seller.util.JsonUtil;
import com.tortanix.framework.utils.SharedUtil;

public class GetuiIntentService extends GTIntentService {

    public GetuiIntentService() {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.i(GTIntentService.class.getSimpleName(), "onReceiveServicePid-> onReceiveServicePid");
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Log.i(GTIntentService.class.getSimpleName(), "onReceiveMessageData-> onReceiveMessageData");

        // A null message or payload returns before any feedback is sent.
        if (msg == null || msg.getPayload() == null)
            return;

        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        try {
            // Feedback is sent before parsing, so it goes out even when the payload later fails to
            // decode.
            PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
            // Decodes with the platform default charset, which on Android is UTF-8.
            String text = new String(payload);
            PushEntity pushEntity = JsonUtil.fromJson(text, PushEntity.class);
            PushHelper.getInstance().onReceive(context, pushEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // A null or empty id is ignored, so nothing is stored or bound.
        if (!TextUtils.isEmpty(clientid)) {
            Log.i(GTIntentService.class.getSimpleName(), "clientid-> " + clientid);
            // Saved before binding, so the id is kept even if the bind call throws.
            SharedUtil.newInstance(context).set("GETUI_PUSH_CLIENT_ID", clientid);
            MsgRequest.bindUserClient(clientid);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.i(GTIntentService.class.getSimpleName(), "onReceiveOnlineState-> " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.i(GTIntentService.class.getSimpleName(), "onReceiveCommandResult-> " + cmdMessage.getAction());
    }


}
