/*
 * Builds a custom button for the share panel by filling the label, logo bitmap and click listener
 * fields inherited from CustomerLogo, either through the two-argument constructor or through
 * chained setters that start from creater(). Logos are decoded from drawable resources through the
 * application-wide resources, so the application instance must exist before a logo is set.
 */
package com.mimevio.seller.reconstract.common.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.view.View;

import cn.sharesdk.onekeyshare.CustomerLogo;

import com.mimevio.seller.MimevioApplication;

/**
 * 自定义分享面板按钮
 */
public class PlatformBuilder extends CustomerLogo {

    /**
     * Private, so outside code gets an empty instance only through creater().
     */
    private PlatformBuilder() {
    }

    public PlatformBuilder(String label, @DrawableRes int resId) {
        this.label = label;
        this.logo = idToBitmap(resId);
    }

    public static PlatformBuilder creater() {
        return new PlatformBuilder();
    }

    public PlatformBuilder setPlatformName(String platformName) {
        this.label = platformName;
        return this;
    }

    public PlatformBuilder setPlatformLogo(@DrawableRes int resId) {
        this.logo = idToBitmap(resId);
        return this;
    }

    public PlatformBuilder setPlatformListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Decodes a new bitmap on the calling thread on every call; BitmapFactory returns null when
     * the resource cannot be decoded, and that null becomes the logo.
     */
    private Bitmap idToBitmap(@DrawableRes int resId) {
        return BitmapFactory.decodeResource(MimevioApplication.instance().getResources(), resId);
    }
}
