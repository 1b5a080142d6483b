/*
 * Serves WebView resource requests from a local file cache. init records the WebView, the URL and
 * the Host header, then httpFilter decides whether the request qualifies. Subclasses implement
 * execute and can combine the helpers. makeCacheItem derives a file path from a digest of the URL,
 * hasExpired checks that the file exists, and loadResource streams the file back as a
 * WebResourceResponse. downloadResource fetches the URL on a pool thread into that path. A static
 * map shared by all resolvers indexes items by key; it is filled lazily from the index file and
 * written back by saveCacheList.
 */
package com.tortanix.framework.http.proxy;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.tortanix.framework.http.AsyncHttpUtil;
import com.tortanix.framework.http.model.HttpCacheDefine;
import com.tortanix.framework.web.cache.model.HttpCacheItem;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.security.Encrypter;
import com.tortanix.framework.utils.FileUtil;
import com.tortanix.framework.utils.JsonUtil;
import com.tortanix.framework.utils.ThreadPoolUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.Header;

/**
 * @description：资源缓存加载逻辑基类
 */
public abstract class AbstractCacheResolver {
    private static final String TAG = "HttpCache";
    private static final String OFFICIAL_HOST_LABEL = "mimevio.com";

    protected HttpCacheDefine cacheDefine;

    /**
     * Shared by every resolver instance and thread, hence a ConcurrentHashMap. isExistInCache
     * stores each item under the item's own key.
     */
    protected static final Map<String, HttpCacheItem> cacheItems = new ConcurrentHashMap<String, HttpCacheItem>();

    /**
     * Sent as the Host header on the download request in downloadResource.
     */
    protected String hostHeader;

    protected WebView webView;

    protected Context context;

    protected Uri requestUri;

    protected String requestUrl;

    protected String resourceType;

    protected HttpCacheItem cacheItem;

    protected ThreadPoolUtil threadPool;

    public AbstractCacheResolver() {
        // Each resolver has its own cache item, but all resolvers share the singleton cache
        // definition and thread pool.
        cacheItem = new HttpCacheItem();
        cacheDefine = HttpCacheDefine.getInstance();
        threadPool = ThreadPoolUtil.getInstance();
    }

    /**
     * 初始化
     *
     * @param webView
     * @param requestUri
     * @param hostHeader
     * @return
     */
    public boolean init(WebView webView, Uri requestUri, String hostHeader) {

        this.webView = webView;
        this.context = webView.getContext();
        this.requestUri = requestUri;
        this.requestUrl = requestUri.toString();

        this.hostHeader = hostHeader;

        // The fields are set either way; the result only reports whether this request qualifies
        // for the cache.
        return this.httpFilter();
    }

    /**
     * HTTP请求过滤器
     *
     * @return
     */
    protected boolean httpFilter() {
        // A request passes only when it is an http or https URL, its host contains "mimevio.com"
        // (case ignored), and its path suffix is in resTypes. For example, a ".png" path on such a
        // host passes, but a ".html" path does not.
        resourceType = getResourceType();
        return requestUrl.startsWith("http") && requestUri.getHost().toLowerCase().indexOf(OFFICIAL_HOST_LABEL) != -1 ? HttpCacheDefine.resTypes.contains(resourceType) : false;
    }

    /**
     * 请求返回入口
     *
     * @return
     */
    public abstract WebResourceResponse execute();

    /**
     * 读取请求资源
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected WebResourceResponse loadResource(HttpCacheItem ci) {
        WebResourceResponse response = null;
        try {
            if (ci != null) {
                // The file is opened from the item's stored absolute path. A missing file raises
                // FileNotFoundException, which is caught as an IOException, so the method returns
                // null. A null item also yields null.
                final InputStream is = new FileInputStream(new File(ci.aPath));
                response = new WebResourceResponse("", "UTF-8", is);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * 创建缓存项
     *
     * @return
     */
    protected HttpCacheItem makeCacheItem() {
        // The whole URL string, query included, goes into encryptMD5 and the result is lowercased.
        // aPath then appends that key to the subclass's save directory.
        cacheItem.key = Encrypter.encryptMD5(requestUrl).toLowerCase();
        cacheItem.resType = resourceType;
        cacheItem.aPath = getCacheSaveDir() + cacheItem.key;

        return cacheItem;
    }

    protected boolean hasExpired(HttpCacheItem cacheItem) {

        // An item counts as expired only when its path is empty or its file is missing. File age
        // is not consulted, so a cached file stays valid until something deletes it.
        return TextUtils.isEmpty(cacheItem.aPath) || !FileUtil.checkFileExist(cacheItem.aPath) ? true : false;
    }

