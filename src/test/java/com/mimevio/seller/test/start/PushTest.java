package com.mimevio.seller.test.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.igexin.sdk.PushManager;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.common.AppLifecycleMonitor;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.model.MessageCount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message reaches PushHelper and the counters; in the background each push posts its notification. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void newProcess() throws Exception {
        StartFlow.newProcess();
    }

    /** The push server's message to this install; the app's push service has it once the main looper ran. */
    private static void push(String json) {
        PushManager.getInstance().pushMessage(RuntimeEnvironment.getApplication(), "task", "msg", json.getBytes());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushUpdatesCountersOfTheSignedInSeller() {
        AccountService.getInstance().login("20001", "tok");
        PushHelper.initGetui();
        MessageCount count = PushHelper.getInstance().getMsgCount();
        count.update(com.mimevio.seller.reconstract.msg.MsgType.ORDER_WAIT, MessageCount.SET, 0);

        // 208 = orders waiting for delivery, for this seller.
        push("{\"userId\":\"20001\",\"pushType\":208,\"qty\":3,\"title\":\"t\"}");
        assertEquals(3, count.OrderWaitDeliverQty);
        assertEquals(3, count.getOrderTotal());

        // Another account's push is dropped.
        push("{\"userId\":\"29999\",\"pushType\":208,\"qty\":7,\"title\":\"t\"}");
        assertEquals(3, count.OrderWaitDeliverQty);
    }

    @Test
    public void twoPushesBackToBackInTheBackgroundBothCountAndNotify() throws Exception {
        StartFlow.loggedIn();
        Robolectric.buildActivity(UIFrameActivity.class).setup();
        assertTrue(StartFlow.awaitAnswers(() -> true));
        // The seller leaves the app: every started screen stops.
        while (AppLifecycleMonitor.isAppRunningFront()) {
            AppLifecycleMonitor.getInstance().onActivityStopped(null);
        }

        // The push server sends orders to accept (206) and an order notice (210) at once.
        Context app = RuntimeEnvironment.getApplication();
        PushManager.getInstance().pushMessage(app, "task", "msg-1",
                "{\"userId\":\"20001\",\"pushType\":206,\"qty\":2,\"title\":\"新订单\"}".getBytes());
        PushManager.getInstance().pushMessage(app, "task", "msg-2",
                "{\"userId\":\"20001\",\"pushType\":210,\"qty\":5,\"title\":\"订单已发货\"}".getBytes());
        assertTrue(StartFlow.await(() -> PushHelper.getInstance().getMsgCount().OrderAcceptQty == 2
                && PushHelper.getInstance().getMsgCount().LogisticsNoticeQty == 5));
        assertEquals(2, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
