/*
 * Builds and sends three replay-activity requests: a POST for the count of products that can be
 * chosen for replay, a paged GET of those products, and a POST that creates the replay. Each one
 * logs its parameters at debug level, then passes the URL, the parameters, the model class for the
 * response and the caller's DataCallBack to the request helper.
 */
package com.mimevio.seller.reconstract.create_replay_live;

import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.create_replay_live.model.ChoosableProductCountModel;
import com.mimevio.seller.reconstract.productsbylive.models.RecommendProductDataModel;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.YMTRequestUtil;
import com.tortanix.framework.http.model.BaseResult;
import com.tortanix.framework.log.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description 回播生成回播-接口请求类
 * 回播活动可选商品数量
 * 获取回播活动商品列表
 * 生成回播活动
 */
public class ReplayLiveRequest {

    /*************************************************************************************
     * Description：回播活动可选商品数量  POST请求
     *************************************************************************************/
    public static void getReplayChoosableProductCount(String id, DataCallBack dataCallBack) {
        JSONObject params = new JSONObject();
        // A failed put is only logged, and the request is still sent with whatever keys were set.
        // With org.json, a null value removes the key instead of sending null.
        try {
            params.put("ActivityId", id);
        } catch (Exception e) {
            Logger.error(e);
        }
        Logger.debug("ReplayChoosableProductCount params : " + params.toString());
        YMTRequestUtil.post(URLConstants.loadReplayChoosableProductCountUrl(), null, params, ChoosableProductCountModel.class, dataCallBack);
    }

    /*************************************************************************************
     * Description：获取回播活动商品列表   GET请求
     * 可能需要加载提示的接口（IsReplayChoosable + ActivityId）
     *************************************************************************************/
    public static void getReplayProductList(LoadingLayout loadingLayout, String id, String lastProductId, DataCallBack dataCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("ActivityId", id);
        // Fixed page size of 10; IsReplayChoosable is sent as the string "true", and LastProductId
        // is passed through from the caller.
        map.put("ProductNum", "10");
        map.put("IsReplayChoosable", String.valueOf(true));
        map.put("LastProductId", lastProductId);
        Logger.debug("ReplayProductList params : " + map.toString());
        // Without a LoadingLayout the request goes straight to the helper; with one, the layout
        // issues the same GET itself.
        if (loadingLayout == null) {
            YMTRequestUtil.get(URLConstants.loadProductListUrl(), map, RecommendProductDataModel.class, dataCallBack);
        } else {
            loadingLayout.doGet(URLConstants.loadProductListUrl(), map, RecommendProductDataModel.class, dataCallBack);
        }
    }

    /*************************************************************************************
     * Description： 生成回播活动  POST请求
     * String sellerId, String id, String position, String activityProducts
     *************************************************************************************/
    public static void createReplay(String sellerId, String id, String position, String activityProducts, DataCallBack dataCallBack) {
        JSONObject params = new JSONObject();
        try {
            params.put("SellerId", sellerId);
            params.put("OriginalActivityId", id);
            params.put("Position", position);
            // ActivityProducts is put as a String, so it is sent as a quoted JSON string and not
            // as a nested array or object.
            params.put("ActivityProducts", activityProducts);
        } catch (Exception e) {
            Logger.error(e);
        }
        Logger.debug("CreateReplay params : " + params.toString());
        // The response is parsed as a plain BaseResult with no typed data.
        YMTRequestUtil.post(URLConstants.loadActivityCreateReplayUrl(), null, params, BaseResult.class, dataCallBack);
    }
}
