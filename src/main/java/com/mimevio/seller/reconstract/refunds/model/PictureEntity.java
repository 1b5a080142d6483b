/*
 * Holds the image URLs of one picture result, read by UploadPictureModel.
 */
package com.mimevio.seller.reconstract.refunds.model;

public class PictureEntity {
	public String LogoUrl = null;
	public String PicUrl = null;
}
