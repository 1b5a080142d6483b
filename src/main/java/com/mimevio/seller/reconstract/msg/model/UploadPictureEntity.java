package com.mimevio.seller.reconstract.msg.model;

/**
 * Result of a picture upload: the stored picture's address and its large version.
 */
public class UploadPictureEntity {

	public String PicUrl;

	public String BigImgUrl;
}
