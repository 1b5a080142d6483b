package com.mimevio.seller.reconstract.order.model;

/**
 * One row of the review lists: its view type and, for content rows, its data. Rows without data
 * are separators and time lines. Equality is identity, which ProductEvalUtils' remove relies on.
 */
public class RecyclerView_ItemData {

	public int type;

	private Object data;

	public RecyclerView_ItemData(int type) {
		this.type = type;
	}

	public RecyclerView_ItemData(Object data, int type) {
		this.data = data;
		this.type = type;
	}

	public Object getData() {
		return data;
	}
}
