package com.mimevio.seller.test.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.igexin.sdk.GTIntentService;
import com.mimevio.seller.GetuiIntentService;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.common.account.AccountService;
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

    /** The next start of the app's Getui service, as the push SDK sends it. */
    private static Intent nextGetuiStart() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (next.getComponent() != null && GetuiIntentService.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void clientIdIsBoundAndPushesReachTheCounters() throws Exception {
        StartFlow.startFromSplash();
        StubServer stub = StubServer.get();
        AccountService.getInstance().login("20001", stub.issueToken("20001"));
        AccountService.getInstance().saveUserinfo(StartFlow.userInfo("20001", 2, 2));
        Robolectric.buildActivity(UIFrameActivity.class).setup();

        Intent registered = nextGetuiStart();
        assertNotNull(registered);
        String clientId = registered.getStringExtra(GTIntentService.EXTRA_CLIENT_ID);
        Robolectric.buildService(GetuiIntentService.class, registered).create().startCommand(0, 1);
        assertTrue(StartFlow.await(() -> stub.find("devices", "ClientId", clientId) != null));
        assertEquals("20001", stub.find("devices", "ClientId", clientId).get("UserId").getAsString());

        // 208 = orders waiting for delivery, pushed to this seller.
        MessageCount count = PushHelper.getInstance().getMsgCount();
        Intent message = new Intent(RuntimeEnvironment.getApplication(), GetuiIntentService.class)
                .putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_MESSAGE)
                .putExtra(GTIntentService.EXTRA_TASK_ID, "task-1")
                .putExtra(GTIntentService.EXTRA_MESSAGE_ID, "msg-1")
                .putExtra(GTIntentService.EXTRA_PAYLOAD,
                        "{\"userId\":\"20001\",\"pushType\":208,\"qty\":4,\"title\":\"t\"}".getBytes("UTF-8"));
        Robolectric.buildService(GetuiIntentService.class, message).create().startCommand(0, 2);
        assertEquals(4, count.OrderWaitDeliverQty);
    }
}
