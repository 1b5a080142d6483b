/*
 * Delivery option read from JSON through Gson's SerializedName mappings. isCheck and PriceOperator
 * have no annotation, so Gson matches them by their own field names. Equality and hashing use
 * deliveryId alone, so two options with the same id but different names match in lists and hash
 * sets.
 */
package com.mimevio.seller.reconstract.live.models;

import com.google.gson.annotations.SerializedName;

public class DeliveryEntity {

    /**
     * 物流方式标识
     */
    @SerializedName("DeliveryId")
    public int deliveryId;
    /**
     * 物流方式描述
     */
    @SerializedName("DeliveryName")
    public String deliveryName;
    /**
     * 使用
     */
    public boolean isCheck;
    /**
     * 物流描述
     */
    @SerializedName("Desc")
    public String desc;
    /**
     * 物流限制金额
     */
    @SerializedName("LimitAmount")
    public double limitAmount;

    //补充字段

    /**
     * 购买者支付/卖家免运费
     */
    public int PriceOperator;

    public DeliveryEntity() {

    }

    public DeliveryEntity(int deliveryId) {
        this.deliveryId = deliveryId;
    }

    /**
     * desc starts as an empty string rather than null, so a hand-built option can be shown without
     * a null check.
     */
    public DeliveryEntity(int deliveryId, String deliveryName) {
        this.deliveryId = deliveryId;
        this.deliveryName = deliveryName;
        this.desc = "";
        this.limitAmount = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeliveryEntity that = (DeliveryEntity) o;
        return deliveryId == that.deliveryId;
    }

    @Override
    public int hashCode() {
        return deliveryId;
    }
}
