package com.tortanix.framework.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * okhttp requests for the web layer: multipart uploads (answers on the main thread) and blocking
 * downloads (answers on the calling thread). A failure gives status 500 with its reason.
 */
public class OkNetCore {

    private static final MediaType OCTET = MediaType.parse("application/octet-stream");
    private static OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OkNetCore newInstance() {
        return new OkNetCore();
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
        }
        return client;
    }

    public Headers getHeader(Map<String, String> headers) {
        Headers.Builder builder = new Headers.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder.build();
    }

    /**
     * Posts params as multipart/form-data: a File or InputStream value as a file part, anything
     * else as text. Progress (percent of bytes sent) and the answer's body text reach callback on
     * the main thread; tag, when given, tags the request.
     */
    public void upload(String url, Headers headers, Map<String, Object> params, final YMTApiCallback callback,
            Object tag) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof File) {
                    File file = (File) value;
                    body.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(OCTET, file));
                } else if (value instanceof InputStream) {
                    body.addFormDataPart(entry.getKey(), entry.getKey() + ".jpg",
                            RequestBody.create(OCTET, readAll((InputStream) value)));
                } else if (value != null) {
                    body.addFormDataPart(entry.getKey(), value.toString());
                }
            }
        } catch (IOException e) {
            fail(callback, e.getMessage());
            return;
        }
        Request.Builder request = new Request.Builder().url(url)
                .post(new ProgressBody(body.build(), callback));
        if (headers != null) {
            request.headers(headers);
        }
        if (tag != null) {
            request.tag(tag);
        }
        client().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        fail(callback, "HTTP " + response.code());
                        return;
                    }
                    final String text = response.body().string();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(text);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Downloads url now; the body's bytes go to onSuccess, a failure to onFailed.
     */
    public void syncDownload(String url, YMTApiCallback callback, Headers headers) {
        Request.Builder request = new Request.Builder().url(url);
        if (headers != null) {
            request.headers(headers);
        }
        Response response = null;
        try {
            response = client().newCall(request.build()).execute();
            if (!response.isSuccessful()) {
                callback.onFailed(new YMTAPIStatus(500, "HTTP " + response.code()));
                return;
            }
            callback.onSuccess(response.body().bytes());
        } catch (IOException e) {
            callback.onFailed(new YMTAPIStatus(500, String.valueOf(e.getMessage())));
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    private void fail(final YMTApiCallback callback, final String reason) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(new YMTAPIStatus(500, String.valueOf(reason)));
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * Reports how much of the body has been written.
     */
    private class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final YMTApiCallback callback;

        ProgressBody(RequestBody body, YMTApiCallback callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final float percent = total > 0 ? written * 100f / total : 0;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(percent, total);
                        }
                    });
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
