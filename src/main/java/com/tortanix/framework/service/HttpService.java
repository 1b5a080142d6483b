package com.tortanix.framework.service;

import com.tortanix.framework.data.IDataMap;
import com.tortanix.framework.http.HttpSession;
import com.tortanix.framework.utils.HttpHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

/**
 * Blocking HTTP requests through one HttpClient that sends the given User-Agent and the default
 * headers. GET and DELETE put params in the query, POST and PUT send them as a form. Each call
 * returns when the answer is read.
 */
public class HttpService implements IHttpService {

    private final DefaultHttpClient httpClient;
    private Header[] defaultHeaders;

    public HttpService() {
        this(null);
    }

    public HttpService(String userAgent) {
        DefaultHttpClient base = new DefaultHttpClient();
        httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(base.getParams(),
                base.getConnectionManager().getSchemeRegistry()), base.getParams());
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 30000);
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), 60000);
        if (userAgent != null) {
            HttpProtocolParams.setUserAgent(httpClient.getParams(), userAgent);
        }
    }

    @Override
    public void setDefaultHeaders(Header[] headers) {
        defaultHeaders = headers;
    }

    @Override
    public HttpClient getHttpClient() {
        return httpClient;
    }

    private static String withQuery(String url, IDataMap<String, String> params) {
        return params == null ? url : HttpHelper.getFullUrl(url, params);
    }

    private static HttpEntity formOf(IDataMap<String, String> params) throws Exception {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
            }
        }
        return new UrlEncodedFormEntity(pairs, "UTF-8");
    }

    private HttpSession execute(HttpRequestBase request, Header[] headers, File target) {
        try {
            if (defaultHeaders != null) {
                for (Header header : defaultHeaders) {
                    request.addHeader(header);
                }
            }
            if (headers != null) {
                for (Header header : headers) {
                    request.addHeader(header);
                }
            }
            HttpResponse response = httpClient.execute(request);
            int status = response.getStatusLine().getStatusCode();
            HttpEntity entity = response.getEntity();
            if (target != null && entity != null) {
                OutputStream out = new FileOutputStream(target);
                try {
                    entity.writeTo(out);
                } finally {
                    out.close();
                }
                return new HttpSession(status, null, null);
            }
            return new HttpSession(status, entity == null ? null : EntityUtils.toString(entity, "UTF-8"), null);
        } catch (Exception e) {
            request.abort();
            return new HttpSession(0, null, e);
        }
    }

    private HttpSession send(HttpEntityEnclosingRequestBase request, Header[] headers, HttpEntity entity) {
        if (entity != null) {
            request.setEntity(entity);
        }
        return execute(request, headers, null);
    }

    private HttpSession sendForm(HttpEntityEnclosingRequestBase request, Header[] headers,
            IDataMap<String, String> params) {
        try {
            return send(request, headers, formOf(params));
        } catch (Exception e) {
            return new HttpSession(0, null, e);
        }
    }

    private HttpSession sendJson(HttpEntityEnclosingRequestBase request, String json) {
        try {
            StringEntity entity = new StringEntity(json == null ? "" : json, "UTF-8");
            entity.setContentType("application/json; charset=utf-8");
            return send(request, null, entity);
        } catch (Exception e) {
            return new HttpSession(0, null, e);
        }
    }

    @Override
    public HttpSession get(String url) {
        return get(url, null, null);
    }

    @Override
    public HttpSession get(String url, IDataMap<String, String> params) {
        return get(url, null, params);
    }

    @Override
    public HttpSession get(String url, Header[] headers, IDataMap<String, String> params) {
        return execute(new HttpGet(withQuery(url, params)), headers, null);
    }

    @Override
    public HttpSession delete(String url) {
        return delete(url, null, null);
    }

    @Override
    public HttpSession delete(String url, IDataMap<String, String> params) {
        return delete(url, null, params);
    }

    @Override
    public HttpSession delete(String url, Header[] headers, IDataMap<String, String> params) {
        return execute(new HttpDelete(withQuery(url, params)), headers, null);
    }

    @Override
    public HttpSession post(String url) {
        return post(url, null, (IDataMap<String, String>) null);
    }

    @Override
    public HttpSession post(String url, IDataMap<String, String> params) {
        return post(url, null, params);
    }

    @Override
    public HttpSession post(String url, Header[] headers, IDataMap<String, String> params) {
        return sendForm(new HttpPost(url), headers, params);
    }

    @Override
    public HttpSession post(String url, Header[] headers, HttpEntity entity) {
        return send(new HttpPost(url), headers, entity);
    }

    @Override
    public HttpSession postJson(String url, String json) {
        return sendJson(new HttpPost(url), json);
    }

    @Override
    public HttpSession put(String url) {
        return put(url, null, (IDataMap<String, String>) null);
    }

    @Override
    public HttpSession put(String url, IDataMap<String, String> params) {
        return put(url, null, params);
    }

    @Override
    public HttpSession put(String url, Header[] headers, IDataMap<String, String> params) {
        return sendForm(new HttpPut(url), headers, params);
    }

    @Override
    public HttpSession put(String url, Header[] headers, HttpEntity entity) {
        return send(new HttpPut(url), headers, entity);
    }

    @Override
    public HttpSession putJson(String url, String json) {
        return sendJson(new HttpPut(url), json);
    }

    @Override
    public HttpSession download(String url, File file) {
        return execute(new HttpGet(url), null, file);
    }

    @Override
    public boolean canStop() {
        return true;
    }

    @Override
    public Class<?>[] getDependencyServices() {
        return null;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        httpClient.getConnectionManager().shutdown();
    }
}
