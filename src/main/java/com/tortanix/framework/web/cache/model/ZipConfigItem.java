package com.tortanix.framework.web.cache.model;

/**
 * One entry of an offline package's config: the resource's url, its file in the package and,
 * once placed, its path in the cache.
 */
public class ZipConfigItem {
    public String url;
    public String fileName;
    public String resPath;
}
