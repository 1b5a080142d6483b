/*
 * Holds the createConpons reply: the new coupon's code, descriptions and id, typed int here
 * although other coupon models use String.
 */
package com.mimevio.seller.reconstract.coupons.model;

import com.tortanix.framework.http.model.BaseResult;

import java.io.Serializable;

/**
 * 创建平台优惠券的返回数据
 */
public class CreateCoupon extends BaseResult<CreateCoupon.Create>{
    public class Create implements Serializable{
        public String CouponCode;
        public int CouponId;
        public String CouponTypeDesc;
        public String PlatformTypeDesc;

    }

}
