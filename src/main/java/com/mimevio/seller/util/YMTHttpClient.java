package com.mimevio.seller.util;

import android.content.Context;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * Apache HttpClient：带 User-Agent 与超时设置，接受 gzip 响应
 */
public class YMTHttpClient {

    private static final int TIMEOUT = 20 * 1000;

    private final DefaultHttpClient client;

    private YMTHttpClient(String userAgent) {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, TIMEOUT);
        HttpProtocolParams.setUserAgent(params, userAgent);
        client = new DefaultHttpClient(params);
    }

    public static YMTHttpClient newInstance(String userAgent, Context context) {
        return new YMTHttpClient(userAgent);
    }

    public HttpResponse execute(HttpUriRequest request) throws IOException {
        request.addHeader("Accept-Encoding", "gzip");
        return client.execute(request);
    }

    public void close() {
        client.getConnectionManager().shutdown();
    }

    /**
     * 响应内容；Content-Encoding 为 gzip 时解压
     */
    public static InputStream getUngzippedContent(HttpEntity entity) throws IOException {
        InputStream responseStream = entity.getContent();
        if (responseStream == null) {
            return responseStream;
        }
        Header header = entity.getContentEncoding();
        if (header != null && header.getValue() != null && header.getValue().contains("gzip")) {
            return new GZIPInputStream(responseStream);
        }
        return responseStream;
    }
}
