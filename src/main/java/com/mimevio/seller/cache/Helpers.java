/*
 * Static helpers for the download path: building the request URL after the manager's translator
 * has rewritten the RequestInfo, choosing and creating an unused file to save a response into, and
 * checking JSON responses for an error status. generateSaveFile chains directory choice,
 * unique-name search and file creation. Failure to place a file surfaces as GenerateSaveFileError
 * with status 492, and a JSON error as CacheException.
 */
package com.mimevio.seller.cache;

import android.content.Context;
import android.net.Uri;

import com.mimevio.seller.cache.exception.CacheError;
import com.mimevio.seller.cache.exception.CacheException;
import com.mimevio.seller.util.RandomUtil;
import com.mimevio.seller.util.StringUtil;
import com.tortanix.framework.log.Logger;

import java.io.File;
import java.io.IOException;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Helpers {

    static String decodeUrl(Context context, CacheManager cacheManager, RequestInfo taskInfo) {
        IUrlTranslator translator = cacheManager.getUrlTranslator();
        // The translator runs first and can change taskInfo, so mUri is read only afterwards.
        translator.decodeUrl(context, taskInfo);
        String url = taskInfo.mUri;
        if (taskInfo.mResMethod == ResMethod.get) {
            if (taskInfo.mRequestParams != null && taskInfo.mRequestParams.size() > 0) {
                Uri.Builder builder = Uri.parse(url).buildUpon();
                for (NameValuePair pair : taskInfo.mRequestParams) {
                    builder.appendQueryParameter(pair.getName(), pair.getValue());
                }
                url = builder.toString();
            }

            // A non-empty JSON object is added as one encoded path segment, placed before any
            // query appended above; an empty object prints as "{}" and is skipped.
            if (taskInfo.mRequestJsonParams != null && !(taskInfo.mRequestJsonParams.toString().equals("{}"))) {
                Uri.Builder builder = Uri.parse(url).buildUpon();
                builder.appendPath(taskInfo.mRequestJsonParams.toString());
                url = builder.toString();
            }
        }

        return url;
    }

    /**
     * Synchronized so two threads cannot pick the same name between the existence check and
     * createNewFile.
     */
    static synchronized File generateSaveFile(Context context, ResType resType, String uri, int destinationMode)
            throws GenerateSaveFileError, IOException {
        File parent = locateDestinationDirectory(context, destinationMode);

        // The base name is the resource type plus the current time in milliseconds;
        // chooseUniqueFilename then appends a numeric suffix.
        String filename = resType.name() + "-" + System.currentTimeMillis();
        filename = chooseUniqueFilename(parent.getPath() + File.separator + filename);

        File file = new File(filename);
        createFile(file);
        return file;
    }

    private static File locateDestinationDirectory(Context context, int destinationMode) throws GenerateSaveFileError {
        // Mode 1 selects the app cache directory; any other value selects the external download
        // directory.
        if (destinationMode == 1) {
            return getCacheDestination(context);
        } else {
            return getExternalDestination();
        }
    }

    private static File getExternalDestination() throws GenerateSaveFileError {
        File base = new File(CacheConstants.DEFAULT_DL_SUBDIR);
        // The directory is made on demand; if it is missing and cannot be created, status 492 is
        // raised.
        if (!base.exists() && !base.mkdirs()) {
            throw new GenerateSaveFileError(492, "unable to create cache downloads directory " + base.getPath());
        }

        return base;
    }

    private static File getCacheDestination(Context context) {
        File base = context.getCacheDir();
        return base;
    }

    private static String chooseUniqueFilename(String filename) throws GenerateSaveFileError {
        String fullFilename;
        // 追加一个逐渐增大的随机序号，直到文件名未被占用
        int sequence = 1;
        // The first candidate ends in 1. Each collision adds RandomUtil.randomInt(magnitude) + 1,
        // and magnitude grows tenfold after every nine tries, from 1 to 100000000, so at most 81
        // names are checked before failing with 492.
        for (int magnitude = 1; magnitude < 1000000000; magnitude *= 10) {
            for (int iteration = 0; iteration < 9; ++iteration) {
                fullFilename = filename + sequence;

                if (!new File(fullFilename).exists()) {
                    return fullFilename;
                }
                Logger.debug("mimevio", "file with sequence number " + sequence + " exists");
                sequence += RandomUtil.randomInt(magnitude) + 1;
            }
        }

        throw new GenerateSaveFileError(492, "failed to generate an unused filename on internal download storage");
    }

    static boolean createFile(File file) throws IOException {
        // file will already have been checked for existence, so create
        // directories first
        File parent = file.getParentFile();
        // The result of mkdirs is not checked, so a parent that cannot be made shows up as the
        // IOException from createNewFile, which returns false when the file already exists.
        if (parent != null) {
            if (!parent.exists()) {
                parent.mkdirs();
            }
        }

        return file.createNewFile();
    }

    public static void checkResponse(String response) throws CacheException {
        // A null response counts as no error. Anything not wrapped in braces after stripping is
        // rejected with code -1 and a body whose Status is "501" with a fixed message.
        if (response == null) {
            return;
        }
        String jsonString = StringUtil.strip(response);

        if (!(jsonString.startsWith("{") && jsonString.endsWith("}"))) {
            throw new CacheException(new CacheError(-1, "Ilegal http response.", getJSONObject("未知错误,请检查网络").toString()));
        }

        // 带了Status:200的时候就先不解析了
        if (jsonString.indexOf("\"Status\":200") > 0) {
            return;
        }

        // When the exact text "Status":200 is absent, for instance with a space after the colon,
        // the JSON is parsed, and a Status of 200 there still yields no error.
        CacheError error = Helpers.parseJson(jsonString);
        if (error != null) {
            throw new CacheException(error);
        }
    }

    private static JSONObject getJSONObject(String json) {
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("Status", "501");
            mJsonObject.put("Msg", json);
        } catch (JSONException e) {
            Logger.error(e);
        }
        return mJsonObject;
    }

    private static CacheError parseJson(String jsonResponse) {
        CacheError error = null;
        try {
            JSONObject json = new JSONObject(jsonResponse);
            // Status and Msg are both required: a missing key or malformed JSON yields code -1
            // with the parser's message, and any Status other than 200 yields an error carrying
            // that code.
            int errCode = json.getInt("Status");
            String errMsg = json.getString("Msg");
            if (errCode != 200) {
                error = new CacheError(errCode, errMsg, jsonResponse);
            }
        } catch (JSONException e) {
            error = new CacheError(-1, e.getMessage(), jsonResponse);
        }

        return error;
    }

    /**
     * Keeps status and message in its own fields instead of passing them to Exception, so
     * getMessage() returns null.
     */
    public static class GenerateSaveFileError extends Exception {

        private static final long serialVersionUID = 1L;
        int mStatus;
        String mMessage;

        public GenerateSaveFileError(int status, String message) {
            mStatus = status;
            mMessage = message;
        }
    }

}
