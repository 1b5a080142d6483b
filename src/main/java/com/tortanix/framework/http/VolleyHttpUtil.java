package com.tortanix.framework.http;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.tortanix.framework.utils.AppUtil;

/**
 * The one Volley request queue of the app, made on first use from the context given to
 * setContext (or to AppUtil.init).
 */
public class VolleyHttpUtil {

    private static VolleyHttpUtil instance;

    private Context context;
    private RequestQueue requestQueue;

    public static synchronized VolleyHttpUtil getInstance() {
        if (instance == null) {
            instance = new VolleyHttpUtil();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context != null ? context : AppUtil.getContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    /**
     * Queues the request tagged with tag (the queue's cancelAll(tag) drops it).
     */
    public <T> void addToRequestQueue(Request<T> request, Object tag) {
        request.setTag(tag);
        getRequestQueue().add(request);
    }
}
