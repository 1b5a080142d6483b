/*
 * Maps integer filter codes 0 to 5 to price comparisons, with each constant supplying its own
 * logic body. check resolves a code through getType and applies that constant to a price and a
 * limit. For example, check(4, 99.0, 100.0) selects GREATER_EQUAL and returns false.
 */
package com.mimevio.seller.reconstract.common;

/**
 * 商品列表，金额过滤函数
 *
 */
public enum ShipPriceLogicEnum {
	UN_KNOW(0, "不限制") {
		public boolean logic(double price, double limit) {
			return true;
		}
	},
	LESS_EQUAL(1, "小于等于") {
		public boolean logic(double price, double limit) {
			return price <= limit;
		}
	},
	LESS(2, "小于") {

		public boolean logic(double price, double limit) {
			return price < limit;
		}
	},
	EQUAL(3, "等于") {
		public boolean logic(double price, double limit) {
			// This is exact double equality: the price must match the limit with no tolerance.
			return price == limit;
		}
	},
	GREATER_EQUAL(4, "大于等于") {

		public boolean logic(double price, double limit) {
			return price >= limit;
		}
	},
	GREATER(5, "大于") {
		public boolean logic(double price, double limit) {
			return price > limit;
		}
	};

	private int type;
	private String tip;

	private ShipPriceLogicEnum(int type, String tip) {
		this.type = type;
		this.tip = tip;
	}

	public static ShipPriceLogicEnum getType(int type) {
		for (ShipPriceLogicEnum sple : ShipPriceLogicEnum.values()) {
			if (type == sple.type) {
				return sple;
			}
		}
		// Unrecognised codes fall back to UN_KNOW, whose logic accepts every price.
		return UN_KNOW;
	}

	/**
	 * 根据操作方式进行逻辑过滤
	 * 
	 * @param type
	 * @param price
	 * @param limit
	 * @return
	 */
	public static boolean check(int type, double price, double limit) {
		ShipPriceLogicEnum data =getType(type);
		return data.logic(price, limit);
	}

	/**
	 * 逻辑处理，约定前者为商品价格，后者为限制条件
	 * 
	 * @param price
	 * @param limit
	 * @return
	 */
	public abstract boolean logic(double price, double limit);

	/**
	 * 获取提示文字
	 * 
	 * @return
	 */
	public String getTip() {
		return tip;
	}
}
