/*
 * Data holder for one history entry of a refund, as listed in RefundDetailEntity.Logs. Unset
 * fields stay null or zero.
 */
package com.mimevio.seller.reconstract.refunds.model;

import java.util.List;

public class ItemEntity {
	public String AddTime = null;
	public String AccName = null;//处理人
	public int Action = 0;
	public String ActionDesc = null;
	public int OType = 0;
	public String OName = null;
	public String Remark = null;//备注
	public int ViewType = 0;
	public List<String> ImgUrls = null;//截图
	public int AccType = 0;
}
