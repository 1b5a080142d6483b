/*
 * Serializable freight template. It turns the numeric Unit and ChargingType codes into Chinese
 * display labels.
 */
package com.mimevio.seller.reconstract.product.model;

import java.io.Serializable;

/**
 * 运费模板
 */
public class FreightPriceEntity implements Serializable {
	public int ChargingType;
	public boolean Choosed;
	public double Default;
	public double DefaultFreight;
	public double Inc;
	public double IncFreight;
	public int PatternId;
	public String PatternName;
	public int RelatedNum;
	public int Unit;
	public int DelType;

	/**
	 * Sets only the delivery type; every other field keeps its default value.
	 */
	public FreightPriceEntity(int delType) {
		DelType = delType;
	}

	public FreightPriceEntity() {
	}

	/**
	 * 获取单位
	 * 
	 * 
	 */
	public String getUnitText() {
		// Codes 1, 2 and 3 map to item, kilogram and pound; any other value gives an empty string.
		String unitString = "";
		if (Unit == 1) {
			unitString = "件";
		} else if (Unit == 2) {
			unitString = "千克";
		} else if (Unit == 3) {
			unitString = "磅";
		}
		return unitString;
	}

	public String getChargingText() {
		String chargingText = "";
		if (ChargingType == 1) {
			chargingText = "按件计费";
		} else if (ChargingType == 2) {
			chargingText = "按重量计费";
		}
		return chargingText;
	}

	/**
	 * Any ChargingType other than 2 is shown as per item, while getChargingText returns "" for
	 * unknown codes. For example, type 2 with Unit 2 gives 按重量(千克)计费, and type 0 gives 按件计费.
	 */
	public String getFreightWay() {
		StringBuffer buffer = new StringBuffer("按");
		if (ChargingType == 2) {
			buffer.append("重量").append("(").append(getUnitText()).append(")");
		} else {
			buffer.append("件");
		}
		buffer.append("计费");
		return buffer.toString();
	}

}
