package com.tortanix.framework.service;

import android.os.Handler;
import android.os.Looper;

import com.tortanix.framework.event.IEventHandler;
import com.tortanix.framework.http.HttpSession;
import com.tortanix.framework.inject.Inject;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * JSON requests through the HTTP service, each on a background thread; the answer's body (or the
 * error) reaches the callback on the main thread. A non-2xx answer counts as an error.
 */
public class JsonService implements IJsonService {

    @Inject
    IHttpService httpService;

    @Inject
    IAsyncTaskService asyncTaskService;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private interface Call {
        HttpSession run() throws Exception;
    }

    private void execute(final Call call, final IEventHandler<JsonEventArgs> callback) {
        asyncTaskService.run(new Runnable() {
            @Override
            public void run() {
                String body = null;
                Throwable error;
                try {
                    HttpSession session = call.run();
                    body = session.getBody();
                    error = session.isSuccess() ? null
                            : session.getError() != null ? session.getError()
                            : new IllegalStateException("HTTP " + session.getStatusCode());
                } catch (Exception e) {
                    error = e;
                }
                final JsonEventArgs args = new JsonEventArgs(body, error);
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.process(JsonService.this, args);
                        }
                    });
                }
            }
        });
    }

    private static StringEntity jsonEntity(String json) throws Exception {
        StringEntity entity = new StringEntity(json == null ? "" : json, "UTF-8");
        entity.setContentType("application/json; charset=utf-8");
        return entity;
    }

    @Override
    public void get(final String url, final Header[] headers, IEventHandler<JsonEventArgs> callback) {
        execute(new Call() {
            @Override
            public HttpSession run() {
                return httpService.get(url, headers, null);
            }
        }, callback);
    }

    @Override
    public void delete(final String url, final Header[] headers, IEventHandler<JsonEventArgs> callback) {
        execute(new Call() {
            @Override
            public HttpSession run() {
                return httpService.delete(url, headers, null);
            }
        }, callback);
    }

    @Override
    public void post(final String url, final String json, final Header[] headers, IEventHandler<JsonEventArgs> callback) {
        execute(new Call() {
            @Override
            public HttpSession run() throws Exception {
                return httpService.post(url, headers, jsonEntity(json));
            }
        }, callback);
    }

    @Override
    public void put(final String url, final String json, final Header[] headers, IEventHandler<JsonEventArgs> callback) {
        execute(new Call() {
            @Override
            public HttpSession run() throws Exception {
                return httpService.put(url, headers, jsonEntity(json));
            }
        }, callback);
    }

    @Override
    public void post(String url, JSONObject data, Header[] headers, IEventHandler<JsonEventArgs> callback) {
        post(url, data == null ? null : data.toString(), headers, callback);
    }

    @Override
    public void put(String url, JSONObject data, Header[] headers, IEventHandler<JsonEventArgs> callback) {
        put(url, data == null ? null : data.toString(), headers, callback);
    }

    @Override
    public boolean canStop() {
        return true;
    }

    @Override
    public Class<?>[] getDependencyServices() {
        return new Class<?>[] {IHttpService.class, IAsyncTaskService.class};
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
