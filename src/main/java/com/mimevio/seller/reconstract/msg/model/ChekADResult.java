package com.mimevio.seller.reconstract.msg.model;

/**
 * 留言
 */
public class ChekADResult {
    /**
     * 返回状态
     */
    public boolean CanReport;

    /**
     * 返回状态说明
     */
    public String Reason;
}
