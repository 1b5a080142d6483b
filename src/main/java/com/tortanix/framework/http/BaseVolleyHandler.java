/*
 * Base for Volley-backed HTTP handlers. Subclasses supply getUrl. The getRequest overloads accept
 * a body given as JSON text, as any object or as a JSONObject, and build a MyJsonObjectRequest
 * aimed at the resolved URL, with optional extra headers. commit places any request on the shared
 * VolleyHttpUtil queue. One Gson instance per handler does the (de)serialization, and its helpers
 * swallow failures and return null.
 */
package com.tortanix.framework.http;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description：VolleyHttp基类
 */
public abstract class BaseVolleyHandler {

    protected String TAG = "VolleyHttp";

    protected Gson gson = new Gson();

    protected Context context;

    public BaseVolleyHandler(Context context) {
        this.context = context;
    }

    /**
     * 返回最终的请求Url地址
     * @param url
     * @return
     */
    protected abstract String getUrl(String url);

    protected MyJsonObjectRequest getRequest(String url, Object request, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        return getRequest(url, request, (Map<String, String>) null, listener, errorListener);
    }

    protected MyJsonObjectRequest getRequest(String url, Object request, Map<String, String> headers, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject json = null;
        try {
            // A String is parsed as JSON text, and any other non-null object is first serialized
            // with Gson. A JSONException is only printed and leaves json null, so a request is
            // still built, with no body.
            if (request != null) {
                if (request instanceof String) {
                    json = new JSONObject(request.toString());
                } else if (request.getClass() instanceof Class<?>) {
                    json = new JSONObject(toJson(request));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return getRequest(url, json, headers, listener, errorListener);
    }

    protected MyJsonObjectRequest getRequest(String url, JSONObject request, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        return getRequest(url, request, (Map<String, String>) null, listener, errorListener);
    }

    protected MyJsonObjectRequest getRequest(String url, JSONObject request, Map<String, String> headers,
                                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        // Every overload ends here, so getUrl is applied once to each request, whichever form the
        // body took.
        MyJsonObjectRequest req = new MyJsonObjectRequest(
                getUrl(url), request, listener, errorListener);

        if (headers != null) {
            req.appendHeaders(headers);
        }

        return req;
    }

    public <T> void commit(Request<T> req) {
        // Requests of any response type share the single queue held by the VolleyHttpUtil
        // singleton.
        VolleyHttpUtil.getInstance().addToRequestQueue(req);
    }

    /**
     * Json 反序列化工具方法，失败时返回null
     *
     * @param json
     * @param type 目标类型（T 在运行时已擦除，须由调用方给出）
     * @return
     */
    protected <T> T fromJson(String json, Type type, boolean extract) {
        Object data = null;

        try {
            if (json != null) {
                // The Type is passed in because T is erased at runtime. Null input and any Gson
                // exception both leave data null, so a null result means either no input or a
                // failed parse. The unchecked cast only fails later, where the caller uses the
                // value as T.
                data = gson.fromJson(json, type);
            }
        } catch (Exception e) {
        }

        return (T) data;
    }

    /**
     * Json 序列化工具方法，失败时返回null
     *
     * @param data
     * @return
     */
    protected String toJson(Object data) {
        String stringData = null;

        try {
            // Any exception from Gson is swallowed here, so a null result means serialization
            // threw.
            stringData = gson.toJson(data);
        } catch (Exception e) {
        }

        return stringData;
    }

    /**
     * Both variants only print the stack trace. They are protected and not final, so subclasses
     * can override them to show errors to the user.
     */
    protected void showHttpError(VolleyError error) {
        error.printStackTrace();
    }

    protected void showHttpError(Exception error) {
        error.printStackTrace();
    }
}
