/*
 * Record for one cached resource: its key, its suffix, its absolute file path, a version string
 * and a time set when the object is created. isImage defers to HttpCacheDefine's image suffix set.
 */
package com.tortanix.framework.web.cache.model;

import java.util.Date;

/**
 * @description：http缓存模型
 */
public class HttpCacheItem {

    public String key;

    public String resType;

    public String aPath;

    public String version;

    public Date time = new Date();

    public boolean isImage() {
        return HttpCacheDefine.getInstance().isImage(resType);
    }

    public boolean hasExpired() {

        if (time.getTime() >= time.getTime()) {
            return true;
        } else {
            return false;
        }
    }
}
