/*
 * Static helpers that send GET requests through MimevioRequest and hand the parsed result to the
 * given callback. They fetch the full brand library for a token, brands recommended for the user
 * and a product description, and the brand regulation list.
 */
package com.mimevio.seller.reconstract.product.brand.manager;

import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.product.brand.model.BrandModel;
import com.mimevio.seller.reconstract.product.brand.model.BrandRegulation;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取品牌库
 */
public class BrandHttpManager {
    public static void getAllBrands(String brandToken, ResultCallback<BrandModel> dataCallBack) {
        Map<String, String> params = new HashMap<>();
        // The token is sent as given, even when empty; BrandController passes an empty one when it
        // has no cached brands.
        params.put("BrandToken", brandToken);
        MimevioRequest.get("api/BrandCatagory/GetAllBrands", params, dataCallBack);
    }

    public static void getUsedBrands(String desc, ResultCallback<BrandModel> dataCallBack) {
        Map<String, String> params = new HashMap<>();
        // The user id is read at call time, whereas BrandController stores it once at
        // construction.
        params.put("UserId", AccountService.getInstance().getUserId());
        params.put("ProductDesc", desc);
        MimevioRequest.get("api/BrandCatagory/RecommendBrands", params, dataCallBack);
    }

    public static void getBrandRules(ResultCallback<BrandRegulation> dataCallBack) {
        MimevioRequest.get("api/BrandCatagory/GetBrandRegulationList", dataCallBack);
    }
}
