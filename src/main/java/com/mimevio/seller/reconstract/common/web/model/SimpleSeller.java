/*
 * Gson maps the JSON keys Seller, SellerId and Logo onto the seller name, numeric id and icon
 * fields.
 */
package com.mimevio.seller.reconstract.common.web.model;

import com.google.gson.annotations.SerializedName;

public class SimpleSeller {

    @SerializedName("Seller")
    public String sellerName;
    @SerializedName("SellerId")
    public int sellerId;
    @SerializedName("Logo")
    public String sellerIcon;
}
