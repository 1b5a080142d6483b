package com.mimevio.seller.reconstract.common.http;

import android.text.TextUtils;

import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.AbsCallBack;
import com.mimevio.seller.reconstract.common.http.common.FileWrapper;
import com.mimevio.seller.reconstract.common.http.interceptor.RetryPolicyInterceptor;
import com.mimevio.seller.util.GlobalUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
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
import okio.Sink;

import org.json.JSONObject;

/**
 * okhttp 网络请求：相对路径拼到 MimevioEnvironment.getHostAddress() 之后，
 * 并带上当前账号的 UserId、AccessToken 及 DeviceToken
 */
public class MimevioRequest {

    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    private static OkHttpClient sClient;

    public static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new RetryPolicyInterceptor(1))
                    .build();
        }
        return sClient;
    }

    public static void get(String url, AbsCallBack callBack) {
        get(url, null, callBack);
    }

    public static void get(String url, Map<String, String> params, AbsCallBack callBack) {
        Request request = new Request.Builder().url(getFullUrl(url, params)).get().build();
        enqueue(request, callBack);
    }

    /**
     * 表单提交
     */
    public static void post(String url, Map<String, String> params, AbsCallBack callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        Request request = new Request.Builder().url(getFullUrl(url, null)).post(builder.build()).build();
        enqueue(request, callBack);
    }

    /**
     * json 提交
     */
    public static void post(String url, JSONObject json, AbsCallBack callBack) {
        post(url, json, null, callBack);
    }

    /**
     * json 提交，headers 放入请求头
     */
    public static void post(String url, JSONObject json, Map<String, String> headers, AbsCallBack callBack) {
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json == null ? "{}" : json.toString());
        Request.Builder builder = new Request.Builder().url(getFullUrl(url, null)).post(body);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        enqueue(builder.build(), callBack);
    }

    /**
     * multipart 上传：值为 File、InputStream 或 FileWrapper 的作为文件，其余作为字段
     */
    public static void upload(String url, Map<String, ?> params, AbsCallBack callBack) {
        enqueue(buildUpload(url, null, params, callBack), callBack);
    }

    public static void upload(String url, Map<String, String> urlParams, Map<String, ?> params, AbsCallBack callBack) {
        enqueue(buildUpload(url, urlParams, params, callBack), callBack);
    }

    /**
     * 在当前线程中上传
     */
    public static void uploadSync(String url, Map<String, ?> params, AbsCallBack callBack) {
        uploadSync(url, null, params, callBack);
    }

    public static void uploadSync(String url, Map<String, String> urlParams, Map<String, ?> params, AbsCallBack callBack) {
        Call call = getClient().newCall(buildUpload(url, urlParams, params, callBack));
        try {
            handleResponse(call.execute(), callBack);
        } catch (IOException e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.sendErrorMessage(-1, "网络错误");
            }
        }
    }

    private static Request buildUpload(String url, Map<String, String> urlParams, Map<String, ?> params, final AbsCallBack callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean hasPart = false;
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (entry.getKey() == null || value == null) {
                    continue;
                }
                if (value instanceof FileWrapper) {
                    FileWrapper wrapper = (FileWrapper) value;
                    builder.addFormDataPart(entry.getKey(), wrapper.customName, wrapper.getRequestBody());
                } else if (value instanceof java.io.File || value instanceof java.io.InputStream) {
                    FileWrapper wrapper = new FileWrapper(value);
                    builder.addFormDataPart(entry.getKey(), wrapper.customName, wrapper.getRequestBody());
                } else {
                    builder.addFormDataPart(entry.getKey(), String.valueOf(value));
                }
                hasPart = true;
            }
        }
        RequestBody body = hasPart ? builder.build() : RequestBody.create(null, new byte[0]);
        if (callBack != null) {
            body = new ProgressRequestBody(body, callBack);
        }
        return new Request.Builder().url(getFullUrl(url, urlParams)).post(body).build();
    }

    private static void enqueue(Request request, final AbsCallBack callBack) {
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack != null) {
                    callBack.sendErrorMessage(-1, "网络错误");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                handleResponse(response, callBack);
            }
        });
    }

    private static void handleResponse(Response response, AbsCallBack callBack) {
        try {
            if (callBack == null) {
                return;
            }
            if (!response.isSuccessful()) {
                callBack.sendErrorMessage(response.code(), "网络错误");
                return;
            }
            callBack.onResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
            callBack.sendErrorMessage(-1, "数据解析失败");
        } finally {
            response.close();
        }
    }

    /**
     * 完整地址：相对路径接在主机地址之后，再加上参数与账号的授权参数（调用方已给出的不覆盖）
     */
    public static String getFullUrl(String url, Map<String, String> params) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            String host = MimevioEnvironment.getHostAddress();
            if (host.endsWith("/") && url.startsWith("/")) {
                url = host + url.substring(1);
            } else if (!host.endsWith("/") && !url.startsWith("/")) {
                url = host + "/" + url;
            } else {
                url = host + url;
            }
        }
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.setQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        AccountService account = AccountService.getInstance();
        if (account.isLogined() || account.isTempLogined()) {
            addIfAbsent(builder, "UserId", account.getUserId());
            addIfAbsent(builder, "AccessToken", account.getAccessToken());
        }
        addIfAbsent(builder, "DeviceToken", GlobalUtil.getDeviceToken());
        return builder.build().toString();
    }

    private static void addIfAbsent(HttpUrl.Builder builder, String name, String value) {
        if (value != null && builder.build().queryParameter(name) == null) {
            builder.addQueryParameter(name, value);
        }
    }

    /**
     * 统计已写出的字节，按百分比回调上传进度
     */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final AbsCallBack callBack;

        ProgressRequestBody(RequestBody delegate, AbsCallBack callBack) {
            this.delegate = delegate;
            this.callBack = callBack;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                long written = 0;
                int lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    if (total > 0) {
                        int percent = (int) (written * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            callBack.sendProgressMessage(percent);
                        }
                    }
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
        }
    }
}
