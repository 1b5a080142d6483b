/*
 * Runs a single HTTP GET or POST for a RequestInfo and streams the response body into a file,
 * returning that file or null. simpleDownload builds the request, opens the body through
 * YMTHttpClient.getUngzippedContent, picks the destination and copies the body in 2048-byte chunks
 * via transferData. A shared State holds the file and its open stream so the finally block can
 * close the stream and, unless the status reached 200, delete the partial file. Read failures turn
 * into StopRequest with status 491.
 */
package com.mimevio.seller.cache;

import android.content.Context;

import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.NetworkUtil;
import com.mimevio.seller.util.StringUtil;
import com.mimevio.seller.util.YMTHttpClient;
import com.tortanix.framework.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 简单的Http下载器
 * 1.支持GET和POST请求
 */
public class Downloader {

    /**
     * Used for HTTP client creation, save-file generation and network-state logging.
     */
    private final Context mContext;

    public Downloader(Context context) {
        mContext = context;
    }

    /**
     * 下载资源文件并把它缓存到本地
     */
    protected File downloadFile(RequestInfo taskInfo, String url) {
        // The translated url is used when mRequestParams is set or the request is a GET. Otherwise
        // mUri is requested as is and the JSON params travel as a POST body.
        if (taskInfo.mRequestParams != null) {
            return simpleDownload(taskInfo, url, taskInfo.mRequestParams, null);
        } else {
            // For GET the postValues argument never reaches the request; simpleDownload only logs
            // it.
            return simpleDownload(taskInfo, taskInfo.mResMethod == ResMethod.get ? url : taskInfo.mUri, taskInfo.mRequestJsonParams, null);
        }
    }

    /**
     * 下载资源文件并把它保存到destFile中
     */
    public File downloadFile(RequestInfo taskInfo, File destFile) {
        // Unlike the overload above, the untranslated mUri is always requested. If a failure comes
        // after the response body is opened, cleanup deletes destFile itself, so an existing file
        // at that path is lost.
        if (taskInfo.mRequestParams != null) {
            return simpleDownload(taskInfo, taskInfo.mUri, taskInfo.mRequestParams, destFile);
        } else {
            return simpleDownload(taskInfo, taskInfo.mUri, taskInfo.mRequestJsonParams, destFile);
        }
    }

    /**
     * 执行一次请求并把响应内容写入文件，失败时返回null
     */
    private File simpleDownload(RequestInfo taskInfo, String url, Object postValues, File destFile) {
        State state = new State(url, taskInfo.mType);
        YMTHttpClient client = null;
        // Starts as the generic failure status 491 and becomes 200 only after transferData
        // finishes; any other exit leaves a non-200 value that makes cleanup delete the file.
        int finalStatus = 491;

        try {
            client = YMTHttpClient.newInstance(MimevioApplication.instance().getUserAgent(), mContext);

            HttpResponse response;
            if (taskInfo.mResMethod == ResMethod.get) {
                HttpGet request = new HttpGet(url);
                response = client.execute(request);
            } else {
                HttpPost request = new HttpPost(url);
                // The body depends on the runtime type: a List becomes a UTF-8 form body, a
                // JSONObject a UTF-8 body with an application/json header, a String a raw UTF-8
                // body; null or any other type sends no body.
                if (postValues != null) {
                    if (postValues instanceof List) {
                        request.setEntity(new UrlEncodedFormEntity((List<NameValuePair>) postValues, "UTF-8"));
                    } else if (postValues instanceof JSONObject) {
                        request.addHeader("Content-Type", "application/json");
                        request.setEntity(new StringEntity(postValues.toString(), "UTF-8"));
                    } else if (postValues instanceof String) {
                        request.setEntity(new StringEntity((String) postValues, "UTF-8"));
                    }
                }

                response = client.execute(request);
            }

            // This text serves only the log line; String bodies are not logged.
            String value = null;
            if (postValues != null) {
                if (postValues instanceof List) {
                    value = StringUtil.join((List<NameValuePair>) postValues, ",");
                } else if (postValues instanceof JSONObject) {
                    value = postValues.toString();
                }
            }

            Logger.debug("receive the http response. url: " + url + ", params: [" + StringUtil.makeSafe(value) + "]");
            InputStream entityStream = openResponseEntity(taskInfo, response);

            byte data[] = new byte[2048];

            if (destFile == null) {
                // When external media is mounted, mode 0 sends the file to Helpers' external
                // download directory; otherwise mode 1 puts it in the app cache directory.
                boolean preferExternal = true;
                if (GlobalUtil.isExternalMediaMounted()) {
                    preferExternal = false;
                }
                // 可能会抛出异常
                state.mFile = Helpers.generateSaveFile(mContext, taskInfo.mType, url, preferExternal ? 1 : 0);
            } else {
                state.mFile = destFile;
            }
            // The stream opened inside is closed only in the finally block, so the file is
            // complete only once this method returns.
            transferData(state, data, entityStream);
            finalStatus = 200;
        } catch (StopRequest error) {
            Logger.error("Aborting request for download " + url + ": " + error.getMessage());
            finalStatus = error.mFinalStatus;
        } catch (Throwable ex) {
            Logger.error("Exception for uri " + url + ": " + ex);
            finalStatus = 491;
        } finally {
            if (client != null) {
                client.close();
                client = null;
            }
            // Runs on every path after the client is closed; on failure it also nulls state.mFile,
            // which is why the method then returns null.
            cleanupDestination(state, finalStatus);
            // 失败的话不需要返回File，只需要给出错误就可以了!
        }

        return state.mFile;
    }

