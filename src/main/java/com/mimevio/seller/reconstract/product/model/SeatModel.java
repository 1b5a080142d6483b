/*
 * Seat counts: the total, the number remaining and the number used.
 */
package com.mimevio.seller.reconstract.product.model;

public class SeatModel {

	/**
	 * 总数量
	 */
    public int TotalNum;
    
    /**
     * 剩余数量
     */
    public int RemaindNum;
    
    /**
     * 已使用座位
     */
    public int UseNum;
}
