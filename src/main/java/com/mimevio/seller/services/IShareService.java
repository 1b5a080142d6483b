/*
 * Declares sharing to social platforms of plain title, content and link, and of live activities,
 * shows, products, diaries, banners and subjects. Each call receives the Android Context it needs.
 * One overload of shareForPlatform also takes a PlatformActionListener, so the caller can receive
 * the platform's callbacks.
 */
package com.mimevio.seller.services;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;

import com.mimevio.seller.models.LiveInfoGeneric;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.tortanix.framework.service.IService;

public interface IShareService extends IService {

    void setHidePlatForm(String platformName);

    void shareForPlatform(String shareId, Context context, String title, String content, String linkUrl);

    void shareForPlatform(String shareId, Context context, String title, String content, String linkUrl,
            PlatformActionListener listener);

    void shareListActivity(Context context, LiveInfoGeneric liveInfoGeneric);

    void shareMyShow(Context context, String desc, String imageUrl, String shareUrl);

    void shareProduct(Context context, Product product, LiveInfoGeneric liveInfo);

    void shareDiary(Context context, Diary diary, String imageUrlSquare);

    /***
     * 分享banner
     * 
     * @param imageUrlSquare
     *            分享图
     */
    void shareBanner(Context context, String imageUrlSquare, String urlLink);

    void shareWithEarnGift(Context context, String imageUrl, String image_URL);

    void shareSubject(Context context, String title, String content, String imageUrl);
}
