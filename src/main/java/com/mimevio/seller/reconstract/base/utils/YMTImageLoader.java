package com.mimevio.seller.reconstract.base.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.mimevio.seller.MimevioApplication;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * universal-image-loader 的封装
 */
public class YMTImageLoader {

    private static DisplayImageOptions defaultOptions;
    private static DisplayImageOptions roundOptions;
    private static DisplayImageOptions galleryOptions;

    /**
     * 应用启动时初始化
     */
    public static void build() {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(MimevioApplication.instance())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    private static DisplayImageOptions.Builder baseOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    private static synchronized DisplayImageOptions getDefaultOptions() {
        if (defaultOptions == null) {
            defaultOptions = baseOptions().build();
        }
        return defaultOptions;
    }

    private static synchronized DisplayImageOptions getRoundOptions() {
        if (roundOptions == null) {
            roundOptions = baseOptions().displayer(new RoundedBitmapDisplayer(10)).build();
        }
        return roundOptions;
    }

    private static synchronized DisplayImageOptions getGalleryOptions() {
        if (galleryOptions == null) {
            galleryOptions = baseOptions().cacheOnDisk(false).build();
        }
        return galleryOptions;
    }

    public static void imageloader(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, getDefaultOptions());
    }

    /**
     * 只加载图片，结果交给 listener
     */
    public static void imageloader(String url, ImageLoadingListener listener) {
        ImageLoader.getInstance().loadImage(url, getDefaultOptions(), listener);
    }

    /**
     * @param defaultRes 加载中与失败时显示的图片，0 表示不设置
     */
    public static void imageloader(String url, ImageView imageView, int defaultRes, ImageLoadingListener listener) {
        DisplayImageOptions.Builder builder = baseOptions();
        if (defaultRes != 0) {
            builder.showImageOnLoading(defaultRes).showImageForEmptyUri(defaultRes).showImageOnFail(defaultRes);
        }
        ImageLoader.getInstance().displayImage(url, imageView, builder.build(), listener);
    }

    public static void displayImage(String url, ImageView imageView, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(url, imageView, getDefaultOptions(), listener);
    }

    /**
     * 圆角图片
     */
    public static void loaderRoundImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, getRoundOptions());
    }

    /**
     * 本地相册、资源图片，不做磁盘缓存
     */
    public static void displayGalleryImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, getGalleryOptions());
    }
}
