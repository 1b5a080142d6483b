/*
 * Serializable record of a product video: its URL, cover picture, length, file size and pixel
 * dimensions.
 */
package com.mimevio.seller.reconstract.product.model;

import java.io.Serializable;

public class ProductVideo implements Serializable {
	
	public String VideoUrl;
	
	public String VideoPic;
	
	public long VideoLength;
	
	public long VideoSize;
	
	public int VideoWidth;
	
	public int VideoHeight;

}
