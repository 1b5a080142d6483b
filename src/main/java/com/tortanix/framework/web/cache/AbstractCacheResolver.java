/*
 * Resolves WebView resource requests against a local file cache. init records the request and runs
 * httpFilter, which admits only http URLs on the official domain whose path suffix is in
 * HttpCacheDefine.resTypes. A subclass's execute then builds a cache item keyed by the MD5 of the
 * URL and checks it against the static cacheItems index. That index is shared by every resolver
 * instance and filled from the index file on first use. The subclass then serves the stored file
 * or queues a download, and saveCacheList writes the index back to disk.
 */
package com.tortanix.framework.web.cache;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.gson.reflect.TypeToken;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.okhttp.OkNetCore;
import com.tortanix.framework.security.Encrypter;
import com.tortanix.framework.utils.FileUtil;
import com.tortanix.framework.utils.JsonUtil;
import com.tortanix.framework.utils.ThreadPoolUtil;
import com.tortanix.framework.web.cache.model.HttpCacheDefine;
import com.tortanix.framework.web.cache.model.HttpCacheItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Headers;

/**
 * 只起分离作用，不要去重复代码，如果有，定义为抽象函数
 */
public abstract class AbstractCacheResolver {

    private static final String TAG = "HttpCache";
    private static final String OFFICIAL_HOST_LABEL = "mimevio.com";
    /**
     * A ConcurrentHashMap because saveCacheList may serialize it on a pool thread while request
     * threads add entries.
     */
    protected final static Map<String, HttpCacheItem> cacheItems = new ConcurrentHashMap<>();
    /**
     * makeCacheItem overwrites this one object, and isExistInCache stores this same instance in
     * cacheItems, not a copy.
     */
    protected HttpCacheItem cacheItem = new HttpCacheItem();
    protected HttpCacheDefine cacheDefine;
    protected ThreadPoolUtil threadPool;
    protected String resourceType;
    protected String requestUrl;
    protected String hostHeader;
    protected Uri requestUri;
    protected WebView webView;
    protected Context context;

    public AbstractCacheResolver() {
        cacheDefine = HttpCacheDefine.getInstance();
        threadPool = ThreadPoolUtil.getInstance();
    }

    public abstract WebResourceResponse execute();

    /**
     * Must run before execute, since it sets the view, context, URL and host header that every
     * later step reads. A null webView fails at getContext. The result is httpFilter's verdict, so
     * false means the request is not handled by the cache.
     */
    public boolean init(WebView webView, Uri request, String hostHeader) {
        this.webView = webView;
        this.context = webView.getContext();
        this.requestUri = request;
        this.requestUrl = request.toString();
        this.hostHeader = hostHeader;

        return httpFilter();
    }

    protected boolean httpFilter() {
        resourceType = getResourceType();

        if (requestUrl.startsWith("http") && isOfficialHost(requestUri.getHost())
                && HttpCacheDefine.resTypes.contains(resourceType)) {
            return true;
        }

        return false;
    }

