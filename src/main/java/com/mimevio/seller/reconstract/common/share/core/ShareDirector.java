/*
 * Wraps a OnekeyShare panel so callers supply share content through an IShareContentProvider and
 * get a toast for each result. The constructor registers the instance as both the result callback
 * and the content customizer. When the panel calls onShare for the chosen platform, the content
 * comes from whichever provider was stored last. onComplete, onError and onCancel show a toast and
 * then pass the result to an optional extra listener. A provider must be stored, through builder
 * or one of the toShare or share overloads, before the panel calls onShare, since onShare reads it
 * without a null check.
 */
package com.mimevio.seller.reconstract.common.share.core;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.mimevio.seller.reconstract.common.share.PlatformBuilder;
import com.mimevio.seller.reconstract.common.share.PlatformContentBuilder;
import com.mimevio.seller.reconstract.common.share.SimpleShareContentProvider;
import com.mimevio.seller.reconstract.common.share.provider.IShareContentProvider;
import com.mimevio.seller.util.GlobalUtil;

import java.util.HashMap;

/**
 * 封装ShareSdk的直接调用
 */
public class ShareDirector implements PlatformActionListener, ShareContentCustomizeCallback {

    private OnekeyShare mOnekeyShare = null;
    private IShareContentProvider mShareContentProvider = null;
    private PlatformActionListener platformActionListener;

    private Context mContext = null;

    /**
     * Private, so instances come only from creater; the context kept here is the one later handed
     * to show.
     */
    private ShareDirector(Context context) {
        mContext = context;

        //初始化mShareSdk
        mOnekeyShare = new OnekeyShare();
        mOnekeyShare.setCallback(this);
        mOnekeyShare.setShareContentCustomizeCallback(this);
    }

    public static ShareDirector creater(Context context) {
        return new ShareDirector(context);
    }

    /**
     * Stores the provider that the next onShare reads and returns this for chaining, as in
     * creater(ctx).builder(p).share().
     */
    public ShareDirector builder(IShareContentProvider shareContentProvider) {
        mShareContentProvider = shareContentProvider;
        return this;
    }


    /**
     * 分享回调
     */
    @Override
    public void onShare(Platform plat, Platform.ShareParams paramsToShare) {
        // Content is built per platform, so one provider can give each target its own title, text,
        // link and picture.
        PlatformContentBuilder contentBuilder = mShareContentProvider.getPlatformContentBuilder(plat, paramsToShare);
        paramsToShare.setTitle(contentBuilder.getTitle());
        paramsToShare.setText(contentBuilder.getContent());
        paramsToShare.setUrl(contentBuilder.getShareUrl());

        String picPath = contentBuilder.getPictureUrl();

        if (!TextUtils.isEmpty(picPath)) {
            if (picPath.startsWith("http://") || picPath.startsWith("https://")) {
                paramsToShare.setImageUrl(picPath);
            } else {
                paramsToShare.setImagePath(picPath);
            }
        }

    }


    /**
     * 分享
     */
    public void share() {
        mOnekeyShare.show(mContext);
    }

    /**
     * 分享
     */
    public void toShare(IShareContentProvider shareContentProvider) {
        this.mShareContentProvider = shareContentProvider;
        mOnekeyShare.show(mContext);
    }

    /**
     * 分享
     */
    public void toShare(IShareContentProvider shareContentProvider, PlatformActionListener platformActionListener) {
        mOnekeyShare.show(mContext);
        // Only this overload sets the extra listener that the result callbacks forward to, and it
        // stays set for later shares from this instance.
        this.platformActionListener = platformActionListener;
        this.mShareContentProvider = shareContentProvider;
    }

    /**
     * 快速分享一个链接
     */
    public void share(String title, String content, String picUrl, String linkUrl) {
        mShareContentProvider = new SimpleShareContentProvider(title, content, picUrl, linkUrl);
        mOnekeyShare.show(mContext);
    }


    /**
     * 隐藏平台分享
     */
    public ShareDirector setHidePlatform(Platform platform) {
        // Hides by the platform's name, so the platform object only needs to supply getName().
        mOnekeyShare.addHiddenPlatform(platform.getName());
        return this;
    }

    /**
     * 添加自定义按钮
     */
    public ShareDirector addPlatform(PlatformBuilder platform) {
        mOnekeyShare.setCustomerLogo(platform.logo, platform.label, platform.listener);
        return this;
    }


    @Override
    public void onComplete(Platform platform, int actionType, HashMap<String, Object> stringObjectHashMap) {
        GlobalUtil.shortToast("分享成功");
        // The toast always shows first; the extra listener, if set, then gets the same arguments.
        if(platformActionListener!=null){
            platformActionListener.onComplete(platform,actionType,stringObjectHashMap);
        }

    }

    @Override
    public void onError(Platform platform, int actionType, Throwable throwable) {
        GlobalUtil.shortToast("分享失败");
        if(platformActionListener!=null){
            platformActionListener.onError(platform,actionType,throwable);
        }
    }

    @Override
    public void onCancel(Platform platform, int actionType) {
        GlobalUtil.shortToast("分享取消");
        if(platformActionListener!=null){
            platformActionListener.onCancel(platform,actionType);
        }
    }
}
