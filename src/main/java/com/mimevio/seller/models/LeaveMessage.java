/*
 * Record of a buyer's id, logo, name, leave word, order id and add time, which Gson maps from the
 * server keys. It is Serializable through IItem, with serialVersionUID fixed at 1.
 */
package com.mimevio.seller.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class LeaveMessage implements IItem
{
    private static final long serialVersionUID = 1L;
    @SerializedName("BuyerId")
    public int                mBuyerId;
    @SerializedName("BuyerLogo")
    public String             mBuyerIconUrl;
    @SerializedName("BuyerName")
    public String             mBuyerName;
    @SerializedName("LeaveWord")
    public String             mMessage;
    @SerializedName("OrderId")
    public String             mOrderId;
    @SerializedName("AddTime")
    public Date               mAddTime;
}
