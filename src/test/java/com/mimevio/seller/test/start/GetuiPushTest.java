package com.mimevio.seller.test.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push: the main frame starts Getui and its client id is bound to the seller. */
@RunWith(RobolectricTestRunner.class)
public class GetuiPushTest {

    @Before
    public void newProcess() throws Exception {
        StartFlow.newProcess();
    }

    @Test
    public void clientIdIsBoundToTheSeller() throws Exception {
        StubServer stub = StartFlow.loggedIn();
        Robolectric.buildActivity(UIFrameActivity.class).setup();

        // The push SDK hands this install's client id to the app's push service, which binds it to the seller.
        Context app = RuntimeEnvironment.getApplication();
        String clientId = PushManager.getInstance().getClientid(app);
        assertTrue(StartFlow.await(() -> stub.find("devices", "ClientId", clientId) != null));
        assertEquals("20001", stub.find("devices", "ClientId", clientId).get("UserId").getAsString());
    }
}
