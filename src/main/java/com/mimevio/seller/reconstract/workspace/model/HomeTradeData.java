/*
 * Gson model for the home trade section; the JSON "Data" array maps to a list of handle entries.
 */
package com.mimevio.seller.reconstract.workspace.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页交易版块数据模型
 */
public class HomeTradeData{
	@SerializedName("Data")
	private List<HomeHandleEntity> handles;
	
	public List<HomeHandleEntity> getHandles() {
		return handles;
	}
	 
}
