/*
 * Response body of the coupon list request: a page of CouponEntity items plus count fields for
 * status buckets. The counts are public fields, while the list is private and read through
 * getCouponList, which never returns null.
 */
package com.mimevio.seller.reconstract.coupons.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description：优惠券列表返回Body
 */
public class CouponListResult {

    /**
     * May be null when the response carries no list, so read it through getCouponList.
     */
    private List<CouponEntity> CouPonList;

    /**
     * Five count fields are declared and their labels differ from CouponTabs, so they do not map
     * one to one onto tab codes 1 to 4.
     */
    public int DistributionCount;   //发放中
    public int CompleteCount;       //已结束
    public int EffectiveCount;      //有效中
    public int InvalidCount;        //已失效
    public int StopCount;           //终止发放

    /**
     * Replaces a null list with an empty ArrayList and stores it, so later calls return the same
     * instance and any items added to it persist.
     */
    public List<CouponEntity> getCouponList() {
        if (CouPonList == null) {
            CouPonList = new ArrayList<CouponEntity>();
        }
        return CouPonList;
    }

    /**
     * One coupon row, Serializable so it can be written into an Intent or Bundle. It carries the
     * detail fields plus CreateTime, BatchId and the sharing flags.
     */
    public static class CouponEntity implements Serializable{

        public String CouponId;                 //优惠券ID
        public String CouponName;               //优惠券名称
        public String CouponTypeDesc;           //优惠券类型
        public int Restriction;                 //限领
        public int MaxSendNum;                  //最大发放数目
        public double MinOrderAmount;           //最低消费额
        public double CouponValue;              //优惠面值
        public String CouponCode;               //领取码
        public String StartTime;                //开始时间
        public String EndTime;                  //结束时间
        public String StopTime;                 //终止时间
        public String CreateTime;               //创建时间

        public int Status;                      //优惠券状态 (1:发放中 2:已发完 3:终止发放 4:已过期)
        public String StatusDesc;               //优惠券状态名
        public String Desc;
        public String PlatformTypeDesc;         //平台适用范围
        public int SendedCount;                 //已发放数
        public int UsedCount;                   //已使用数
        public int CanSendCount;                //可发放数
        public double SendRate;                 //换领率
        public double UsedAmount;               //收到总金额
        public double TotalAmount;              //优惠总金额
        public double UserRate;                 //使用率

        /**
         * BatchId is the key setCouponReceiveSwitch takes when toggling receiving.
         */
        public String BatchId;                  //批次号
        public boolean IsShareCoupon;           //是否公开
        public boolean IsOpenReceive;           //是否可领取
    }
}
