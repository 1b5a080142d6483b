/*
 * Holds one piece of input content, either text or an image given by a drawable id and optional
 * size, and the constructor used decides which.
 */
package com.mimevio.seller.reconstract.common.comment;

/***********************************************************************
 *
 * @file : InputContext.java
 * @description : 输入内容上下文 :分文字和图片
 *
 **********************************************************************/
public class InputContext {

	public String contextStr = "";
	// 1: 文字, 2: 图片
	public int inputType = 2;
	public int drawableId;
	public int drawableWidth;
	public int drawableHeight;

	public InputContext(int id) {
		this.drawableId = id;
	}

	public InputContext(int id, int drawableWidth, int drawableHeight) {
		this.drawableId = id;
		this.drawableWidth = drawableWidth;
		this.drawableHeight = drawableHeight;
	}

	public InputContext(String str) {
		// The image constructors keep the default inputType of 2; only this constructor switches
		// it to 1 for text.
		inputType = 1;
		this.contextStr = str;
	}

}
