/*
 * Pairs a trading status, default -1, with a list of orders that is created empty.
 */
package com.mimevio.seller.reconstract.order.model;

import java.util.ArrayList;

public class OrderTradeStatusModel {

    public int TradingStatus = -1;
    public ArrayList<OrderDataEntity> orderDataItems = new ArrayList<>();

}
