package com.mimevio.seller.reconstract.order.manager;

/**
 * One tag of an order product's flow tags: a text and its icon.
 */
public class OrderFlowTagEntity {

	private String text;

	private int icon;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
}
