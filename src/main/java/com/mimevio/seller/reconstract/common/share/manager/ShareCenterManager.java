/*
 * Shows a OnekeyShare panel and fills each platform's share parameters from an
 * IShareContentProviders, with a separate layout for Sina Weibo. toShare stores the provider,
 * picks the result callback and opens the panel. A listener set through setPlatformActionListener
 * replaces the built-in one rather than adding to it. The built-in listener turns each result into
 * a message code for the handler field, which toasts success or failure. setPlatform,
 * addHidePlatform and setPlatformActionListener change the shared OnekeyShare or fields, so they
 * take effect only when called before toShare.
 */
package com.mimevio.seller.reconstract.common.share.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.mimevio.seller.reconstract.common.share.model.PlatformType;
import com.mimevio.seller.reconstract.common.share.model.ShareConstants;
import com.mimevio.seller.reconstract.common.share.provider.IShareContentProviders;

import java.util.HashMap;

/**
 *
 * 分享管理中心
 * getShareText
 *getShareUrl
 *getTitle
 *getSharePicUrl
 */
public final class ShareCenterManager {

    /**
     * These are the message codes the built-in listener sends to handler, which switches on them
     * by msg.what.
     */
    public static final int SHARE_SUCC=1;
    public static final int SHARE_ERROR=2;
    public static final int SHARE_CANCEL=3;


    private OnekeyShare onekeyShare;
    private Context mContext;
    private DefaultPlatformActionListener defaultPlatformActionListener;
    private ThisShareCallback thisShareCallback;
    private IShareContentProviders shareContentProvider;

    private PlatformActionListener platformActionListener;//自定义监听


    /**
     * Builds one OnekeyShare per manager; its callbacks are attached in toShare, not here.
     */
    public ShareCenterManager(Context context) {
        onekeyShare = new OnekeyShare();
        this.mContext = context;

        defaultPlatformActionListener = new DefaultPlatformActionListener();
        thisShareCallback = new ThisShareCallback();

    }
    public void setPlatform(String platformName) {
        onekeyShare.setPlatform(platformName);
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    public void addHidePlatform(String platFormName) {
        onekeyShare.addHiddenPlatform(platFormName);
    }
    public final void toShare(IShareContentProviders shareContentProvider) {
        this.shareContentProvider = shareContentProvider;

        if (platformActionListener != null) {
            onekeyShare.setCallback(platformActionListener);
        } else {
            onekeyShare.setCallback(defaultPlatformActionListener);//传递此默认回调，则不会回调用户的继承接口
        }

        //特殊平台单独分享内容(如新浪)
        onekeyShare.setShareContentCustomizeCallback(thisShareCallback);
        onekeyShare.show(mContext);
    }

    class DefaultPlatformActionListener implements PlatformActionListener {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            handler.sendEmptyMessage(SHARE_SUCC);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // The message and the localized message are both logged, joined by three spaces,
            // before the failure is posted.
            String errMsg=throwable.getMessage()+"   "+throwable.getLocalizedMessage();
            Log.e("ShareMsg", "ShareErrorMsg: " + errMsg);
            handler.sendEmptyMessage(SHARE_ERROR);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            handler.sendEmptyMessage(SHARE_CANCEL);
        }
    }

    class ThisShareCallback implements ShareContentCustomizeCallback {

        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            // A name that matches no PlatformType value comes back as UNKNOWN. For such a
            // platform, or when no provider is stored, the parameters stay as the panel set them
            // and no toast is shown.
            PlatformType platformType = PlatformType.getPlatformByName(platform.getName());

            if (shareContentProvider != null && platformType != PlatformType.UNKNOWN) {
                showToast("正在分享...");

                if (platformType == PlatformType.SINA_WEIBO) { //新浪微博
                    // Weibo gets the link appended to its text after a space, an empty title, and
                    // no separate URL or share type.
                    paramsToShare.setText(shareContentProvider.getShareText(platformType) + " " + shareContentProvider.getShareUrl(platformType));
                    paramsToShare.setTitle("");
                } else {
                    paramsToShare.setShareType(getShareType(shareContentProvider, platform));
                    paramsToShare.setText(shareContentProvider.getShareText(platformType));
                    paramsToShare.setTitle(shareContentProvider.getTitle(platformType));
                    paramsToShare.setUrl(shareContentProvider.getShareUrl(platformType));
                }

                String imagePath = shareContentProvider.getSharePicUrl(platformType);

                // Every known platform gets an image: an empty or null picture from the provider
                // falls back to SHARE_DEFAUL_URL.
                if (TextUtils.isEmpty(imagePath)) {
                    imagePath = ShareConstants.SHARE_DEFAUL_URL;
                }

                paramsToShare.setImageUrl(imagePath);
            }
        }
    }

    /**
     * Picks the type by what the provider holds for this platform. A non-empty URL gives 4 even if
     * a picture exists; otherwise a non-empty picture gives 2; otherwise the result is 1. For
     * example, an empty URL with a picture set gives 2.
     */
    public int getShareType(IShareContentProviders shareContentProviders, Platform platform) {
        PlatformType platformType = PlatformType.getPlatformByName(platform.getName());
        String url = shareContentProviders.getShareUrl(platformType);//判断url为空的情况
        if (!TextUtils.isEmpty(url))
            return 4;

        String pic = shareContentProviders.getSharePicUrl(platformType);
        if (!TextUtils.isEmpty(pic))
            return 2;//image

        return 1;
    }

    private void showToast(String msg) {
        Toast.makeText(this.mContext, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Created with the no-argument Handler constructor, so it binds to the looper of the thread
     * that builds the manager, and the toasts run on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHARE_SUCC:
                    showToast("分享成功!");
                    break;
                case SHARE_ERROR:
                    showToast("分享失败!");
                    break;
            }
        }
    };


}