    /**
     * Prepare to open the response's entity for transfer
     *
     * @throws StopRequest on error
     */
    private InputStream openResponseEntity(RequestInfo info, HttpResponse response) throws StopRequest {
        // An IOException while opening the body becomes StopRequest 491 after logging whether the
        // network is up.
        try {
            return YMTHttpClient.getUngzippedContent(response.getEntity());
        } catch (IOException ex) {
            logNetworkState();
            throw new StopRequest(491, "while getting entity: " + ex.toString(), ex);
        }
    }

    /**
     * Wraps the entity content in a GZIP stream, or returns null if there is no content.
     */
    public InputStream getUngzippedContent(HttpEntity entity) throws IOException {
        InputStream responseStream = entity.getContent();
        if (responseStream == null) {
            return responseStream;
        }

        return new GZIPInputStream(responseStream);
    }

    /**
     * Read data from the response and write it to the destination file.
     */
    private void transferData(State state, byte[] data, InputStream entityStream) throws StopRequest, IOException, Helpers.GenerateSaveFileError {
        // The stream lives in state rather than a local so cleanupDestination can close it even
        // when a write throws.
        state.mStream = new FileOutputStream(state.mFile);
        for (; ; ) {
            int bytesRead = readFromResponse(data, entityStream);
            if (bytesRead == -1) { // success, end of stream already reached
                return;
            }
            state.mStream.write(data, 0, bytesRead);
        }
    }

    /**
     * Each read fills at most data.length bytes; an IOException becomes StopRequest 491 after
     * logging the network state.
     */
    private int readFromResponse(byte[] data, InputStream entityStream) throws StopRequest {
        try {
            return entityStream.read(data);
        } catch (IOException ex) {
            logNetworkState();
            throw new StopRequest(491, "while reading response: " + ex.toString(), ex);
        }
    }

    /**
     * Called when the download finishes, regardless of status, to take any necessary action on the
     * downloaded file.
     */
    private void cleanupDestination(State state, int finalStatus) {
        // Closing comes first so the file is no longer held open when a failed download deletes
        // it.
        closeDestination(state);
        if (state.mFile != null && finalStatus != 200) {
            state.mFile.delete();
            state.mFile = null;
        }
    }

    /**
     * Close the destination output stream.
     */
    private void closeDestination(State state) {
        try {
            // close the file
            if (state.mStream != null) {
                state.mStream.close();
                state.mStream = null;
            }
        } catch (IOException ex) {
            Logger.debug("exception when closing the file after download : " + ex);
            // nothing can really be done if the file can't be closed
        }
    }

    /**
     * Log the current state of the network, for debugging purposes.
     */
    private void logNetworkState() {
        Logger.debug("Net " + (NetworkUtil.isNetworkAvailable(mContext) ? "Up" : "Down"));
    }

    /**
     * State for the entire download.
     */
    private static class State {
        public String mUri;
        public ResType mResType;
        public File mFile;
        public FileOutputStream mStream;

        public State(String uri, ResType resType) {
            mUri = uri;
            mResType = resType;
        }
    }

    /**
     * Raised to indicate that the current request should be stopped immediately.
     */
    private class StopRequest extends Throwable {
        public int mFinalStatus;

        public StopRequest(int finalStatus, String message) {
            super(message);
            mFinalStatus = finalStatus;
        }

        public StopRequest(int finalStatus, String message, Throwable throwable) {
            super(message, throwable);
            mFinalStatus = finalStatus;
        }
    }

}
