/*
 * Fetches the whole product category tree: the token goes into the request under the CategoryToken
 * key, a GET is sent to the category endpoint, and the reply is parsed as CategoryModel and passed
 * to the callback.
 */
package com.mimevio.seller.reconstract.product.category;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.product.category.model.CategoryModel;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.YmtRequest;

import java.util.HashMap;
import java.util.Map;

public class CategoryRequest {

	public static void getAllProductCategory(LoadingLayout loadingLayout,
			String token, DataCallBack dataCallBack) {

		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("CategoryToken", token);

		// With no LoadingLayout the request goes straight through YmtRequest. Otherwise the same
		// path, parameters and callback go through the layout's doGet.
		if (loadingLayout == null)
			YmtRequest.get("api/BrandCatagory/GetAllProductCategory",
					requestParams, CategoryModel.class, dataCallBack);
		else
			loadingLayout.doGet("api/BrandCatagory/GetAllProductCategory",
					requestParams, CategoryModel.class, dataCallBack);

	}

}