    /**
     * The suffix is taken from the URI path only while resourceType is empty, so later calls on
     * the same resolver reuse the first result.
     */
    private String getResourceType() {
        if (TextUtils.isEmpty(resourceType)) {
            resourceType = FileUtil.getFileSuffix(requestUri.getPath());
        }

        return resourceType;
    }

    /**
     * 加载缓存列表
     *
     * @return
     */
    protected Map<String, HttpCacheItem> loadCacheList() {
        Map<String, HttpCacheItem> responseCacheList = null;
        try {
            // The index file is read only while the shared map is empty. On that first load the
            // caller gets the parsed map, a separate object from cacheItems. Later calls return
            // cacheItems itself, so writes to the result reach the shared map only then. A missing
            // file, or any exception while reading, parsing or merging, returns null.
            if (cacheItems == null || cacheItems.size() <= 0) {
                String fileName = getCacheFileName();
                File file = new File(fileName);
                if (!file.exists()) {
                    return responseCacheList;
                }
                String response = FileUtil.readFileByLines(fileName);
                responseCacheList = JsonUtil.fromJsonToMap(response, new TypeToken<Map<String, HttpCacheItem>>() {
                }.getType());
                cacheItems.putAll(responseCacheList);
            } else {
                responseCacheList = cacheItems;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseCacheList;
    }

    /**
     * 获取缓存数据文件
     *
     * @return
     */
    protected String getCacheFileName() {
        return cacheDefine.getHttpCacheFileName();
    }

    /**
     * 是否存在在缓存列表中
     *
     * @param hci
     * @return
     */
    protected boolean isExistInCache(HttpCacheItem hci) {

        try {
            // The scan compares keys rather than doing a lookup. In both outcomes hci ends up
            // stored under its key, and the result only says whether that key was already present.
            // For example, the first call for a URL returns false and a repeat call returns true.
            Iterator<HttpCacheItem> itCache = cacheItems.values().iterator();
            while (itCache.hasNext()) {
                final HttpCacheItem ci = itCache.next();
                if (ci.key.equals(hci.key)) {
                    cacheItems.put(hci.key, hci);
                    return true;
                }
            }
            cacheItems.put(hci.key, hci);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean saveCacheList(boolean async) {
        Runnable saveRunnable = new Runnable() {
            @Override
            public void run() {
                // An empty map is never written, so the index file then keeps its earlier
                // contents. Otherwise the whole map overwrites the file as JSON.
                if (cacheItems != null && cacheItems.size() != 0) {
                    try {
                        String cacheBody = JsonUtil.toJson(cacheItems);
                        File file = new File(getCacheFileName());
                        FileUtil.writeText(file, cacheBody);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        if (async) {
            threadPool.execute(saveRunnable);
        } else {
            saveRunnable.run();
        }
        // With async the write runs later on the pool, so true only means the save was started,
        // and write errors in either mode are only printed.
        return true;
    }

    /**
     * 下载请求资源
     *
     * @param ci
     * @return
     */
    protected boolean downloadResource(final HttpCacheItem ci) {
        // The fetch runs on a pool executor and the method returns at once, so true only means the
        // task was queued. The index map is not touched here.
        threadPool.getExecutor(5).execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The handler passes responses whose content type is not in
                    // AsyncHttpUtil.mAllowedContentTypes to onFailure. Success writes the raw
                    // bytes to the item's path, and failure only logs the message together with
                    // the URL.
                    BinaryHttpResponseHandler bhrh = new BinaryHttpResponseHandler(AsyncHttpUtil.mAllowedContentTypes) {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                            FileUtil.writeFile(binaryData, new File(ci.aPath));
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                            Logger.error(TAG, error.getMessage() + ":" + requestUrl);
                        }
                    };

                    // "identity" asks the server for an uncompressed body, so the bytes saved are
                    // the resource itself. Host repeats the header given to init.
                    Header[] headers = {new AsyncRequestHeader("Accept-Encoding", "identity"), new AsyncRequestHeader("Host", hostHeader)};
                    AsyncHttpUtil.getSyncClient().get(context, requestUrl, headers, null, bhrh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return true;
    }

    /**
     * makeCacheItem appends the key directly to this directory, so the returned path needs a
     * trailing separator, as HttpCacheDefine's paths have.
     */
    protected abstract String getCacheSaveDir();

    protected abstract boolean cleanCache();
}
