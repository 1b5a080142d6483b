/*
 * Lazily created singleton that lays out the on-disk cache relative to the app cache directory and
 * classifies resource types by extension. setContext must be called before any getter that reads
 * context.getCacheDir(). getSavePath uses isImage to choose between the image and resource
 * directories.
 */
package com.tortanix.framework.web.cache.model;

import android.content.Context;

import com.tortanix.framework.utils.FileUtil;

import java.util.HashSet;
import java.util.Set;

public class HttpCacheDefine {

    private static HttpCacheDefine _instance = null;
    /**
     * Holds the six cacheable extensions, with the image ones included; every entry has a leading
     * dot.
     */
    public static Set<String> resTypes = new HashSet<String>();
    public static Set<String> imageResTypes = new java.util.HashSet<String>();

    static {
        imageResTypes.add(".jpg");
        imageResTypes.add(".png");
        imageResTypes.add(".gif");
        imageResTypes.add(".bmp");

        resTypes.add(".css");
        resTypes.add(".js");
        resTypes.addAll(imageResTypes);
    }

    /**
     * An exact, case-sensitive match, so ".PNG" or "png" is not an image.
     */
    public boolean isImage(String type) {
        return imageResTypes.contains(type);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized HttpCacheDefine getInstance() {
        if (_instance == null) {
            _instance = new HttpCacheDefine();
        }
        return _instance;
    }

    private Context context;
    private String ZIP_FILE_PATH = "/ziptmp/";
    private String HTTP_CACHE_PATH = "/http/";
    private String HTTP_CACHE_FILE_NAME = "cache.dat";
    private String RES_CACHE_PATH = "/http/res/";
    private String IMAGE_CACHE_PATH = "/http/image/";

    private String AD_CACHE_PATH = "/ad/";
    private String AD_CACHE_FILE_NAME = "ad";

    private String SD_YMT_PATH = "/ymt/";
    private String OFFLINE_ZIP_FILE_NAME = "patch.zip";

    /**
     * 15 * 1024 * 1024 = 15,728,640 bytes; 80 MB is 83,886,080 bytes.
     */
    private final long resCacheSize = 15 * 1024 * 1024;//初始化15MB
    private final long imageCacheSize = 80 * 1024 * 1024;//初始化80MB

    private HttpCacheDefine() {

    }

    public void setContext(Context mContext) {
        this.context = mContext;
    }

    /**
     * 获取缓存文件存放的路径
     */
    public String getHttpCachePath() {
        // getCacheDir() is a File, so its path string is joined with "/http/".
        return context.getCacheDir() + HTTP_CACHE_PATH;
    }

    /**
     * 获取缓存文件名称
     */
    public String getHttpCacheFileName() {
        // The JSON index file lives directly in the http directory.
        return getHttpCachePath() + HTTP_CACHE_FILE_NAME;
    }

    public String getResCachePath() {
        return context.getCacheDir() + RES_CACHE_PATH;
    }

    public String getImageCachePath() {
        return context.getCacheDir() + IMAGE_CACHE_PATH;
    }

    public String getSavePath(String type) {
        // Any type outside imageResTypes, including unknown ones, goes to the resource directory.
        return isImage(type) ? getImageCachePath() : getResCachePath();
    }

    public String getAdCachePath() {
        return context.getCacheDir() + AD_CACHE_PATH;
    }

    public String getAdCacheFileName() {
        return getAdCachePath() + AD_CACHE_FILE_NAME;
    }

    public String getSDCardYmtPath() {
        return FileUtil.getSDCardPath() + SD_YMT_PATH;
    }

    public String getZipTempPath() {
        return context.getCacheDir() + ZIP_FILE_PATH;
    }

    public String getOfflineZipFileName() {
        return OFFLINE_ZIP_FILE_NAME;
    }

    public String getZipOutPutPath() {
        // Sits under the "/ymt/" folder on external storage, not in the app cache.
        return getSDCardYmtPath() + "patch/";
    }

    public long getImageCacheSize() {
        return imageCacheSize;
    }

    public long getResCacheSize() {
        return resCacheSize;
    }
}
