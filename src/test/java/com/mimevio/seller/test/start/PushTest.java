package com.mimevio.seller.test.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.mimevio.seller.GetuiReceiver;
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

    private static void push(String json) {
        Intent intent = new Intent();
        intent.putExtra("payload", json.getBytes());
        new GetuiReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
    }

    @Test
    public void pushUpdatesCountersOfTheSignedInSeller() {
        AccountService.getInstance().login("20001", "tok");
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
