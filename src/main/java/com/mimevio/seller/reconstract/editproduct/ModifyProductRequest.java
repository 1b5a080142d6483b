/*
 * Static helpers that build parameters for three product and replay requests and pass the results
 * to the caller's DataCallBack. Product changes and replay creation are sent as JSON POST bodies
 * parsed as BaseResult. The replay product list is a GET with a string map parsed as
 * RecommendProductDataModel. The helpers keep no state, so each call is independent.
 */
package com.mimevio.seller.reconstract.editproduct;

import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.productsbylive.models.RecommendProductDataModel;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.YMTRequestUtil;
import com.tortanix.framework.http.model.BaseResult;
import com.tortanix.framework.log.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * desc : 修改商品信息请求
 */
public class ModifyProductRequest {

    /**
     * 执行修改商品信息请求
     * @param product
     * @param callBack
     */
    public static void getModifyPutawayProductInfo(Product product, DataCallBack callBack) {
        // If a put throws, the error is only logged, and the request still goes out with the keys
        // that were added before the failure.
        JSONObject params = new JSONObject();
        try {
            // UserId comes from the current AccountService singleton rather than from the product.
            params.put("UserId", AccountService.getInstance().getUserId());
            params.put("ProductId", product.ProductId);
            params.put("IsTop", product.IsTop);
            params.put("StockNum", product.StockNum);
            params.put("LimitedNumber", product.LimitedNumber);
            params.put("NoticeRisk", product.NoticeRisk);
        } catch (Exception e) {
            Logger.error(e);
        }

        Logger.debug("ModifyProduct params : " + params.toString());

        YMTRequestUtil.post(URLConstants.loadModifyPutawayProductInfoUrl(), null, params, BaseResult.class, callBack);
    }


    /**
     * 加载回放商品Url
     * @param activityId
     * @param callBack
     */
    public static void getReplayProductList(LoadingLayout loadingLayout, String activityId, String lastProductId, DataCallBack callBack) {
        Map<String,String> params = new HashMap<>();
        params.put("ActivityId", activityId);
        // The page size is fixed at 10 products per request.
        params.put("ProductNum", "10");
        params.put("IsReplayChoosable", String.valueOf(true));
        // lastProductId is passed through as given; a null value stays in the HashMap as a null
        // entry.
        params.put("LastProductId", lastProductId);

        Logger.debug("ReplayProductList params : " + params.toString());

        // Without a LoadingLayout the request goes directly through YMTRequestUtil; otherwise the
        // layout's doGet sends the same URL, params and model.
        if (loadingLayout == null) {
            YMTRequestUtil.get(URLConstants.loadProductListUrl(), params, RecommendProductDataModel.class, callBack);
        } else {
            loadingLayout.doGet(URLConstants.loadProductListUrl(), params, RecommendProductDataModel.class, callBack);
        }
    }


    /**
     * 创建回放
     * @param sellerId
     * @param activityId
     * @param position
     * @param activityProducts
     */
    public static void createReplay(String sellerId, String activityId, String position, String activityProducts, DataCallBack callBack) {
        JSONObject params = new JSONObject();
        try {
            params.put("SellerId", sellerId);
            params.put("OriginalActivityId", activityId);
            params.put("Position", position);
            // activityProducts is stored as one string value, so the caller must already have
            // serialized the product list.
            params.put("ActivityProducts", activityProducts);
        } catch (Exception e) {
            Logger.error(e);
        }

        Logger.debug("CreateReplay params : " + params.toString());
        YMTRequestUtil.post(URLConstants.loadActivityCreateReplayUrl(), null, params, BaseResult.class, callBack);
    }

}
