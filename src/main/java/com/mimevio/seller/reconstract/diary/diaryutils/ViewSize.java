/*
 * Holds a width and height as public, mutable int fields.
 */
package com.mimevio.seller.reconstract.diary.diaryutils;

public class ViewSize {
	public int width;
	public int height;

	public ViewSize(int width, int height) {
		super();
		this.height = height;
		this.width = width;
	}
}
