// Stand-in for Tencent COS SDK's COSClient: sends the file over HTTP to the configured COS host and reports progress and the stored URL.
package com.tencent.cos;

import android.content.Context;

import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * putObject runs on the caller's thread: it POSTs the file's bytes (application/octet-stream) to
 * {@code http://<cosDomain>/files/v2/<appid>/<bucket><cosPath>?op=upload&insertOnly=..&sha=..}
 * with the signature in the Authorization header, reporting progress after each slice. The answer
 * is COS JSON {"code":0,"message":..,"data":{"access_url","resource_path","source_url","url"}}.
 */
public class COSClient {

    private final String appid;
    private final COSConfig config;

    public COSClient(Context context, String appid, COSConfig config, String persistenceId) {
        this.appid = appid;
        this.config = config;
    }

    public PutObjectResult putObject(PutObjectRequest request) {
        PutObjectResult result = new PutObjectResult();
        IUploadTaskListener listener = request.getListener();
        File file = new File(request.getSrcPath() == null ? "" : request.getSrcPath());
        try {
            if (!file.isFile()) {
                throw new IllegalArgumentException("source file not found: " + file);
            }
            String url = "http://" + config.getCosDomain() + "/files/v2/" + appid + "/" + request.getBucket()
                    + request.getCosPath() + "?op=upload&insertOnly=" + request.getInsertOnly()
                    + (request.getSha() == null ? "" : "&sha=" + URLEncoder.encode(request.getSha(), "UTF-8"));
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Authorization", request.getSign() == null ? "" : request.getSign());
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            long total = file.length();
            conn.setFixedLengthStreamingMode(total);
            int slice = request.getSliceFlag() && request.getSliceSize() > 0 ? request.getSliceSize() : 65536;
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                byte[] buf = new byte[slice];
                long sent = 0;
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    sent += n;
                    if (listener != null) {
                        listener.onProgress(request, sent, total);
                    }
                }
            }
            int status = conn.getResponseCode();
            InputStream body = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            String text = read(body);
            JSONObject json = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            result.code = status / 100 == 2 ? json.optInt("code", -1) : -status;
            result.msg = json.optString("message", "HTTP " + status);
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                result.access_url = data.optString("access_url", null);
                result.resource_path = data.optString("resource_path", null);
                result.source_url = data.optString("source_url", null);
                result.url = data.optString("url", null);
            }
        } catch (Exception e) {
            result.code = -1;
            result.msg = String.valueOf(e.getMessage());
        }
        if (listener != null) {
            if (result.code == 0) {
                listener.onSuccess(request, result);
            } else {
                listener.onFailed(request, result);
            }
        }
        return result;
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        try (InputStream is = in) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            return bos.toString("UTF-8");
        }
    }
}
