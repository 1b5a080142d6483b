/*
 * Holds one input item: either text (inputType 1, contextStr) or a drawable (inputType 2, with an
 * id and optional size). The type is set by whichever constructor is used.
 */
package com.mimevio.seller.reconstract.comment;

public class InputContext {
	public int inputType;// 1 text, 2 image
	public String contextStr = "";
	public int drawableId;
	public int drawableWidth;
	public int drawableHeight;

	public InputContext(String contextStr) {
		this.inputType = 1;
		this.contextStr = contextStr;
	}

	/**
	 * Width and height stay 0 with this constructor.
	 */
	public InputContext(int drawableId) {
		this.inputType = 2;
		this.drawableId = drawableId;
	}

	public InputContext(int drawableId, int drawableWidth, int drawableHeight) {
		this.inputType = 2;
		this.drawableId = drawableId;
		this.drawableWidth = drawableWidth;
		this.drawableHeight = drawableHeight;
	}
}
