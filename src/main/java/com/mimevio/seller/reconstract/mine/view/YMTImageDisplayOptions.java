/*
 * Shared Universal Image Loader display settings, one for general images and one for user avatars,
 * each substituting a placeholder while loading, on an empty URI and on failure.
 * defaultUserLogoOptions matches defaultOptions except that the seller icon replaces the failure
 * image.
 */
package com.mimevio.seller.reconstract.mine.view;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.mimevio.seller.R;

/**
 * ImageLoader显示的参考
 *
 */
public class YMTImageDisplayOptions {

    /**
     * RGB_565 takes two bytes per pixel instead of four but drops alpha; images fade in over 600
     * ms and are cached both in memory and on disk.
     */
    public static DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.image_failed)
            .showImageOnFail(R.drawable.image_failed)
            .showImageOnLoading(R.drawable.image_failed)
            .cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565)// 默认 Bitmap.Config.ARGB_8888
            .displayer(new FadeInBitmapDisplayer(600)).cacheOnDisk(true)
            .build();

    /**
     * 头像 配置项；
     */
    public static DisplayImageOptions defaultUserLogoOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.default_seller_icon)
            .showImageOnFail(R.drawable.default_seller_icon)
            .showImageOnLoading(R.drawable.default_seller_icon)
            .cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565)// 默认 Bitmap.Config.ARGB_8888
            .displayer(new FadeInBitmapDisplayer(600)).cacheOnDisk(true)
            .build();

}
