package com.tortanix.framework.utils;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * URL building and a blocking multipart image upload.
 */
public class HttpHelper {

    /**
     * Status code and body text of an HTTP answer.
     */
    public static class Response {
        private final int statusCode;
        private final String body;

        public Response(int statusCode, String body) {
            this.statusCode = statusCode;
            this.body = body;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getBody() {
            return body;
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * baseUrl with params appended as an encoded query (after "&" when baseUrl has a query
     * already); a null value is sent empty ("key=").
     */
    public static String getFullUrl(String baseUrl, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return baseUrl;
        }
        StringBuilder sb = new StringBuilder(baseUrl);
        boolean first = baseUrl.indexOf('?') < 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() == null) {
                continue;
            }
            sb.append(first ? '?' : '&');
            first = false;
            sb.append(encode(entry.getKey())).append('=');
            if (entry.getValue() != null) {
                sb.append(encode(entry.getValue()));
            }
        }
        return sb.toString();
    }

    /**
     * The name/value pairs of an encoded query, decoded, in their order.
     */
    public static Map<String, Object> getParams(String encodedQuery) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        if (encodedQuery == null || encodedQuery.length() == 0) {
            return params;
        }
        for (String pair : encodedQuery.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (Exception e) {
                params.put(name, value);
            }
        }
        return params;
    }

    /**
     * uri with its query replaced by params.
     */
    public static String getUrl(Uri uri, Map<String, Object> params) {
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue().toString());
        }
        return builder.build().toString();
    }

    /**
     * Posts params and the bitmap (as JPEG, part name "file") as multipart/form-data and waits for
     * the answer; null when the request fails.
     */
    public static Response upload(String url, Map<String, String> params, Bitmap bitmap) {
        String boundary = "----" + UUID.randomUUID().toString();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(60000);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    out.writeBytes("--" + boundary + "\r\n");
                    out.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n").getBytes("UTF-8"));
                    out.write((entry.getValue() == null ? "" : entry.getValue()).getBytes("UTF-8"));
                    out.writeBytes("\r\n");
                }
            }
            if (bitmap != null) {
                ByteArrayOutputStream image = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, image);
                out.writeBytes("--" + boundary + "\r\n");
                out.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"image.jpg\"\r\n");
                out.writeBytes("Content-Type: image/jpeg\r\n\r\n");
                out.write(image.toByteArray());
                out.writeBytes("\r\n");
            }
            out.writeBytes("--" + boundary + "--\r\n");
            out.flush();
            out.close();
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String body = in == null ? "" : FileUtil.inputStream2String(in);
            return new Response(code, body);
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
