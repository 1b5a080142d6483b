package com.mimevio.seller;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推 SDK 运行推送连接所用的服务（PushHelper.initGetui 交给 PushManager.initialize），
 * 推送的接收在 GetuiIntentService 中处理
 */
public class YmtPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
