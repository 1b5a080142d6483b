/*
 * Response type for a refund detail request. Its BaseResult carries a RefundDetailEntity that
 * holds the button states, the refund record in RInfo and its history entries in Logs.
 */
package com.mimevio.seller.reconstract.refunds.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;
import java.util.Map;

public class RefundDetailModel extends BaseResult<RefundDetailModel.RefundDetailEntity> {

	public static class RefundDetailEntity {
		/**
		 * Keys are the command names matched in RefundOperationBarController.getOperationButton.
		 * Values: 0 hides the button, 1 shows it disabled, and any other value shows it enabled.
		 */
		public Map<String, Integer> BtnStatus = null;
		public RInfoEntity RInfo = null;
		public List<ItemEntity> Logs = null;
	}

	public static class RInfoEntity {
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
		public long Countdown = 0L;
		public String BName = null;//名称
		public String Phone = null;//电话号码
		public double RedAmount = 0d;
		public int AccType = 0;
		public String ZipCode = null;//地址编码
		public String Address = null;//详细地址
		public String Remark = null;//备注
		public String BuyerId = null;//用户ID
		public String Receiver = null;//买家用户名
		public List<String> Pics = null;//凭证图片
		public List<ProductEntity> Products = null;
	}


}
