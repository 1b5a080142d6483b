/*
 * Concrete resolver whose execute serves a request from the cache when its item is indexed and its
 * file exists. Otherwise it queues a background download and returns null. Files go in the
 * directory HttpCacheDefine gives for the resource type, and cleanCache does nothing and returns
 * false.
 */
package com.tortanix.framework.web.cache;

import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.tortanix.framework.web.cache.model.HttpCacheItem;

public class DefaultCacheResolver extends AbstractCacheResolver {

    @Override
    public boolean init(WebView webView, Uri request, String hostHeader) {
        return super.init(webView, request, hostHeader);
    }

    @Override
    public WebResourceResponse execute() {
        try {
            HttpCacheItem ci = makeCacheItem();
            // The result is ignored; the call only fills the shared index from disk while it is
            // empty, so isExistInCache sees stored entries.
            loadCacheList();

            // First request for a URL: not indexed, recorded, download queued, null. A repeat
            // before the file is written is found but expired, so it downloads again.
            if (isExistInCache(ci) && !hasExpired(ci)) {
                return loadResource(ci);
            } else {
                downloadResource(ci);
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public String getCacheSaveDir() {
        return cacheDefine.getSavePath(resourceType);
    }

    @Override
    protected boolean hasExpired(HttpCacheItem cacheItem) {
        return super.hasExpired(cacheItem);
    }

    @Override
    protected boolean cleanCache() {

        return false;
    }

}
