/*
 * Extends the order row with payment, post-pay, confirmation and delivery times, the cancel
 * reason, coupon names, recipient name, address, mobile and zip code, and a flag for whether the
 * address may be edited.
 */
package com.mimevio.seller.reconstract.order.model;

import java.io.Serializable;

public class OrderDetailEntity extends OrderDataEntity implements Serializable {
    public String PaidTime;
    public String PostpayTime;
    public String CancelReason;
    public String CouponName;
    public String PlatformCouponName;

    /** 订单被确认时间（审核通过的时间） */
    public String OrderConfirmedTime;

    /**
     * 是否可修改收货人信息
     */
    public boolean CanRecAddressModified;
    
    /**
     * 收件人信息
     */
    public String RecipientName;
    public String Address;
    public String Mobile;
    
    /**
     * 发货时间
     */
    public String DeliveryTime;

    public String ZipCode; //邮编
}
