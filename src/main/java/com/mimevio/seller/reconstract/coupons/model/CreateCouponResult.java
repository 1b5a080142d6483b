package com.mimevio.seller.reconstract.coupons.model;

import java.io.Serializable;

/**
 * 新建优惠券返回参数
 */
public class CreateCouponResult implements Serializable{

    /**
     * Response of CreateCoupon: the new coupon's id, claim code and type descriptions.
     */
    public String CouponId;
    public String CouponCode;
    public String CouponTypeDesc;
    public String PlatformTypeDesc;
}
