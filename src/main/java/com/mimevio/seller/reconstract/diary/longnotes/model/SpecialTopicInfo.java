package com.mimevio.seller.reconstract.diary.longnotes.model;

import com.mimevio.seller.reconstract.live.models.LiveThemeEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 专题详情（长文）
 */

public class SpecialTopicInfo implements Serializable{
    public int OldSpecialId;
    public String Title; //标题
    public String CoverPic; //封面图
    public List<SpecialDetail> SpecialDetail; //详情
    public int SpecialType; //专题类型
    public LiveThemeEntity ThemeEntity; //如果是直播专题，存直播信息
    public String SpecialStatus; //专题状态
    public String SubTitle; //描述，副标题

    /**
     * Must stay Serializable, since SpecialTopicInfo serializes this list along with itself.
     */
    public static class SpecialDetail implements Serializable{
        /**
         * 内容类型
         0：文字
         1：图片
         2：商品
         */
        public int DType;
        /**
         * 详情内容
        如果是文字就填文字
        如果是图片就填地址
        如果是商品就填ID
         */
        public String DValue;
        /**
         * Set only for image entries; text and product entries leave it null.
         */
        public String DText; //图片描述，无描述时为空字符串
    }
}
