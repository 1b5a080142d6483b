/*
 * Coupon detail returned by the GetCouponInfo request, held in public fields that
 * CouponDetailActivity reads directly for display. SendRate and UserRate are shown with a "%"
 * suffix and multiplied by 10 for progress bars whose max is 1000. For example, 12.5 shows as
 * 12.5% and fills 125 of 1000.
 */
package com.mimevio.seller.reconstract.coupons.model;

/**
 * Description：优惠券详情Entity
 */
public class CouponDetailEntity {

    public String CouponId;                 //优惠券ID
    public String CouponName;               //优惠券名称
    public String CouponTypeDesc;           //优惠券类型
    public int Restriction;                 //限领
    public int MaxSendNum;                  //发放张数
    public double MinOrderAmount;           //最低消费额
    public double CouponValue;              //优惠面值
    public String CouponCode;               //领取码
    public String StartTime;                //开始时间
    public String EndTime;                  //结束时间
    public String StopTime;                 //终止时间
    public int Status;                      //优惠券状态
    public String StatusDesc;               //优惠券状态名
    public String Desc;
    public String PlatformTypeDesc;         //平台适用范围
    public int SendedCount;                 //已发放数
    public int UsedCount;                   //已使用
    public int CanSendCount;                //可发放数
    public double SendRate;                 //换领率
    public double UsedAmount;               //收到总金额
    public double TotalAmount;              //优惠总金额
    public double UserRate;                 //使用率

}
