/*
 * Holds the reply to the coupon list request. Its payload carries per-status counts for the tabs
 * and the current page of coupons, one CouPonsItem per coupon.
 */
package com.mimevio.seller.reconstract.coupons.model;

import com.tortanix.framework.http.model.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 获取优惠券列表
 */
public class CouponsManagerModel extends BaseResult<CouponsManagerModel.CouponsEntity> {
    public class CouponsEntity {
        public int EffectiveCount ; //生效中数量
        public int DistributionCount; //待分发数量
        public int InvalidCount ;//已失效数量
        public int StopCount;
        public int CompleteCount;
        /**
         * The page returned by getConponsList; to ask for the next page, a caller passes the last
         * item's send time back as LastBatchTime.
         */
        public List<CouPonsItem> CouPonList;

        public class CouPonsItem implements Serializable{

            public String CouponId;  //优惠券ID
            public String CouponName;    //活动名称
            public String CouponCode;   //优惠券编码
            public float CouponValue ;   //优惠券面值
            public float MinOrderAmount;  //最小满额
            public int MaxSendNum;  //最大可发券量
            public int Restriction; //是否无门槛
            public String StartTime;  // 发券开始时间
            public String StopTime;  //发券结束时间
            public double TotalAmount; //优惠金额
            public int SendedCount; //已领取
            public int UsedCount; //已使用
            public double SendRate; //领取率
            public double UserRate; //下单使用率
            public String CouponTypeDesc; //券类型描述
            public String PlatformTypeDesc;  //渠道描述
            public String Desc;  //活动说明
            public double UsedAmount; //下单使用金额
            public int CanSendCount; //剩余可发券量
            public String EndTime;  //活动停止时间（立即停用时间）
            public int Status;   //状态
            public String StatusDesc;  //状态描述
            /**
             * This is the only field missing from CouponInfo.Info; otherwise the two classes hold
             * the same fields, so a change to one usually needs the matching change in the other.
             */
            public String CreateTime;
        }
    }
}
