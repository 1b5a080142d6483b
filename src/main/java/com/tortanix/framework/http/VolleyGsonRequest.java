/*
 * A Volley request that decodes the response body into an instance of a given class with Gson.
 * Volley calls parseNetworkResponse to build the result and its cache entry, then deliverResponse
 * to hand the object to the listener. A bad charset or malformed JSON becomes a ParseError, which
 * Volley routes to the error listener instead.
 */
package com.tortanix.framework.http;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

public class VolleyGsonRequest<T> extends Request<T> {
    private final Gson mGson;
    private final Class<T> mClass;
    private final Response.Listener<T> mListener;

    public VolleyGsonRequest(int method,
                             String url,
                             Class<T> objectClass,
                             Response.Listener<T> listener,
                             Response.ErrorListener errorListener) {

        super(method, url, errorListener);
        mClass = objectClass;
        mListener = listener;
        mGson = new Gson();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> result;

        try {
            // The charset is taken from the response's Content-Type header, so the bytes are
            // decoded as the server declared them.
            String responseData = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            // The cache headers are parsed from the response so that Volley can store and reuse it
            // according to the server's caching directives.
            result = Response.success(mGson.fromJson(responseData, mClass),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }
}
