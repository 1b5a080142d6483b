/*
 * Builds request parameters for the coupon endpoints and hands them to MimevioRequest together
 * with the caller's callback, through which the results arrive. The list and detail queries go out
 * as GET with string maps. Create, stop and receive-switch send JSON bodies by POST. Every call
 * except setCouponReceiveSwitch adds the current account's UserId.
 */
package com.mimevio.seller.reconstract.coupons.manager;

import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.AbsCallBack;
import com.mimevio.seller.reconstract.coupons.model.CouponDetailEntity;
import com.mimevio.seller.reconstract.coupons.model.CouponListResult;
import com.mimevio.seller.reconstract.coupons.model.CreateCouponResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 优惠券相关API
 */
public class CouponsHttpManager {

    /**
     * 获取优惠券 列表
     * @param couponStatus 优惠券状态 (1:发放中 2:已发完 3:终止发放 4:已过期)
     * @param operationTime
     * @param pageSize
     */
    public static void getConponsList(int couponStatus, String operationTime, int pageSize,
                                      AbsCallBack<CouponListResult> callBack) {

        // All values are strings. TabType is fixed at "0", operationTime passes through unchanged
        // as LastBatchTime, and pageSize is turned into a decimal string.
        Map<String, String> params = new HashMap<>();
        params.put("UserId", AccountService.getInstance().getUserId());
        params.put("CouponStatus", String.valueOf(couponStatus));
        params.put("TabType", "0");
        params.put("LastBatchTime", operationTime);
        params.put("PageSize", "" + pageSize);
        MimevioRequest.get("api/Coupon/GetCouponList", params, callBack);
    }

    /**
     * 获取优惠券详情
     * @param couponId
     * @param callBack
     */
    public static void getConponInfo(String couponId, AbsCallBack<CouponDetailEntity> callBack) {
        Map<String, String> params = new HashMap<> ();
        params.put("UserId", AccountService.getInstance().getUserId());
        params.put("CouponId", couponId);
        MimevioRequest.get("api/Coupon/GetCouponInfo", params, callBack);
    }

    /**
     * 新建发放优惠券
     * @param params
     * @param callBack
     */
    public static void createConpons(Map<String, String> params, AbsCallBack<CreateCouponResult> callBack) {
        // A null map sends nothing, so the callback is never invoked. A non-null map is mutated by
        // adding UserId before it is wrapped in a JSONObject.
        if (params != null) {
            params.put("UserId", AccountService.getInstance().getUserId());
            MimevioRequest.post("api/Coupon/CreateCoupon", new JSONObject(params), callBack);
        }
    }

    /**
     * Posts UserId and CouponId as a JSON body to the stop-sending endpoint.
     */
    public static void stopConpon(String couponId, AbsCallBack callBack) {
        JSONObject params = new JSONObject();
        // If a put fails, the trace is printed and the request still goes out with whatever keys
        // were added.
        try {
            params.put("UserId", AccountService.getInstance().getUserId());
            params.put("CouponId", couponId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MimevioRequest.post("api/Coupon/StopSendCoupon", params, callBack);
    }

    /**
     * 设置优惠券公开接口
     * @param batchId
     * @param isOpen
     * @param callBack
     */
    public static void setCouponReceiveSwitch(String batchId, boolean isOpen, AbsCallBack callBack) {
        // Keyed by BatchId, with no UserId added. IsOpen goes out as a JSON boolean, not a string.
        JSONObject params = new JSONObject();
        try {
            params.put("IsOpen", isOpen);
            params.put("BatchId", batchId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MimevioRequest.post("api/Coupon/SetCouponReceiveSwitch", params, callBack);
    }
}
