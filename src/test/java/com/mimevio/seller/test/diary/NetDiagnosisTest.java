package com.mimevio.seller.test.diary;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.google.gson.JsonElement;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.stub.StubServer;
import com.netease.LDNetDiagnoService.LDNetMonitorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** J19 network diagnosis when the app comes to the front: the device's facts go to the diagnosis, its trace to the log. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NetDiagnosisTest.ShadowLDNetMonitorService.class)
public class NetDiagnosisTest {

    /** The diagnosis itself is NetEase's native library, which a JVM lacks; here it reports what it was asked. */
    @Implements(LDNetMonitorService.class)
    public static class ShadowLDNetMonitorService {

        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected String startJNICNetMonitor(String appCode, String appVersion, String netType, String carrierName) {
            return "trace " + appCode + " " + appVersion + " | " + netType + " | " + carrierName;
        }
    }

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
        // The splash screen coming to the front is the app's first foreground.
        StubServer stub = DiaryFlow.loggedIn();
        assertTrue(DiaryFlow.await(() -> trace(stub) != null));
        String logged = trace(stub);
        assertNotNull(logged);
        assertTrue(logged, logged.contains("trace " + MimevioEnvironment.getDiagnoseHost()));
        // The device's Android release, from LDNetUtil.
        assertTrue(logged, logged.contains("| Android " + Build.VERSION.RELEASE + " |"));
    }
}
