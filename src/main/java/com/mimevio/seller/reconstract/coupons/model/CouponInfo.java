package com.mimevio.seller.reconstract.coupons.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * The response payload is read as Info.
 */
public class CouponInfo extends BaseResult<CouponInfo.Info> {
    /**
     * Holds the same fields as the list item CouPonsItem, except CreateTime.
     */
    public class Info {
        public String CouponId;  //优惠券ID
        public String CouponName;    //活动名称
        public String CouponCode;   //优惠券编码
        public float CouponValue ;   //优惠券面值
        public float MinOrderAmount;  //最小满额
        public int MaxSendNum;  //最大可发券量
        public String StartTime;  // 发券开始时间
        public String StopTime;  //发券结束时间
        /**
         * An int flag, not a boolean.
         */
        public int Restriction; //是否无门槛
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
        /**
         * A separate field from StopTime; both are kept.
         */
        public String EndTime;  //活动停止时间（立即停用时间）
        public int Status;   //状态
        public String StatusDesc;  //状态描述
    }
}
