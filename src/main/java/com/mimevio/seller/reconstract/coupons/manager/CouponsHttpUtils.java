/*
 * Wraps the seller coupon endpoints: listing, looking up, creating, stopping and batch-sending
 * coupons, and reading usage data. Each method builds its request from the caller's values plus
 * the seller id held by the instance. Reads go out as GET with a string map, and changes go out as
 * POST with a JSON body. Each request is handed to YmtRequest, or to a LoadingLayout, together
 * with the model class the reply should be parsed into and the caller's callback. No other state
 * is shared, so the methods can be called in any order.
 */
package com.mimevio.seller.reconstract.coupons.manager;

import com.mimevio.seller.models.CommonModel;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.coupons.model.CouponInfo;
import com.mimevio.seller.reconstract.coupons.model.CouponUseData;
import com.mimevio.seller.reconstract.coupons.model.CouponsManagerModel;
import com.mimevio.seller.reconstract.coupons.model.CreateCoupon;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.DateUtil;
import com.mimevio.seller.util.YmtRequest;
import com.tortanix.framework.http.volley.IYMTApiCallback;
import com.tortanix.framework.log.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 平台优惠券:http请求封装，包括优惠券的创建、查询、列表，群发，优惠券使用数据等
 */
public class CouponsHttpUtils {


    /**
     * Read once, when the object is created, so an instance made before login or kept across an
     * account switch keeps sending the id that was current at construction.
     */
    private String sellerId = AccountService.getInstance().getUserId();


    /**
     * 获取优惠券列表
     *
     * @param tabType         查询tab 标记
     * @param couponStatus      优惠券状态
     * @param lastBatchTime：最后一条发券时间
     * @param pageSize：每页数量
     * @param loadingLayout   加载布局，为空时直接发起请求
     * @param dataCallBack ：获取优惠券列表回调接口
     */
    public void getConponsList(int tabType, int couponStatus, String lastBatchTime, int pageSize, LoadingLayout loadingLayout, DataCallBack
            dataCallBack) {
        Map<String, String> params = new HashMap<String, String>();
        try {
            params.put("UserId", sellerId);
            // The map holds only strings, so numbers are concatenated onto "" (tabType 2 becomes
            // "2"); the same is done for couponStatus and pageSize.
            params.put("TabType", "" + tabType);
            params.put("CouponStatus", "" + couponStatus);
            // This is the send time of the last coupon the caller already holds, passed on
            // unchanged, so the server knows where the next page starts.
            params.put("LastBatchTime",lastBatchTime);
            params.put("PageSize", "" + pageSize);
        } catch (Exception e) {
            Logger.error(e);
        }

        String codeUrl = "api/Coupon/GetCouponList";

        // With no layout the request goes straight to YmtRequest; when a layout is given, the
        // request is routed through its doGet so that layout is tied to the call.
        if (loadingLayout == null) {
            YmtRequest.get(codeUrl, params, CouponsManagerModel.class, dataCallBack);
        } else {
            loadingLayout.doGet(codeUrl, params, CouponsManagerModel.class, dataCallBack);
        }
    }


    /**
     * 查询优惠券信息
     *
     * @param cpid    优惠券的id
     * @param dataCallBack ：查询优惠券信息回调接口
     */
    public void getConponInfo(String cpid, DataCallBack dataCallBack) {
        Map<String, String> params = new HashMap<String, String>();
        try {
            params.put("UserId", sellerId);
            // String concatenation turns a null cpid into the text "null" rather than leaving the
            // value out.
            params.put("CouponId", "" + cpid);
        } catch (Exception e) {
            Logger.error(e);
        }

        String codeUrl = "api/Coupon/GetCouponInfo";

        YmtRequest.get(codeUrl, params, CouponInfo.class, dataCallBack);
    }


