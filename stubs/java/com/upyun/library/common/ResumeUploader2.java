// Stand-in for the app's UpYun resumable uploader: PUTs the file to the UpYun REST host and reports progress.
package com.upyun.library.common;

import com.upyun.library.exception.UpYunException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * upload() blocks: it sends the file with PUT {@code http://v0.api.upyun.com/<bucket><savePath>},
 * headers Authorization (the signature), Date, and each entry of params; a 2xx answer is success.
 * Progress goes to the listener in 1 MB blocks; a retry sends the whole file again.
 */
public class ResumeUploader2 {

    public interface OnProgressListener {
        void onProgress(int current, int total);
    }

    static final String HOST = "v0.api.upyun.com";
    private static final int BLOCK = 1024 * 1024;

    private final String bucket;
    private OnProgressListener onProgressListener;
    private final Map<String, String> yloggerParams = new HashMap<>();
    private volatile int progress;

    public ResumeUploader2(String bucket) {
        this.bucket = bucket;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
    }

    /** Percentage of the file the last attempt sent. */
    public int getProgress() {
        return progress;
    }

    /** Details of the last attempt (url, size, block reached, error), for the app's log. */
    public Map<String, String> getYloggerParams() {
        return yloggerParams;
    }

    public boolean upload(File file, String savePath, Map<String, String> params, String date, String signature)
            throws IOException, UpYunException {
        String url = "http://" + HOST + "/" + bucket + savePath;
        long total = file.length();
        int blocks = (int) Math.max(1, (total + BLOCK - 1) / BLOCK);
        yloggerParams.put("url", url);
        yloggerParams.put("size", String.valueOf(total));
        yloggerParams.put("total_block", String.valueOf(blocks));
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("PUT");
        conn.setDoOutput(true);
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!"Content-Length".equalsIgnoreCase(e.getKey())) {
                conn.setRequestProperty(e.getKey(), e.getValue());
            }
        }
        conn.setRequestProperty("Authorization", signature);
        conn.setRequestProperty("Date", date);
        conn.setRequestProperty("Content-Type", "application/octet-stream");
        conn.setFixedLengthStreamingMode(total);
        try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
            byte[] buf = new byte[BLOCK];
            int block = 0;
            int n;
            while ((n = readBlock(in, buf)) > 0) {
                out.write(buf, 0, n);
                block++;
                progress = block * 100 / blocks;
                yloggerParams.put("part_index", String.valueOf(block));
                if (onProgressListener != null) {
                    onProgressListener.onProgress(block, blocks);
                }
            }
        }
        int status = conn.getResponseCode();
        if (status / 100 != 2) {
            InputStream err = conn.getErrorStream();
            String body = err == null ? "" : read(err);
            yloggerParams.put("error_code", String.valueOf(status));
            yloggerParams.put("error_msg", body);
            throw new UpYunException("upload failed: HTTP " + status + " " + body);
        }
        read(conn.getInputStream());
        return true;
    }

    private static int readBlock(InputStream in, byte[] buf) throws IOException {
        int off = 0;
        int n;
        while (off < buf.length && (n = in.read(buf, off, buf.length - off)) > 0) {
            off += n;
        }
        return off;
    }

    private static String read(InputStream in) throws IOException {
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
