/*
 * Form fields sent to create or edit a live session, with video details in the static VideoParams
 * class. The constructor fills UserId from AccountService. UserId therefore holds the account that
 * was current when the object was built, not when it is sent.
 */
package com.mimevio.seller.reconstract.live.models;

import com.mimevio.seller.reconstract.common.account.AccountService;

/***
 * 上传表单 Model
 */

public class LiveParams {

    /**
     * 直播创建或修改 接口字段
     */
    public int VideoAction;

    /**********************SECTION START****************************
     /* @Description: 创建表单参数 Section
     /****************************************************************/
    //活动ID
    public String ActivityId;
    public String Title;
    public String PicUrl;

    public String Position;
    public String MarketId;
    public String CountryId;

    public String StartTime;
    public String EndTime;
    //活动名称
    public String ActivityName;

    /**
     * DelType is a String here but an int in LiveEntity, so values must be converted when moving
     * between the two.
     */
    public String DelType;//运费承担方式
    public int ActivityState;

    //活动封面图片地址
    public String ActivityCover;
    public String Latlng;
    public VideoParams ActivityVideo;
    public int ActivityThemeId;//活动主题模板

    //上传用户Id
    public String UserId;
    //视频封面图
    public String VideoCover;
    public int ActivityType;//直播类型


    //上传视频的来源类型 0来自摄像 1来自相册填充
    public int VideoType;
    public String VideoUrl;

    /**
     * This class is static, unlike LiveEntity.VideoParams, so it can be created without an
     * enclosing LiveParams.
     */
    public static class VideoParams{
        public int Width;
        public int Height;
        public long TimeLen;//时长
    }
    /**************************SECTION END******************************/

    /********************************************************
     * 构造函数
     ********************************************************/
    public LiveParams(){
        UserId = AccountService.getInstance().getUserId();
    }

}
