/*
 * Serializable record of one live activity as the server sends it: state, timing, covers,
 * delivery-cost settings, theme, categories, brands, seller details and uploaded video parameters.
 * Equality and hashing depend only on ActivityId, so lists and sets treat two entries with the
 * same id as one activity, whatever their other fields hold. containSensitive reports whether the
 * server returned any sensitive words.
 */
package com.mimevio.seller.reconstract.live.models;

import android.text.TextUtils;

import com.mimevio.seller.reconstract.product.category.model.CategoryBean;

import java.io.Serializable;
import java.util.List;

/***
 * 直播Entity
 */

public class LiveEntity implements Serializable {
    /**
     * 活动id
     */
    public String ActivityId;
    /**
     * 活动名称
     */
    public String ActivityName;
    /**
     * 活动状态  0=进行中，1=历史，2=活动无效  -1=即将开始
     */
    public int ActivityState;
    /**
     * Named values for ActivityState: -1 upcoming, 0 in progress, 1 history, 2 ineffective and 3
     * unvalid.
     */
    public static final int LIVE_STATE_COMMING = -1;
    public static final int LIVE_STATE_IN_PROCESS = 0;
    public static final int LIVE_STATE_HISTORY = 1;
    public static final int LIVE_STATE_INEFFECTIVE = 2;
    public static final int LIVE_STATE_UNVALID = 3;

    //直播流地址
    public String VideoUrl;
    //action 1保存2发布
    public int Action;

    //活动封面图片地址
    public String ActivityCover;
    public String ActivityPicture;
    //视频封面图
    public String VideoCover;
    public String FollowUserNum;
    public String TotalTimeLen;

    public int DelType;//运费承担方式
    public double DefaultFeeRate;//卖家默认承担比例
    public String Flag;
    public ActivityTheme ActivityTheme;//活动所需主题

    public List<CategoryBean> CategoryList;//直播参与的商品类别

    public int ActivityType;
    public List<String> Brands;//直播参与品牌
    public List<String> SensitiveWordList;
    public String Msg;//含敏感词时的提示

    public String Title;
    public String Country;
    public String Products;
    public String ShopAddress;
    public String Sort;
    public String Comment;
    public String CountryId;
    public String Seller;
    public String SellerId;
    public String SellerLogo;

    public boolean IsReplay;//是否已回放
    public boolean CanReplay;//是否可以回放

    /**
     * Returns false for both a null and an empty SensitiveWordList; only a non-empty list counts.
     */
    public boolean containSensitive() {
        return SensitiveWordList != null && !SensitiveWordList.isEmpty();
    }

    public String getTitle() {
        return Title;
    }

    public String StartTime;
    public String EndTime;
    public int locationState;//卖家定位状态标志(0 正常需要定位 -1过期需要更新 )
    public String Latlng;//经纬度
    public String ActivityStatusText;

    public int LiveProductCount;
    public String ActivityTemplateName;
    public String ActivityTemplateId;
    public String ProductPics;
    public String IsInProgress;
    public String ProductIds;

    public VideoParams VideoParams;//上传的视频参数

    public int VideoType;


    /**
     * This class is not static, so each instance holds a reference to its enclosing LiveEntity. It
     * implements Serializable, so serializing a LiveEntity serializes its video parameters as
     * well.
     */
    public class VideoParams implements Serializable {
        public int Width;
        public int Height;
        public long TimeLen;//时长
    }

    //=============================================
    public boolean isCheck;
    public boolean IsFav;//是否收藏

    /**
     * 商家场次列表参数
     */
    public String MarketId;


    /**
     * Hashing reads ActivityId, treating an unset one as 0; this matches equals, which compares
     * ActivityId alone.
     */
    @Override
    public int hashCode() {
        return ActivityId == null ? 0 : ActivityId.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof LiveEntity) {
            LiveEntity liveEntity = (LiveEntity) obj;
            // TextUtils.equals treats two null ids as equal, so two entries with no ActivityId
            // compare equal, which agrees with both hashing to 0.
            return TextUtils.equals(liveEntity.ActivityId, ActivityId);
        } else {
            return false;
        }
    }
}
