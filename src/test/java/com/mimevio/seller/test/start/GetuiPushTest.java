package com.mimevio.seller.test.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.model.MessageCount;
import com.mimevio.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push: the main frame starts Getui, its client id is bound to the seller, and a pushed message reaches the counters. */
@RunWith(RobolectricTestRunner.class)
public class GetuiPushTest {

    @Before
    public void newProcess() throws Exception {
        StartFlow.newProcess();
    }

    @Test
    public void clientIdIsBoundAndPushesReachTheCounters() throws Exception {
        StubServer stub = StartFlow.loggedIn();
        Robolectric.buildActivity(UIFrameActivity.class).setup();

        // The push SDK hands this install's client id to the app's push service, which binds it to the seller.
        Context app = RuntimeEnvironment.getApplication();
        String clientId = PushManager.getInstance().getClientid(app);
        assertTrue(StartFlow.await(() -> stub.find("devices", "ClientId", clientId) != null));
        assertEquals("20001", stub.find("devices", "ClientId", clientId).get("UserId").getAsString());

        // The push server sends 208 = orders waiting for delivery to this seller.
        MessageCount count = PushHelper.getInstance().getMsgCount();
        PushManager.getInstance().pushMessage(app, "task-1", "msg-1",
                "{\"userId\":\"20001\",\"pushType\":208,\"qty\":4,\"title\":\"t\"}".getBytes("UTF-8"));
        assertTrue(StartFlow.await(() -> count.OrderWaitDeliverQty == 4));
    }
}
