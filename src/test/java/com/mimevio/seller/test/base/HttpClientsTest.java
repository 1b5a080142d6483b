package com.mimevio.seller.test.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.mimevio.seller.models.CheckVersion;
import com.mimevio.seller.reconstract.base.environment.EnvironmentEntity;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.CommonRequest;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.test.Flow;
import com.mimevio.stub.Request;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Both HTTP clients (okhttp MimevioRequest, older YmtRequest) reach the local backend through the
 * app's own callers, and their callbacks run on the main thread with the parsed Result.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientsTest {

    @Test
    public void environmentAndVersionCheckReachTheStub() throws Exception {
        StubServer server = StubServer.start();
        server.reset();

        // MimevioRequest: relative path under the environment's host, Result unwrapped by ResultCallback.
        final AtomicReference<EnvironmentEntity> env = new AtomicReference<>();
        final AtomicReference<Boolean> onMain = new AtomicReference<>();
        CommonRequest.getEnvironment(new ResultCallback<EnvironmentEntity>() {
            @Override
            public void onSuccess(EnvironmentEntity data) {
                onMain.set(Looper.myLooper() == Looper.getMainLooper());
                env.set(data);
            }
        });
        assertTrue(Flow.await(() -> env.get() != null));
        assertEquals(server.address(), env.get().HostAddress);
        assertTrue(onMain.get());
        List<Request> envRequests = server.requests("api/system/ListEnvironmentConstant");
        assertEquals(1, envRequests.size());
        assertEquals("Seller", envRequests.get(0).param("App"));
        assertNotNull(envRequests.get(0).param("DeviceToken"));

        // YmtRequest: after the environment is built the host is the stub's own address.
        MimevioEnvironment.build(env.get());
        final AtomicReference<CheckVersion> version = new AtomicReference<>();
        CommonRequest.checkVersion(new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                version.set((CheckVersion) data);
            }
        });
        assertTrue(Flow.await(() -> version.get() != null));
        assertEquals(200, version.get().Status);
        assertTrue(version.get().Result.VersionStatus >= 1);
        assertEquals("2", server.requests("api/system/CheckVersion").get(0).param("Type"));
    }
}
