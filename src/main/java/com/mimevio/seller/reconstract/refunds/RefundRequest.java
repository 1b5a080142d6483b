/*
 * Builds and sends the seller's refund API calls, and hands each result to the callback the caller
 * passes in. Every call reads the user id from getAccount() while it builds its parameters. The
 * two queries, list and detail, put strings in a map. They send it through a LoadingLayout when
 * one is given, or through YmtRequest.get when it is not. The five actions put a JSONObject body
 * through YmtRequest.post and parse the reply as BaseResult. uploadPicture passes a map holding a
 * File, account fields and device fields to MimevioRequest.upload.
 */
package com.mimevio.seller.reconstract.refunds;

import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.refunds.model.RefundDetailModel;
import com.mimevio.seller.reconstract.refunds.model.RefundManagerModel;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.YmtRequest;
import com.tortanix.framework.http.model.BaseResult;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RefundRequest {
    /**
     * 获取退货列表
     * 
     * @param lastRefundId
     * @param type
     * @param loadLayout
     * @param dataCallBack
     */
    public static void getRefundList(String lastRefundId, RefundTabType type, LoadingLayout loadLayout, DataCallBack dataCallBack) {
        // The server status comes from type.state, not from the tab index: REFUND_ING sends Status
        // "2" and REFUND_OTHER sends "-1". Each page asks for a fixed Size of 10.
        Map<String, String> params = new HashMap<String, String>();
        params.put("UserId", getAccount().getUserId());
        params.put("Status", String.valueOf(type.state));
        // lastRefundId goes out unchanged as LastBId, so it carries the paging position. A HashMap
        // accepts a null value here.
        params.put("LastBId", lastRefundId);
        params.put("Size", String.valueOf(10));

        // Both branches send the same path, params and RefundManagerModel type. The only
        // difference is whether the call goes through the given LoadingLayout or directly through
        // YmtRequest.
        if (loadLayout == null) {
            YmtRequest.get("api/ReturnGoods/GetReturnGoodsList", params, RefundManagerModel.class, dataCallBack);
        }
        else {
            loadLayout.doGet("api/ReturnGoods/GetReturnGoodsList", params, RefundManagerModel.class, dataCallBack);
        }

    }

    /**
     * 获取退单详情
     * 
     * @param refundId
     * @param loadLayout
     * @param dataCallBack
     */
    public static void getRefundDetail(String refundId, LoadingLayout loadLayout, DataCallBack dataCallBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("UserId", getAccount().getUserId());
        // The refund id is sent under the key BId, the same key every action below uses.
        params.put("BId", refundId);

        // The routing matches getRefundList: a null layout sends the call straight through
        // YmtRequest.get.
        if (loadLayout == null) {
            YmtRequest.get("api/ReturnGoods/GetReturnGoodsDetial", params, RefundDetailModel.class, dataCallBack);
        }
        else {
            loadLayout.doGet("api/ReturnGoods/GetReturnGoodsDetial", params, RefundDetailModel.class, dataCallBack);
        }

    }

    /**
     * 同意退货申请
     * 
     * @param refundId 退单id
     * @param refundAdressId 地址信息id
     * @param isCommonAdress
     * @param dataCallBack
     */
    public static void agreeReturnApply(String refundId, String refundAdressId, boolean isCommonAdress, DataCallBack dataCallBack) {
        JSONObject params = new JSONObject();
        // JSONObject.put declares JSONException, so the puts sit in a try. The exception is caught
        // and the post below is still sent with whatever fields were set before it.
        try {
            params.put("UserId", getAccount().getUserId());
            params.put("BId", refundId);
            params.put("RAId", refundAdressId);
            // IsCommon goes into the body as a JSON boolean, not as text.
            params.put("IsCommon", isCommonAdress);
        }
        catch (Exception ex) {

        }
        YmtRequest.post("api/ReturnGoods/AgreeReturnApply", null, params, BaseResult.class, dataCallBack);
    }

    /**
     * 拒绝退货申请
     * 
     * @param refundId
     * @param reason
     * @param imgUrls
     * @param dataCallBack
     */
    public static void refuseReturnApply(String refundId, String reason, List<String> imgUrls, DataCallBack dataCallBack) {
        JSONObject params = new JSONObject();
        // This body shape, user id, BId, Reason and ImgUrls, is the same in rejectRefund and
        // addMsg. Only the endpoint differs.
        try {
            params.put("UserId", getAccount().getUserId());
            params.put("BId", refundId);
            params.put("Reason", reason);
            // The image URL list is wrapped as a JSON array, so the server receives one array
            // field rather than one field per URL.
            params.put("ImgUrls", new JSONArray(imgUrls));
        }
        catch (Exception ex) {

        }
        YmtRequest.post("api/ReturnGoods/RefuseReturnApply", null, params, BaseResult.class, dataCallBack);
    }

    /**
     * 确认收货
     * 
     * @param refundId
     * @param dataCallBack
     */
    public static void confirmTheGoods(String refundId, DataCallBack dataCallBack) {
        JSONObject params = new JSONObject();
        try {
            params.put("UserId", getAccount().getUserId());
            // Confirming receipt needs only the user and the refund id.
            params.put("BId", refundId);
        }
        catch (Exception ex) {

        }
        YmtRequest.post("api/ReturnGoods/AgreeReceipt", null, params, BaseResult.class, dataCallBack);
    }

    /**
     * 驳回退货
     * 
     * @param refundId
     * @param reason
     * @param imgUrls
     * @param dataCallBack
     */
    public static void rejectRefund(String refundId, String reason, List<String> imgUrls, DataCallBack dataCallBack) {
        JSONObject params = new JSONObject();
        try {
            params.put("UserId", getAccount().getUserId());
            params.put("BId", refundId);
            params.put("Reason", reason);
            params.put("ImgUrls", new JSONArray(imgUrls));
        }
        catch (Exception ex) {

        }
        YmtRequest.post("api/ReturnGoods/RejectRefund", null, params, BaseResult.class, dataCallBack);
    }

    /**
     * 添加消息
     * 
     * @param refundId
     * @param reason
     * @param imgUrls
     * @param dataCallBack
     */
    public static void addMsg(String refundId, String reason, List<String> imgUrls, DataCallBack dataCallBack) {
        JSONObject params = new JSONObject();
        try {
            params.put("UserId", getAccount().getUserId());
            params.put("BId", refundId);
            params.put("Reason", reason);
            params.put("ImgUrls", new JSONArray(imgUrls));
        }
        catch (Exception ex) {

        }
        YmtRequest.post("api/ReturnGoods/AddReturnMessage", null, params, BaseResult.class, dataCallBack);
    }

    /**
     * 上传图片
     * 
     * @param filePath
     * @param dataCallBack
     */
    public static void uploadPicture(String filePath, ResultCallback dataCallBack) {
        // The map holds Object values so the File can sit beside the string fields.
        Map<String, Object> params = new HashMap<String, Object>();
        try {
            params.put("Img", new File(filePath));
            params.put("UserId", getAccount().getUserId());
            // ClientUserId gets the same user id as UserId.
            params.put("ClientUserId", getAccount().getUserId());
            params.put("AccessToken", getAccount().getAccessToken());
            params.put("DeviceToken", GlobalUtil.getDeviceToken());
            params.put("AppName", "Seller");
            // ClientType is sent as the string "2".
            params.put("ClientType", String.valueOf(2));
        }
        catch (Exception e) {
            // The failure is only printed, and the upload below still runs with the entries added
            // so far.
            e.printStackTrace();
        }
        // The URL comes from URLConstants. This call's callback is a ResultCallback, unlike the
        // DataCallBack the other methods take.
        MimevioRequest.upload(URLConstants.getRefundUploadPictureUrl(), params, dataCallBack);
    }

    /**
     * Each request calls this again while building its params, instead of keeping the service in a
     * field.
     */
    public static AccountService getAccount() {
        return AccountService.getInstance();
    }

}
