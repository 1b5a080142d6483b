package com.mimevio.seller.test.diary;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.gson.JsonElement;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** Network diagnosis when the app comes to the front: a report built from the device's facts goes to the log. */
@RunWith(RobolectricTestRunner.class)
public class NetDiagnosisTest {

    private static String trace(StubServer stub) {
        for (JsonElement e : stub.list("trackingLogs")) {
            String entry = URLDecoder.decode(e.toString(), StandardCharsets.UTF_8).replace("\\/", "/");
            if (entry.contains("net_trace")) {
                return entry;
            }
        }
        return null;
    }

    @Test
    public void diagnosisOnForegroundReachesTheLog() throws Exception {
        // The device's carrier and first DNS server.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setNetworkOperatorName("中国移动");
        ShadowSystemProperties.override("net.dns1", "10.8.8.53");
        // The splash screen coming to the front is the app's first foreground.
        StubServer stub = DiaryFlow.loggedIn();
        assertTrue(DiaryFlow.await(() -> trace(stub) != null));
        String logged = trace(stub);
        assertNotNull(logged);
        assertTrue(logged, logged.contains("host: " + MimevioEnvironment.getDiagnoseHost()));
        // The device's Android release, operator and network type, from LDNetUtil.
        assertTrue(logged, logged.contains("system: Android " + Build.VERSION.RELEASE));
        assertTrue(logged, logged.contains("network: 中国移动 MOBILE"));
        assertTrue(logged, logged.contains("operator: 中国移动"));
        assertTrue(logged, logged.contains("dns1: 10.8.8.53"));
    }
}
