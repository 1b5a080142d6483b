/*
 * Adapts older share calls to ShareCenterManager: the constructor creates one ShareCenterManager
 * for the context, and setters store a listener and a target platform that are pushed into it only
 * when toShare runs. Hidden platforms go to the share center at once, either from a PlatformType
 * or from string keys. The toShareContent overloads pack URL, title, text and image into a
 * ShareUsualProvider and call toShare, so the listener and platform must be set before that call
 * to take effect.
 */
package com.mimevio.seller.reconstract.common.share;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;

import com.mimevio.seller.reconstract.common.share.manager.ShareCenterManager;
import com.mimevio.seller.reconstract.common.share.manager.ShareUsualProvider;
import com.mimevio.seller.reconstract.common.share.model.PlatformType;
import com.mimevio.seller.reconstract.common.share.provider.IShareContentProviders;

import java.util.List;

/**
 * 与 ShareCenterManager 分享管理器进行兼容
 */
public class YMTShareManager {
    /**
     * 组件上下文对象
     */
    private Context mContext;
    private ShareCenterManager shareCenter;
    private PlatformActionListener platformActionListener;
    private PlatformType platformType;

    public YMTShareManager(Context context) {
        mContext = context;
        shareCenter = new ShareCenterManager(mContext);
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }


    /**
     * 只为了兼容
     */
    public void addHidePlatform(PlatformType hidePlatform) {
        shareCenter.addHidePlatform(hidePlatform.platformName);
    }

    /**
     * Only the keys "SinaWeibo", "moment" and "weichat" are recognised, mapped to Sina Weibo,
     * WeChat Moments and WeChat; other keys are skipped, a null list does nothing, and a null
     * element throws.
     */
    public void addHidePlatforms(List<String> hidePlatforms) {
        if (hidePlatforms != null) {
            for (String hidePlat : hidePlatforms) {
                if (hidePlat.equals("SinaWeibo")) {
                    shareCenter.addHidePlatform(PlatformType.SINA_WEIBO.platformName);
                } else if (hidePlat.equals("moment")) {
                    shareCenter.addHidePlatform(PlatformType.WECHAT_MOMENTS.platformName);
                } else if (hidePlat.equals("weichat")) {
                    shareCenter.addHidePlatform(PlatformType.WECHAT.platformName);
                }
            }
        }
    }

    /**
     * Takes effect only on the next toShare call; null means no platform is pushed.
     */
    public void setSharePlatform(PlatformType platform) {
        platformType = platform;
    }


    public void toShareContent(String url, String title, String text, String imagePath) {
        ShareUsualProvider shareUsualProvider = new ShareUsualProvider();
        shareUsualProvider.setShareUrl(url);
        shareUsualProvider.setSharePic(imagePath);
        shareUsualProvider.setShareText(text);
        shareUsualProvider.setShareTitle(title);
        toShare(shareUsualProvider);
    }

    public void toShareContent(String url, String text, String imagePath) {
        // 标题沿用分享文本
        toShareContent(url, text, text, imagePath);
    }


    public void toShare(IShareContentProviders shareCustomContentProvider) {
        // A null listener or platform leaves whatever the share center already holds, so clearing
        // either here does not undo what an earlier toShare pushed.
        if (this.platformActionListener != null) {
            shareCenter.setPlatformActionListener(platformActionListener);
        }

        if (platformType != null) {
            shareCenter.setPlatform(platformType.platformName);
        }
        shareCenter.toShare(shareCustomContentProvider);
    }


}
