/*
 * Report form data that submitTipOff turns into its JSON body.
 */
package com.mimevio.seller.ui.setting.manager;

import java.util.List;

public class TipOffParams {
	public int Type; //举报类型
	public String Desc; //说明
	public List<String> Imgs; //图片列表
	public String ProductUrl;
}
