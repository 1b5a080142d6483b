package com.tortanix.framework.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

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
