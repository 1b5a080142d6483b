/*
 * Upload response whose getUrl yields the picture URL, or null when Result is null.
 */
package com.mimevio.seller.reconstract.refunds.model;

import com.tortanix.framework.http.model.BaseResult;

public class UploadPictureModel extends BaseResult<PictureEntity> {

	public String getUrl() {
		return Result == null ? null : Result.PicUrl;
	}
}
