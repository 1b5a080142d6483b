/*
 * Serializable record of one date's trade amount and order count, each with a change value, plus a
 * date description.
 */
package com.mimevio.seller.reconstract.workspace.model;

import java.io.Serializable;

public class TradeTrendEntity implements Serializable {

    public String Date;

    public float TradeAmount;

    public float TradeAmountChange;

    public int TradeNum;

    public float TradeNumChange;

    public String DateDesc;
}
