/*
 * Maps freight unit codes to display text, with codes 0 and 1 both shown as 件.
 */
package com.mimevio.seller.reconstract.product.manager;

/**
 * @description 运费单位
 */
public enum FreightUnitEnum {
	
	/**
	 *   0-件, 1-件, 2-公斤, 3-磅
	 */
	DEFAULT(0, "件"),
	COUNT(1, "件"), 
	KG(2, "公斤"), 
	POUND(3, "磅");

	private final int code;
	private final String text;

	private FreightUnitEnum(int code, String name) {
		this.code = code;
		this.text = name;
	}

	public static FreightUnitEnum getByCode(int code) {
		
		for (FreightUnitEnum attr : FreightUnitEnum.values()) {
			if (attr.getCode() == code) {
				return attr;
			}
		}

		// Unknown codes, such as 5, fall back to DEFAULT rather than null.
		return DEFAULT;
	}

	public int getCode() {
		return code;
	}

	public String getText() {
		return text;
	}
	
	
	
	
}
