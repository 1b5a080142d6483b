package com.mimevio.seller.reconstract.msg;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.common.AppLifecycleMonitor;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.msg.activity.ChatActivity;
import com.mimevio.seller.reconstract.msg.activity.CommentActivity;
import com.mimevio.seller.reconstract.msg.activity.CommonNoticeActivity;
import com.mimevio.seller.reconstract.msg.activity.CommunityNoticeActivity;
import com.mimevio.seller.reconstract.msg.activity.ContactActivity;
import com.mimevio.seller.reconstract.msg.model.PushEntity;
import com.mimevio.seller.reconstract.order.ui.activity.OrderDetailActivity;
import com.mimevio.seller.reconstract.order.ui.activity.OrderManagerActivity;

/**
 * Push message kinds keyed by the pushed type code; the boolean decides whether a system
 * notification may be shown for that kind.
 */
public enum MsgType {

    COMMENT("问买手", 201, true) {
        @Override
        public Intent getIntent(Context context) {
            super.getIntent(context);
            return new Intent(context, CommentActivity.class);
        }
    },
    CHAT("私信", 202, true) {
        @Override
        public Intent getIntent(PushEntity entity) {
            // Opens the conversation with toUserId directly rather than the contact list.
            Intent intent = new Intent(MimevioApplication.instance(), ChatActivity.class);
            intent.putExtra("data://curr_contact_id", entity.toUserId);
            return intent;
        }

        @Override
        public Intent getIntent(Context context) {
            super.getIntent(context);
            return new Intent(context, ContactActivity.class);
        }
    },
    OPERATION_NOTIC("运营通知", 205, true) {
        @Override
        public Intent getIntent(Context context) {
            super.getIntent(context);
            return CommonNoticeActivity.intent(context, this);
        }
    },
    ORDER_ACCEPT("待接订单", 206, true) {
        @Override
        public Intent getIntent(Context context) {
            super.getIntent(context);
            Intent intent = new Intent(context, OrderManagerActivity.class);
            intent.putExtra("ORDER_STATE", 2);
            intent.putExtra("ORDER_TYPE", -1);
            intent.putExtra("RESET_DATE", false);
            return intent;
        }
    },
    ORDER_CANCEL("取消订单", 207, false),
    ORDER_WAIT("待发货订单", 208, false),
    REGISTER_AUDIT("注册审核", 209, true) {
        @Override
        public Intent getIntent(PushEntity entity) {
            PackageManager pm = MimevioApplication.instance().getPackageManager();
            // Relaunches the app's own start activity; setFlags replaces any flags already on that
            // intent.
            Intent intent = pm.getLaunchIntentForPackage(MimevioApplication.instance().getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            return intent;
        }
    },
    ORDER_NOTICE("订单通知", 210, true) {
        @Override
        public Intent getIntent(Context context) {
            super.getIntent(context);
            return CommonNoticeActivity.intent(context, this);
        }
    },
    COMMUNITY("社区消息", 211, true) {
        @Override
        public Intent getIntent(Context context) {
            super.getIntent(context);
            return new Intent(context, CommunityNoticeActivity.class);
        }
    },
    EXPECT_DEPOSIT("待支付订单", 212, true) {
        @Override
        public Intent getIntent(PushEntity entity) {
            // Called only to record the switch event; the base getIntent(Context) returns null,
            // which is ignored. PVal carries the order id.
            super.getIntent(MimevioApplication.instance());
            Intent intent = new Intent(MimevioApplication.instance(), OrderDetailActivity.class);
            intent.putExtra(OrderDetailActivity.ORDER_ID, entity.PVal);
            return intent;
        }
    },
    PLATFORM_ACTIVITY("平台活动通知", 213, true) {
        @Override
        public Intent getIntent(Context context) {
            super.getIntent(context);
            return CommonNoticeActivity.intent(context, this);
        }
    },
    PRODUCT_NOTIC("商品通知", 214, true) {
        @Override
        public Intent getIntent(Context context) {
            super.getIntent(context);
            return CommonNoticeActivity.intent(context, this);
        }
    },

    OTHER("其它", -1, false),;

    private int key = -1;
    private String label = null;
    public boolean isShowNotification = false;

    private MsgType(String label, int key, boolean isShowNotification) {
        this.key = key;
        this.label = label;
        this.isShowNotification = isShowNotification;
    }

    public int getKey() {
        return key;
    }

    /**
     * Unknown codes fall back to OTHER, which onReceive then drops.
     */
    public static MsgType getType(int key) {
        for (MsgType s : MsgType.values()) {
            if (key == s.getKey()) return s;
        }
        return MsgType.OTHER;
    }

    /**
     * 消息是否可以进行处理
     */
    public boolean isProcessing(String userId) {
        boolean isProcessing = true;
        // These three kinds are accepted for any user. All others are accepted only when userId
        // equals the signed-in id, so an empty current id rejects them.
        if (this == OPERATION_NOTIC || this == REGISTER_AUDIT || this == PLATFORM_ACTIVITY) {
            isProcessing = true;
        } else {
            String currId = AccountService.getInstance().getUserId();
            if (!TextUtils.isEmpty(currId) && currId.equals(userId)) {
                isProcessing = true;
            } else {
                isProcessing = false;
            }
        }
        return isProcessing;
    }

    public boolean isShowNotification() {
        // A notification is shown only while the app is in the background and notifications are
        // enabled.
        if (isShowNotification && !AppLifecycleMonitor.isAppRunningFront() && MsgUtils.isNotificationOpened()) {
            return true;
        }
        return false;
    }

    public boolean isShowSound() {
        // Ignores foreground state, so the sound can play while the app is open.
        if (isShowNotification && MsgUtils.isNotificationOpened()) {
            return true;
        }
        return false;
    }

    /**
     * By default this delegates to getIntent(Context) with the application context; CHAT,
     * REGISTER_AUDIT and EXPECT_DEPOSIT override it to use push data.
     */
    public Intent getIntent(PushEntity entity) {
        return getIntent(MimevioApplication.instance());
    }

    ;

    /**
     * The base version records the switch event and returns null, so ORDER_CANCEL, ORDER_WAIT and
     * OTHER yield no Intent. Overrides call super first to keep the event recorded.
     */
    public Intent getIntent(Context context) {
        UmengMsgEvent.switchNoticeEvent(this, 3);
        return null;
    }

    ;

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        // For example, "[私信 : 202]".
        return "[" + label + " : " + key + "]";
    }
}
