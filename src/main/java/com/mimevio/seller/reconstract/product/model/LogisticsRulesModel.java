/*
 * Delivery rules made of the available delivery options and per-category rules. Each rule pairs a
 * price range with its allowed delivery type codes.
 */
package com.mimevio.seller.reconstract.product.model;

import java.util.List;

/**
 * 物流规则
 *
 */
public class LogisticsRulesModel {

    /**
     * 可用物流方式
     */
    public List<LogisticsEntity> AvailableDelivery;
    /**
     * 目录物流规则
     */
    public List<CatagoryRules> CatagoryRules;

    public static class CatagoryRules {
        public int CatagoryId;
        public List<Rules> Rules;
    }

    /**
     * Whether MinPrice and MaxPrice are inclusive is not settled here.
     */
    public static class Rules {
        public double MinPrice;
        public double MaxPrice;
        public List<Integer> DelTypes;
    }
}
