/*
 * Delivery option entry; the SerializedName annotations let Gson map the capitalized JSON keys
 * onto the lower-case fields.
 */
package com.mimevio.seller.reconstract.live.models;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SellerDeliveryTypeModel {
    @SerializedName("DeliveryId")
    public int deliveryId;
    @SerializedName("DeliveryName")
    public String deliveryName;
    @SerializedName("Desc")
    public String desc;
    @SerializedName("LimitAmount")
    public double limitAmount;

    public SellerDeliveryTypeModel() {

    }

    /**
     * Builds an entry from id and name alone, with an empty description and a zero limit amount.
     */
    public SellerDeliveryTypeModel(int id,String name) {
        this.deliveryId=id;
        this.deliveryName=name;
        this.desc="";
        this.limitAmount=0;
    }

}
