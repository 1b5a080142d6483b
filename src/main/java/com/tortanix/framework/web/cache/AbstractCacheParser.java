/*
 * Base for parsers that unpack a zipped patch into the HTTP cache. It holds the zip input and
 * output paths, the zip stream, the config entries read from the zip and the resulting cache
 * items. The constructor copies the cache file name from the HttpCacheDefine singleton, so
 * subclasses have it before any abstract step runs. Subclasses supply unzipping, parsing, config
 * lookup, cache syncing and the execute step that drives them.
 */
package com.tortanix.framework.web.cache;

import android.content.Context;

import com.tortanix.framework.web.cache.model.HttpCacheDefine;
import com.tortanix.framework.web.cache.model.HttpCacheItem;
import com.tortanix.framework.web.cache.model.ZipConfigItem;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public abstract class AbstractCacheParser {

    protected List<HttpCacheItem> httpCacheItems;

    protected HttpCacheDefine cacheDefine;

    protected Context context;

    protected String zipInPath;

    protected String zipOutPath;

    protected String zipConfigName = "/hotpatch.dat";

    protected InputStream zipStream;

    protected List<ZipConfigItem> zipItems;

    protected String cacheFileName;

    public AbstractCacheParser() {
        cacheDefine = HttpCacheDefine.getInstance();
        cacheFileName = cacheDefine.getHttpCacheFileName();
    }

    protected abstract boolean execute();

    protected abstract boolean unZip();

    protected abstract Map<String, HttpCacheItem> getCacheList();

    protected abstract boolean syncCache();

    protected abstract String getConfigFile();

    protected abstract List<HttpCacheItem> parse();


}
