/*
 * Response wrapper whose result holds a list of product pictures inside the inner Data class,
 * which is non-static.
 */
package com.mimevio.seller.reconstract.live.models;

import com.mimevio.seller.models.ProductPictureItem;
import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

/**
 * 方案图片列表
 */

public class LiveProductPicturesModel extends BaseResult<LiveProductPicturesModel.Data> {

	public class Data {
		public List<ProductPictureItem> productpics;
	}
}
