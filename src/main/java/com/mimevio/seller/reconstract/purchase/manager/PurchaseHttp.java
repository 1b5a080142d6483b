/*
 * Builds request parameters for the purchase list, the product detail and the buy-count update,
 * and sends them through YmtRequest or a LoadingLayout. Each static method first re-reads the user
 * id from AccountService into the shared static sellerId, so the id sent is the current one at
 * call time and not whatever the constructor stored. Results arrive later on the supplied
 * DataCallBack, parsed into the model class passed with the request.
 */
package com.mimevio.seller.reconstract.purchase.manager;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.purchase.model.PurchaseDetailModel;
import com.mimevio.seller.reconstract.purchase.model.PurchaseModel;
import com.mimevio.seller.reconstract.purchase.model.PurchaseModifyCountModel;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.YmtRequest;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.log.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 网络处理类，负责网络请求的发送
 */
public class PurchaseHttp {
    /**
     * Shared by all methods and overwritten on every request; it holds the last user id read.
     */
    private static String sellerId;


    public PurchaseHttp() {
        sellerId = AccountService.getInstance().getUserId();
    }

    /**
     * 获取代购列表
     */
    public static void getPurchaseList(int pageIndex, int pageSize,LoadingLayout loadingLayout,final DataCallBack callback){
        sellerId = AccountService.getInstance().getUserId();
        Map<String, String> params = new HashMap<String, String>();
        try {
            params.put("UserId", sellerId);
            // Paging values are sent as strings; PurchaseActivity counts pageIndex from 1.
            params.put("PageIndex", "" + pageIndex);
            params.put("PageSize", "" + pageSize);
        } catch (Exception e) {
            Logger.error(e);
        }

        String url = "api/Order/GetOrderProductListHelper";
        // PurchaseActivity passes a LoadingLayout only for its first, animated load, so the
        // request runs through that layout; refreshes pass null and use a plain GET.
        if (null == loadingLayout){
            YmtRequest.get(url, params, PurchaseModel.class, callback);
        }else{
            loadingLayout.doGet(url, params, PurchaseModel.class, callback);
        }

    }


    /**
     * 获取详情数据
     *
     */
    public static void getPurchaseDetail(String productId,final DataCallBack callback){
        sellerId = AccountService.getInstance().getUserId();
        Map<String, String> params = new HashMap<String, String>();
        try {
            params.put("UserId", sellerId);
            params.put("ProductId", productId);
        } catch (Exception e) {
            Logger.error(e);
        }

        String url = "api/Order/GetOrderProductDetailInfo";
        YmtRequest.get(url, params, PurchaseDetailModel.class, callback);
    }


    /**
     * 修改采购数量
     * @param productId
     * @param buyCount
     */
    public static void getUpdatePurchaseCount(String catelogId, String productId, String buyCount,final DataCallBack callback){
        sellerId = AccountService.getInstance().getUserId();
        // Unlike the GET calls, the update sends a JSON body, and BuyCount stays the raw string
        // the user typed.
        JSONObject params = new JSONObject();
        try {
            params.put("UserId", sellerId);
            params.put("CatalogId", catelogId);
            params.put("ProductId", productId);
            params.put("BuyCount", buyCount);
        } catch (Exception e) {
            Logger.error(e);
        }

        String url = "api/Order/UpdateBuyHelperCount";
        // The inner callback casts the parsed result to PurchaseModifyCountModel and hands it on.
        // Failures forward the status object, so the caller's onFailed(YMTAPIStatus) overload is
        // the one that receives them.
        YmtRequest.post(url, null, params,PurchaseModifyCountModel.class, new YMTApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                PurchaseModifyCountModel modifyResult = (PurchaseModifyCountModel) data;
                callback.onSuccess(modifyResult);
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                super.onFailed(status);
                callback.onFailed(status);
            }
        });
    }

}
