package com.mimevio.seller.reconstract.msg;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.app.NotificationCompat;

import com.igexin.sdk.PushManager;
import com.mimevio.seller.GetuiIntentService;
import com.mimevio.seller.R;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.YmtPushService;
import com.mimevio.seller.models.Contact;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.manager.ChatDbHelper;
import com.mimevio.seller.reconstract.msg.model.MessageCount;
import com.mimevio.seller.reconstract.msg.model.PushEntity;
import com.mimevio.seller.util.MimevioTime;
import com.tortanix.framework.utils.SharedUtil;

/**
 * Process-wide holder of message counters. It updates chat unread counts, posts notifications and
 * sends local broadcasts.
 */
public class PushHelper {

    private static PushHelper instance = null;

    // 通知栏
    private NotificationManager notificationManager = null;
    private PowerManager powerManager = null;

    private Context mContext = null;

    private ChatDbHelper chatDbHelper = null;

    private MessageCount messageCount = new MessageCount();

    private Ringtone mRingtone = null;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static PushHelper getInstance() {
        if (null == instance) {
            instance = new PushHelper();
        }
        return instance;
    }

    private PushHelper() {
        mContext = MimevioApplication.instance();
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        chatDbHelper = ChatDbHelper.getInstance();
    }

    /**
     * push接收
     */
    public void onReceive(Context context, PushEntity entity) {
        if (null != entity) {
            MsgType type = entity.getMsgType();
            // OTHER and pushes for another account are dropped without counting or broadcasting.
            if (type != MsgType.OTHER && type.isProcessing(entity.userId)) {
                // 更新消息数量
                update(type, entity.toUserId, entity.qty);
                dispatchMessage(entity);
            }
        }
    }


    /**
     * 消息分发
     */
    private void dispatchMessage(PushEntity pushEntity) {
    /*
     * 提示音/提示刷新UI
	 */
        MsgType msgType = pushEntity.getMsgType();
        if (msgType.isShowNotification()) {
            // The intent is non-null here because every type with isShowNotification set overrides
            // getIntent.
            Intent intent = msgType.getIntent(pushEntity);
            showNotification(pushEntity, intent);
        } else if (msgType.isShowSound()) {
            playRingtone();
        }
        // Both broadcasts go out whether or not anything was shown or played.
        notifyAllChange();
        notifyChange(pushEntity);
    }

    private void update(MsgType msgType, String userId, int qty) {
        if (null != messageCount) {
            messageCount.update(msgType, MessageCount.SET, qty);
        }
        switch (msgType) {
            case CHAT:
                // Only CHAT keeps a per-contact unread count; a contact not yet stored is not
                // created here.
                Contact contact = chatDbHelper.getContact(userId);
                if (null != contact) {
                    int curr = contact.getUnReadNum();
                    curr++;
                    contact.setUnReadNum(curr);
                    contact.setTime(MimevioTime.getCurrentTime());
                    chatDbHelper.createOrUpdateContact(contact);
                }
                break;
        }
    }

    /**
     * 获取消息状态
     */
    public MessageCount getMsgCount() {
        if (null == messageCount) {
            messageCount = new MessageCount();
        }
        return messageCount;
    }

    /**
     * 消息通知栏提示
     */
    @SuppressWarnings("deprecation")
    private void showNotification(PushEntity pushEntity, Intent intent) {
        //前台标题
        String shortTitle = mContext.getString(R.string.app_name);
        // The notification id is one per push type, except CHAT, which uses one per contact. Two
        // CHAT pushes from different users stack, while two ORDER_NOTICE pushes replace each
        // other. toUserId must be non-null for CHAT.
        int delta = pushEntity.pushType;
        if (pushEntity.pushType == MsgType.CHAT.getKey()) {
            delta = pushEntity.toUserId.hashCode();
        }
        // The request code is the notification's id, so each notification keeps its own pending
        // intent; FLAG_UPDATE_CURRENT refreshes the extras only of a notification it replaces.
        PendingIntent pendIntent = PendingIntent.getActivity(mContext, delta,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Bitmap pushBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.push);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
        // The badge number is at least 1, even when qty is 0 or negative.
        builder.setContentTitle(shortTitle) // 设置内容标题
                .setContentText(pushEntity.title)  // 设置内容
                .setContentIntent(pendIntent)     // 设置内容点击动作
                .setNumber(Math.max(pushEntity.qty, 1)) // 显示的消息条数
                .setTicker(pushEntity.title)    // 状态栏提示文字
                .setWhen(System.currentTimeMillis()) // 设置事件时间
                .setPriority(Notification.PRIORITY_DEFAULT) // 设置该通知优先级
                .setAutoCancel(true) // 设置这个标志当用户单击面板之后自动删除
                .setOngoing(false) // 手势触摸，false:可以清除
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS) // 默认声音、默认呼吸灯
                .setSmallIcon(R.drawable.push) // 设置小图标
                .setLargeIcon(pushBitmap); //设置大图标

