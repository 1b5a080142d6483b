package com.mimevio.seller.reconstract.coupons.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * Coupon usage figures wrapped in the framework's BaseResult with UseData as its payload type.
 * UseData is a non-static inner class, so each instance belongs to an enclosing CouponUseData.
 * Most amounts here are ints, unlike the double amounts in the detail entity.
 */
public class CouponUseData extends BaseResult<CouponUseData.UseData> {

    public class UseData{
        public String CouponId;                 //优惠券Id
        public int CouponValue;                 //优惠券金额
        public int MinOrderAmount;              //满多少元使用
        public double TotalAmount;              //优惠总金额
        public double UsedAmount;               //已使用金额
        public int UsedCount;                   //已使用张数
        public int SendedCount;                 //已发放数
        public int CanSendCount;                //可发放数
        public int ReckonCount;
        public int MaxSendNum;                  //最大发放张数
        public int Status;                      //优惠券状态 1 发放中，2 已发完，3 终止发放
    }
}
