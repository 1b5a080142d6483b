/*
 * Builds the seller workspace requests. Each method puts its parameters under the server's key
 * names, takes the endpoint from URLConstants, and passes both to YMTRequestUtil along with a
 * result model class and the caller's callback. The four reads use get with a string map, and the
 * delete uses post with a JSON body. The only state is the seller id.
 */
package com.mimevio.seller.reconstract.workspace.manager;

import com.mimevio.seller.models.CommonModel;
import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.workspace.model.ManageDynamic;
import com.mimevio.seller.reconstract.workspace.model.SaleDetailModel;
import com.mimevio.seller.reconstract.workspace.model.TodayAddFans;
import com.mimevio.seller.reconstract.workspace.model.WorkspaceOrderModel;
import com.mimevio.seller.util.YMTRequestUtil;
import com.tortanix.framework.http.volley.IYMTApiCallback;
import com.tortanix.framework.log.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WorkspaceHttpReq {

    /**
     * This is read once, when the object is constructed. A request made after the signed-in
     * account changes still carries the old id, so create a new instance after switching. A null
     * id becomes the text "null" through `+ ""`.
     */
    String sellerId  = AccountService.getInstance().getUserId();

    /**
     * 卖家工作台对象
     * @param callback    回调
     */
    public void getWorkOrders(IYMTApiCallback callback) {
        Map<String, String> map = new HashMap<>();
        try {
            map.put("SellerId", sellerId + "");
        } catch (Exception e) {
            Logger.error(e);
        }
        String codeUrl = URLConstants.getWorkSpaceUrl();
        YMTRequestUtil.get(codeUrl, map, WorkspaceOrderModel.class, callback);
    }

    /**
     * 销售明细数据
     * @param callback    回调
     */
    public void getSaleDetails(IYMTApiCallback callback){
        Map<String, String> params = new HashMap<>();
        params.put("SellerId", sellerId + "");
        String url = URLConstants.getSalesDetile();
        YMTRequestUtil.get(url, params, SaleDetailModel.class, callback);
    }

    /**
     * 获取添加到我的买手店的粉丝记录
     * @param actionType  访问方式
     * @param loadCount   加载数量
     * @param relateId    关联 ID
     * @param callback    回调
     */
    public void getTodayAddFans(int actionType, int loadCount, String relateId, IYMTApiCallback callback){
        Map<String, String> params = new HashMap<>();
        params.put("SellerId", sellerId + "");
        // Ints go as decimal text, so actionType 1 becomes "1". relateId goes in as given, and
        // HashMap accepts it even when it is null.
        params.put("ActionType", actionType + "");
        params.put("LoadCount", loadCount + "");
        params.put("RelateId", relateId);
        String url = URLConstants.getSellerAddFansList();
        YMTRequestUtil.get(url, params, TodayAddFans.class, callback);
    }

   /**
     * 买手动态列表
     * @param loadCount         加载数量
     * @param lastSellerNewsId  上一页最后一条动态的 ID
     * @param callback          回调
     */
    public void getDynamicList(int loadCount, int lastSellerNewsId, IYMTApiCallback callback){
        Map<String,String> params = new HashMap<>();
        params.put("SellerId", sellerId + "");
        params.put("LoadCount", loadCount + "");
        // loadCount and this id together page the list.
        params.put("LastSellerNewsId", lastSellerNewsId + "");
        String url = URLConstants.getDynamicListUrl();
        YMTRequestUtil.get(url, params, ManageDynamic.class, callback);
    }

    public void delDynamicItem(int sellerNewId, IYMTApiCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            // This call sends the seller id under UserId rather than SellerId, and in a JSON body
            // rather than the string map. The id is sent as a string, and SellerNewsId stays a
            // number.
            jsonObject.put("UserId", sellerId);
            jsonObject.put("SellerNewsId", sellerNewId);
        } catch (Exception e) {
            // JSONObject.put declares JSONException. If it is thrown, the post still goes out with
            // whatever keys were already added.
            e.printStackTrace();
        }
        String url = URLConstants.getDeleteSellerNewsUrl();
        YMTRequestUtil.post(url, null, jsonObject, CommonModel.class, callback);
    }

}