    /**
     * 创建优惠券
     *
     * @param CouponName      活动名称
     * @param CouponValue     优惠金额（元）
     * @param MinOrderAmount  满减条件（买满多少元可用）
     * @param StartTime       优惠券开始时间
     * @param EndTime         优惠券结束时间
     * @param MaxSendNum      发行量（张）
     * @param Desc           活动说明
     * @param apiCallback     创建平台优惠券的http请求回调
     */
    public void createConpons(String CouponName, String CouponValue, String MinOrderAmount, String StartTime, String EndTime, String
            MaxSendNum, String Desc, IYMTApiCallback apiCallback) {

        // Both times are parsed and then formatted back through DateUtil, so the body carries
        // DateUtil's output format instead of the caller's raw text.
        Date sDate = DateUtil.toDate(StartTime);
        Date eDate = DateUtil.toDate(EndTime);
        String startTime = DateUtil.dateToString(sDate);
        String endTime = DateUtil.dateToString(eDate);

        JSONObject jsonObject = new JSONObject();
        // JSONObject.put declares JSONException, hence the try; if it fails, the trace is printed
        // and the partly filled body is still posted.
        try {
            jsonObject.put("UserId", sellerId);
            jsonObject.put("CouponName", CouponName);
            // The amounts and MaxSendNum are sent as the caller's strings, not as JSON numbers.
            jsonObject.put("CouponValue", CouponValue);
            jsonObject.put("MinOrderAmount", MinOrderAmount);
            jsonObject.put("StartTime", startTime);
            jsonObject.put("EndTime", endTime);
            jsonObject.put("MaxSendNum", MaxSendNum);
            jsonObject.put("Desc", Desc);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String codeUrl = "api/Coupon/CreateCoupon";

        // The reply is parsed into CreateCoupon, which carries the new coupon's id and code.
        YmtRequest.post(codeUrl, null, jsonObject, CreateCoupon.class, apiCallback);
    }


    /**
     * 停用平台优惠券
     *
     * @param cpid          优惠券的id
     * @param apiCallback 停用平台优惠券的http请求回调
     */
    public void stopConpon(String cpid, IYMTApiCallback apiCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", sellerId);
            jsonObject.put("CouponId", cpid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String codeUrl = "api/Coupon/StopSendCoupon";

        // Only the generic CommonModel result comes back; no coupon data is returned on stop.
        YmtRequest.post(codeUrl, null, jsonObject, CommonModel.class, apiCallback);
    }


    /**
     * 获取优惠券的使用数据
     *
     * @param couponId：优惠券id
     * @param batchSendType      批量发券类型
     * @param startTime：开始时间
     * @param endTime：结束时间
     * @param apiCallback         获取优惠券使用数据http请求回调
     */
    public void getCouponUseData(String couponId, int batchSendType, String startTime, String endTime, IYMTApiCallback apiCallback) {
        Map<String, String> params = new HashMap<String, String>();
        try {
            params.put("UserId", sellerId);
            params.put("CouponId", couponId);
            // This takes the same batchSendType, startTime and endTime shape as bathSendConpon, so
            // a caller can query the usage for a batch it has sent.
            params.put("BatchSendType", "" + batchSendType);
            params.put("StartTime", startTime);
            params.put("EndTime", endTime);
        } catch (Exception e) {
            Logger.error(e);
        }

        String codeUrl = "api/Coupon/GetCouponUseData";
        YmtRequest.get(codeUrl, params, CouponUseData.class, apiCallback);
    }


    /**
     * 优惠券批量发放
     *
     * @param cpid：优惠券id
     * @param batchSendType      批量发券类型
     * @param startTime：开始时间
     * @param endTime：结束时间
     * @param apiCallback         优惠券批量发放http请求回调
     */
    public void bathSendConpon(String cpid, int batchSendType, String startTime, String endTime, IYMTApiCallback apiCallback) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", sellerId);
            jsonObject.put("CouponId", cpid);
            // BatchSendType is put into the JSON body as a string, not a number, to match the GET
            // form used in getCouponUseData.
            jsonObject.put("BatchSendType", "" + batchSendType);
            jsonObject.put("StartTime", startTime);
            jsonObject.put("EndTime", endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String codeUrl = "api/Coupon/BathSendCoupon";
        YmtRequest.post(codeUrl, null, jsonObject, CommonModel.class, apiCallback);
    }

}
