package com.mimevio.seller.test.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.igexin.sdk.PushManager;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.model.MessageCount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message reaches PushHelper and the counters. */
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
}
