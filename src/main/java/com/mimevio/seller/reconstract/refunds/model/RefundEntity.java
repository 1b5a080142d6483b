/*
 * Refund record as returned in a refund list result, the element type of RefundManagerModel. Its
 * fields mirror RefundDetailModel.RInfoEntity, except that AccType is a String here, and Countdown
 * and BuyerId are absent.
 */
package com.mimevio.seller.reconstract.refunds.model;

import java.util.List;

public class RefundEntity {
	public String Id = null;
	public String AddTime = null;
	public int Status = 0;
	public String ActionDesc = null;
	public int Action = 0;
	public int Type = 0;
	public String TypeDesc = null;
	public int TCount = 0;
	public String OrderId = null;
	public double Amount = 0d;
	public double CashAmount = 0d;
	public double OrderPrice = 0d;
	public double Freight = 0d;
	public String Reason = null;
	public String ExpressName = null;
	public String ExpressNum = null;
	public String BName = null;
	public String Phone = null;
	public double RedAmount = 0d;
	public String AccType = null;
	public String ZipCode = null;
	public String Address = null;
	public String Remark = null;
	public String Receiver = null;//买家用户名
	public List<String> Pics = null;//凭证图片
	public List<ProductEntity> Products = null;
}
