package com.tortanix.framework.http;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A JSON request (POST when it has a body, GET otherwise) that also sends extra headers.
 */
public class MyJsonObjectRequest extends JsonObjectRequest {

    private final Map<String, String> headers = new HashMap<String, String>();

    public MyJsonObjectRequest(String url, JSONObject request, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        super(request == null ? Method.GET : Method.POST, url, request, listener, errorListener);
    }

    public void appendHeaders(Map<String, String> extra) {
        headers.putAll(extra);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }
}
