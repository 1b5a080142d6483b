/*
 * Defines the HTTP cache layout as a lazily created singleton. Once setContext has run, it turns
 * the app's cache directory into fixed sub-paths for the cache index file, the resource and image
 * caches, ad data and zip temp files, plus a folder on the SD card. The static suffix sets decide
 * which URLs count as cacheable and which as images, and getSavePath uses that split to pick a
 * directory. Every context-based getter needs setContext first, since context starts null.
 */
package com.tortanix.framework.http.model;

import android.content.Context;

import com.tortanix.framework.utils.FileUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * @description：HttpCache定义
 */
public class HttpCacheDefine {

    private static HttpCacheDefine _instance = null;

    /**
     * Suffixes include the leading dot and match exactly, so ".PNG" or "png" is in neither set.
     */
    public static Set<String> resTypes = new HashSet<String>();
    public static Set<String> imageResTypes = new HashSet<String>();

    private Context context;

    static {
        imageResTypes.add(".jpg");
        imageResTypes.add(".png");
        imageResTypes.add(".gif");
        imageResTypes.add(".bmp");

        resTypes.add(".css");
        resTypes.add(".js");
        // Every image suffix is also a cacheable resource, while ".css" and ".js" are cacheable
        // but not images.
        resTypes.addAll(imageResTypes);
    }

    /**
     * ZIP文件临时路径
     */
    private String ZIP_FILE_PATH = "/ziptmp/";

    /**
     * HTTP缓存目录
     */
    private String HTTP_CACHE_PATH = "/http/";

    /**
     * HTTP缓存点
     */
    private String HTTP_CACHE_FILE_NAME = "cache.dat";

    /**
     * 资源缓存目录
     */
    private String RES_CACHE_PATH = "/http/res/";

    /**
     * 图片资源缓存目录
     */
    private String IMAGE_CACHE_PATH = "/http/image/";

    /**
     * AD存储目录
     */
    private String AD_CACHE_PATH = "/ad/";

    /**
     * ad 缓存数据文件名
     */
    private String AD_CACHE_FILE_NAME = "ad";

    /**
     * SD卡缓存
     */
    private String SD_YMT_PATH = "/ymt/";

    /**
     * 资源缓存大小
     */
    private final int resCacheSize = 10;

    /**
     * 图片资源缓存大小
     */
    private final int imageCacheSize = 100;

    private String OFFLINE_ZIP_FILE_NAME = "patch.zip";

    private HttpCacheDefine() {

    }

    public static synchronized HttpCacheDefine getInstance() {
        if (_instance == null)
            _instance = new HttpCacheDefine();

        return _instance;
    }

    /**
     * 是否为图片资源
     *
     * @param resType
     * @return
     */
    public boolean isImage(String resType) {
        return imageResTypes.contains(resType);
    }

    public void setContext(Context c) {
        context = c;
    }

    public String getHttpCachePath() {
        // File.toString has no trailing slash, so the leading slash of each constant supplies the
        // separator. For example, a cache directory "/c" gives "/c/http/", and
        // getHttpCacheFileName gives "/c/http/cache.dat".
        return context.getCacheDir() + HTTP_CACHE_PATH;
    }

    public String getHttpCacheFileName() {
        return getHttpCachePath() + HTTP_CACHE_FILE_NAME;
    }

    public String getResCachePath() {
        return context.getCacheDir() + RES_CACHE_PATH;
    }

    public String getImageCachePath() {
        return context.getCacheDir() + IMAGE_CACHE_PATH;
    }

    /**
     * 获取保存路径
     *
     * @param resType
     * @return
     */
    public String getSavePath(String resType) {
        // For example, ".gif" maps to the image directory, while ".css" or any unlisted suffix
        // maps to the resource directory.
        return isImage(resType) ? getImageCachePath() : getResCachePath();
    }

    /**
     * 获取资源缓存大小
     *
     * @return
     */
    public int getResCacheSize() {
        return resCacheSize;
    }

    /**
     * 获取图片缓存大小
     *
     * @return
     */
    public int getImageCacheSize() {
        return imageCacheSize;
    }


    public String getAdCachePath() {
        return context.getCacheDir() + AD_CACHE_PATH;
    }

    public String getAdCacheFileName() {
        return getAdCachePath() + AD_CACHE_FILE_NAME;
    }

    public String getSDCardYmtPath() {
        // Unlike the other paths, this one comes from FileUtil's SD card path and does not use the
        // context.
        return FileUtil.getSDCardPath() + SD_YMT_PATH;
    }

    public String getZipTempPath() {
        return context.getCacheDir() + ZIP_FILE_PATH;
    }

    public String getOfflineZipFileName() {
        // This is a bare file name; nothing here joins it to a directory.
        return OFFLINE_ZIP_FILE_NAME;
    }

    public String getZipOutPutPath() {
        // The result builds on the SD card path, so a card path "/sd" gives "/sd/ymt/patch/".
        return getSDCardYmtPath() + "patch/";
    }
}