        Notification notify = builder.build();

        // With the screen off, a partial wake lock keeps the CPU awake just for the notify call,
        // then is released.
        if (!powerManager.isScreenOn()) {
            PowerManager.WakeLock wakelock = powerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                    this.getClass().getSimpleName()
            );
            wakelock.acquire();
            notificationManager.notify(delta, notify);
            wakelock.release();
        } else {
            notificationManager.notify(delta, notify);
        }
    }

    /**
     * 减少push消息
     */
    public void minusCount(String userId) {
        Contact data = chatDbHelper.getContact(userId);
        // A missing contact or a zero unread count changes nothing and sends no broadcast.
        if (null != data && data.getUnReadNum() > 0) {
            if (null != messageCount) {
                messageCount.update(data.getMsgType(), MessageCount.MINUS, data.getUnReadNum());
            }
            // Cleared only after the counter has been reduced by the old unread number.
            data.setUnReadNum(0);
            chatDbHelper.createOrUpdateContact(data);
            notifyAllChange();
        }
    }

    /**
     * 某类消息数减 qty
     */
    public void minusCount(MsgType msgType, int qty) {
        if (null != messageCount) {
            messageCount.update(msgType, MessageCount.MINUS, qty);
        }
        notifyAllChange();
    }

    /**
     * 清空消息
     */
    public void clear(MsgType msgType) {
        if (null != messageCount) {
            messageCount.update(msgType, MessageCount.SET, 0);
        }
        notifyAllChange();
    }

    /**
     * 刷新消息
     */
    public void refershMessages() {
        // When signed out, counts are reset locally and no request is made.
        if (AccountService.getInstance().isLogined() == false) {
            messageCount = new MessageCount();
            notifyAllChange();
            return;
        }

        MsgRequest.getSellerAllQty(new ResultCallback<MessageCount>() {
            @Override
            public void onSuccess(MessageCount data) {
                // data is never null here, because getSellerAllQty drops null responses; the whole
                // counter object is replaced.
                PushHelper.this.messageCount = data;
                PushHelper.this.notifyAllChange();
            }
        });
    }

    /**
     * 启动通知
     */
    public void notifyAllChange() {
        // Sent through LocalBroadcastManager, so only receivers in this process see it.
        String action = "ActionMSG_CHANGE";
        Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(MimevioApplication.instance()).sendBroadcast(intent);
    }

    public void notifyChange(PushEntity pushEntity) {
        // The action is the enum constant name, for example "CHAT"; receivers read the entity from
        // bc_intent_data.
        Intent intent = new Intent(pushEntity.getMsgType().name());
        intent.putExtra("bc_intent_data", pushEntity);
        LocalBroadcastManager.getInstance(MimevioApplication.instance()).sendBroadcast(intent);
    }

    /**
     * 获取消息数量
     */
    public MessageCount getMessageCount() {
        if (null == messageCount) {
            messageCount = new MessageCount();
        }
        return messageCount;
    }


    public static void initGetui() {
        Context ctx = MimevioApplication.instance();
        // SDK初始化，第三方程序启动时，都要进行SDK初始化工作
        PushManager.getInstance().initialize(ctx, YmtPushService.class);

        // 注册其余服务(可选)
        PushManager.getInstance().registerPushIntentService(ctx, GetuiIntentService.class);
    }


    private void playRingtone() {
        // Sound defaults to on when the setting was never stored.
        boolean bl_Sound = SharedUtil.newInstance(MimevioApplication.instance())
                .getBoolean("data://SOUND_SETTING", true);

        if (bl_Sound) {
            // The ringtone is resolved once and cached, so later changes to the system default are
            // not picked up.
            if (mRingtone == null) {
                Uri notifications = RingtoneManager.getActualDefaultRingtoneUri(
                        MimevioApplication.instance(),
                        RingtoneManager.TYPE_NOTIFICATION);
                mRingtone = RingtoneManager.getRingtone(MimevioApplication.instance(), notifications);
            }

            // A ringtone that is already playing is not restarted by a burst of pushes.
            if (null != mRingtone && !mRingtone.isPlaying()) {
                mRingtone.play();
            }
        }

    }

}
