/*
 * Serializable promotion line in which even the amount is kept as a String.
 */
package com.mimevio.seller.reconstract.order.model;

import java.io.Serializable;

public class OrderPromotionsEntity implements Serializable {
    public String PromotionType;
    public String PromotionTypeText;
    public String PromotionName;
    public String SellerPromotionAmount;
}
