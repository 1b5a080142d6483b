package com.tortanix.framework.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;

/**
 * Shared android-async-http clients: one asynchronous, one blocking (for code already off the
 * main thread).
 */
public class AsyncHttpUtil {

    /**
     * Content types a binary download accepts.
     */
    public static final String[] mAllowedContentTypes = new String[] {".*"};

    private static final AsyncHttpClient client = new AsyncHttpClient();
    private static final SyncHttpClient syncClient = new SyncHttpClient();

    // Route through the JVM's default ProxySelector, as the platform's DefaultHttpClient did.
    static {
        for (AsyncHttpClient c : new AsyncHttpClient[] {client, syncClient}) {
            DefaultHttpClient httpClient = (DefaultHttpClient) c.getHttpClient();
            httpClient.setRoutePlanner(new ProxySelectorRoutePlanner(httpClient.getConnectionManager().getSchemeRegistry(), null));
        }
    }

    public static AsyncHttpClient getClient() {
        return client;
    }

    public static SyncHttpClient getSyncClient() {
        return syncClient;
    }

    public static void setTimeout(int millis) {
        client.setTimeout(millis);
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        client.post(url, params, handler);
    }
}
