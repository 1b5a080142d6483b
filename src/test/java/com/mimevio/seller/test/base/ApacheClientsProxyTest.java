package com.mimevio.seller.test.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mimevio.stub.CoreApi;
import com.mimevio.stub.StubServer;
import com.tortanix.framework.http.AsyncHttpUtil;
import com.tortanix.tracker.utils.HttpService;

import org.apache.http.Header;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The android-async-http clients (tracker HttpService, AsyncHttpUtil) reach the stub's hosts through
 * the JVM's http.proxyHost/http.proxyPort, as okhttp and HttpURLConnection do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApacheClientsProxyTest {

    @Test
    public void trackerPostAndYidLookupReachTheStub() throws Exception {
        StubServer server = StubServer.start();
        server.reset();

        // Tracker log post: gzipped JSON array to the log host, stored by the stub.
        Reply post = new Reply();
        HttpService.instance().syncPost("http://" + CoreApi.LOG_HOST + "/log", "[{\"action\":\"proxy\"}]", post);
        assertEquals(200, post.code);
        assertEquals(1, server.list("trackingLogs").size());
        assertEquals("proxy", server.list("trackingLogs").get(0).getAsJsonObject().get("action").getAsString());

        // AsyncHttpUtil's blocking client: the same ids give the same Yid.
        RequestParams params = new RequestParams("userid", "u1", "cookieid", "c1", "deviceid", "d1");
        Reply first = new Reply();
        Reply second = new Reply();
        AsyncHttpUtil.getSyncClient().get("http://" + CoreApi.YID_HOST + "/yid/", params, first);
        AsyncHttpUtil.getSyncClient().get("http://" + CoreApi.YID_HOST + "/yid/", params, second);
        assertEquals(200, first.code);
        assertTrue(first.body.startsWith("Y"));
        assertEquals(first.body, second.body);
    }

    private static class Reply extends AsyncHttpResponseHandler {
        int code = -1;
        String body;

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            code = statusCode;
            body = new String(responseBody);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            code = statusCode;
            body = String.valueOf(error);
        }
    }
}
