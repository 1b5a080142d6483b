/*
 * Builds share text for a buyer's note. The constructor passes the share URL and the first tag
 * image to one PlatformContentBuilder, and each getPlatformContentBuilder call adds a title and
 * content chosen by the platform's name before tagging the builder with that platform. Only the
 * Sina Weibo, Wechat and WechatMoments names get text; any other platform is passed no title or
 * content on that call.
 */
package com.mimevio.seller.reconstract.common.share.provider;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mimevio.seller.reconstract.common.share.PlatformContentBuilder;
import com.mimevio.seller.reconstract.diary.model.Diary;

/**
 * 功能描述：买手笔记分享
 */
public class DiaryShareContentProvider implements IShareContentProvider{

    private PlatformContentBuilder mPlatformContentBuilder = null;
    private Diary diary = null;
    private String url = null;

    public DiaryShareContentProvider(Diary diary,String url) {
        this.diary = diary;
        this.url = url;

        mPlatformContentBuilder = new PlatformContentBuilder();
        mPlatformContentBuilder.shareUrl(url);
        // NoteInfo must be non-null here. A picture is passed only when the tag image list exists
        // and has an entry, and then only the first entry's Pic.
        if((diary.NoteInfo.TagImages!=null)&&(!diary.NoteInfo.TagImages.isEmpty())){
            mPlatformContentBuilder.pictureUrl(diary.NoteInfo.TagImages.get(0).Pic);
        }
    }


    @Override
    public PlatformContentBuilder getPlatformContentBuilder(Platform platform, Platform.ShareParams paramsToShare) {
        if(platform.getName().equals(SinaWeibo.NAME)){
            String content = diary.NoteInfo.Content;
            if(TextUtils.isEmpty(content)){
                content = "我在#洋码头#分享了好东西";
            }
            else{
                // Notes longer than 30 characters keep only their first 30, e.g. a 45-character
                // note adds characters 0 to 29 after the prefix and dash; an empty or null note
                // gives the prefix alone.
                content = "我在#洋码头#分享了好东西——"+ ((content.length()>30)?content.substring(0,30):content);
            }
            mPlatformContentBuilder.title(content).content(content);
        }
        else if (platform.getName().equals(Wechat.NAME)) {
            String content = diary.NoteInfo.Content;
            if(TextUtils.isEmpty(content)){
                content = "我是买手"+diary.UserName+",愿做你发现世界的眼";
            }
            else{
                content = ((content.length()>30)?content.substring(0,30):content);
            }
            // For Wechat the title is always the buyer line built from UserName, while the content
            // is the note cut to 30 characters, or that same buyer line when the note is empty.
            mPlatformContentBuilder.title("我是买手"+diary.UserName+",愿做你发现世界的眼").content(content);
        } else if (platform.getName().equals(WechatMoments.NAME)) {
            String title = "我是买手"+diary.UserName+",愿做你发现世界的眼";
            mPlatformContentBuilder.title(title).content(title);
        }
        return mPlatformContentBuilder.platform(platform);
    }
}