    /**
     * Case-insensitive match on the exact domain or any subdomain. The leading dot keeps
     * look-alikes out: "m.mimevio.com" passes, "xymatou.com" fails. Null or empty host is rejected.
     */
    private static boolean isOfficialHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String lowerHost = host.toLowerCase();
        return lowerHost.equals(OFFICIAL_HOST_LABEL) || lowerHost.endsWith("." + OFFICIAL_HOST_LABEL);
    }

    /**
     * Computed once per instance: after resourceType holds a non-empty suffix, a later init with
     * another URL keeps the old value.
     */
    private String getResourceType() {
        if (TextUtils.isEmpty(resourceType)) {
            resourceType = FileUtil.getFileSuffix(requestUri.getPath());
        }
        return resourceType;
    }

    protected abstract String getCacheSaveDir();

    protected String getCacheFileName() {
        return cacheDefine.getHttpCacheFileName();
    }

    /**
     * The whole URL is hashed, so "a.js?v=1" and "a.js?v=2" get different keys. aPath is plain
     * concatenation, so the save directory string must already end with a separator.
     */
    protected HttpCacheItem makeCacheItem() {
        cacheItem.key = Encrypter.encryptMD5(requestUrl).toLowerCase();
        cacheItem.resType = resourceType;
        cacheItem.aPath = getCacheSaveDir() + cacheItem.key;
        return cacheItem;
    }

    /**
     * The index file is read only while the shared map is empty; after that the map is returned as
     * is. The result is null when the file is missing or reading throws, and a null parse result
     * makes putAll throw, which also ends in null. On a first successful read the parsed map is
     * returned, holding the same entries as cacheItems.
     */
    protected Map<String, HttpCacheItem> loadCacheList() {
        try {

            Map<String, HttpCacheItem> cacheMap;

            if (cacheItems != null && cacheItems.size() > 0) {
                return cacheItems;
            }

            String fileName = getCacheFileName();
            File fi = new File(fileName);
            if (!fi.exists()) {
                return null;
            }

            String content = FileUtil.readFileByLines(fileName);
            cacheMap = JsonUtil.fromJsonToMap(content,
                    new TypeToken<Map<String, HttpCacheItem>>() {
                    }.getType());
            cacheItems.putAll(cacheMap);
            return cacheMap;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Writes on the thread pool when asyncMode is true, otherwise on the caller's thread. An empty
     * map writes nothing and leaves any existing file as it was. Returns true in every case,
     * including a failed write.
     */
    public boolean saveCacheList(boolean asyncMode) {

        Runnable run = new Runnable() {
            @Override
            public void run() {
                if (cacheItems == null || cacheItems.size() == 0) {
                    return;
                }

                try {
                    String cacheBody = JsonUtil.toJson(cacheItems);
                    File cacheFi = new File(getCacheFileName());
                    FileUtil.writeText(cacheFi, cacheBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };

        if (asyncMode) {
            threadPool.execute(run);
        } else {
            run.run();
        }

        return true;
    }

    /**
     * Not time-based: an item counts as expired only when it has no path or its file is missing.
     */
    protected boolean hasExpired(HttpCacheItem cacheItem) {
        if (TextUtils.isEmpty(cacheItem.aPath)) return true;
        if (!FileUtil.checkFileExist(cacheItem.aPath)) return true;
        return false;
    }

    /**
     * Scans values for a matching key, and either way stores hci under its key, replacing any
     * older entry. So the first call for a URL returns false but records it, and the next returns
     * true. An exception, such as a null key, returns false.
     */
    protected boolean isExistInCache(final HttpCacheItem hci) {

        try {
            for (HttpCacheItem ci : cacheItems.values()) {
                if (ci.key.equals(hci.key)) {
                    cacheItems.put(hci.key, hci);
                    return true;
                }
            }

            cacheItems.put(hci.key, hci);
            return false;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns true as soon as the task is queued, before the download starts; failures are only
     * printed.
     */
    protected boolean downloadResource(final HttpCacheItem ci) {

        threadPool.getExecutor(5).execute(new Runnable() {

            @Override
            public void run() {
                try {
                    downByOkHttp(ci);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return true;
    }

    /**
     * Accept-Encoding identity asks for an uncompressed body, so the bytes written are the
     * resource itself. The URL comes from this resolver's requestUrl field, not from ci. On
     * failure only a log line is written and no file appears, so hasExpired keeps reporting the
     * item as expired.
     */
    protected void downByOkHttp(final HttpCacheItem ci) {

        Headers.Builder headers = new Headers.Builder();
        headers.add("Accept-Encoding", "identity");

        if (!TextUtils.isEmpty(hostHeader)) {
            headers.add("Host", hostHeader);
        }

        OkNetCore.newInstance().syncDownload(requestUrl,
                new YMTApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // Assumes the download result is a byte array.
                        FileUtil.writeFile((byte[]) data, new File(ci.aPath));
                    }

                    @Override
                    public void onFailed(YMTAPIStatus apiError) {
                        Logger.error(TAG, apiError.Msg
                                + ":" + requestUrl);
                    }
                }, headers.build());
    }

    /**
     * Serves the cached file with an empty MIME type and UTF-8 encoding, and the response owns the
     * open stream. Returns null when ci is null or the file cannot be opened, for example when it
     * was deleted after hasExpired checked it.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected WebResourceResponse loadResource(HttpCacheItem ci) {
        WebResourceResponse response = null;

        if (ci != null) {
            try {
                InputStream is = new FileInputStream(new File(ci.aPath));
                response = new WebResourceResponse("", "UTF-8", is);
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }

        return response;
    }

    protected abstract boolean cleanCache();

}
