/*
 * Builds request bodies and calls the seller API for settings: IM status, push switches, password
 * change, shop switches and share coupon, seller grade, and report records, types, details and
 * submission. Each method fills a JSONObject or parameter map and hands it with the caller's
 * callback to MimevioRequest, or to YmtRequest for the IM switch; results come back only through
 * that callback. JSON put errors are printed and the request still goes out with whatever was
 * filled.
 */
package com.mimevio.seller.ui.setting.manager;

import android.text.TextUtils;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.model.IMStatusEntity;
import com.mimevio.seller.ui.setting.model.SellerGradeResult;
import com.mimevio.seller.ui.setting.model.TipOffRecordModel;
import com.mimevio.seller.ui.setting.model.TipOffTypeDetailModel;
import com.mimevio.seller.ui.setting.model.TipOffTypeModel;
import com.mimevio.seller.util.JsonUtil;
import com.mimevio.seller.util.YmtRequest;
import com.tortanix.framework.http.model.BaseResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingManager {

	public static void setIMStatus(boolean isChecked, final DataCallBack dataCallBack) {
		JSONObject jsonParams = new JSONObject();
		try {
			// User id is read from AccountService at call time; Status is 1 when checked and 0
			// otherwise.
			jsonParams.put("UserId", AccountService.getInstance().getUserId());
			jsonParams.put("Status", isChecked ? 1 : 0);// Status:1,打开,0,关闭.
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This method posts through YmtRequest and parses the reply as BaseResult into a
		// DataCallBack.
		YmtRequest.post("/api/User/SetIMStatus", null, jsonParams, BaseResult.class, dataCallBack);
	}

	/**
	 * 获取IM状态
	 * @param callBack
	 */
	public static void getIMStatus(ResultCallback<IMStatusEntity> callBack){
		MimevioRequest.get("/api/User/GetImstatus", callBack);
	}

	/**
	 * 消息推送开关
	 * @param callBack
	 */
	public static void setMsgNotification(int pushType, int actionType, ResultCallback callBack){
		JSONObject params = new JSONObject();
		try {
			params.put("PushType", pushType);
			params.put("Action", actionType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		MimevioRequest.post("/api/Notice/PushSwitch", params, callBack);
	}

	/**
	 * 获取消息推送开关状态
	 * @param callBack
	 */
	public static void getMsgNotificationStatus(ResultCallback callBack){
		MimevioRequest.get("/api/Notice/GetPushStatus", callBack);
	}
	
	/**
	 * 修改密码
	 * @param OldPwd
	 * @param NewPwd
	 * @param callBack
	 */
	public static void modifyPassword(String OldPwd, String NewPwd, ResultCallback callBack){
		// Returns before any request when either password is null or empty, so in that case the
		// callback is never called.
		if(TextUtils.isEmpty(OldPwd) || TextUtils.isEmpty(NewPwd)) {
			return;
		}
		JSONObject params = new JSONObject();
		try {
			params.put("OldPwd", OldPwd);
			params.put("NewPwd", NewPwd);
		} catch (Exception e) {
			e.printStackTrace();
		}
		MimevioRequest.post("/api/User/ChangeLoginPassword", params, callBack);
	}


	/**
	 * 获取店铺设置信息
	 * @param callBack
	 */
	public static void getShopSetting(ResultCallback callBack){
		MimevioRequest.get("/selleraccount/api/Shop/GetShopSettingInfo", callBack);
	}

	public static void setShopSwitch(int type, boolean value, ResultCallback callBack){
		JSONObject params = new JSONObject();
		try {
			params.put("SwitchType", type);
			params.put("SwitchValue", value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		MimevioRequest.post("/selleraccount/api/Shop/SetShopSwitch", params, callBack);
	}

	public static void closeShareCoupon(ResultCallback callBack){
		JSONObject params = new JSONObject();
		// The body is an empty JSON object.
		MimevioRequest.post("/selleraccount/api/Shop/CloseShareCouponSwitch", params, callBack);
	}

    public static void openShareCoupon(String ShareCouponType, ResultCallback callBack){
	    JSONObject params = new JSONObject();
	    try {
	        // The caller's value is sent under the key ShareCouponCfgId.
	        params.put("ShareCouponCfgId", ShareCouponType);
	    }catch (Exception e) {
	        e.printStackTrace();
	    }
	    MimevioRequest.post("/selleraccount/api/Shop/OpenShareCouponSwitch", params, callBack);
	}

	/**
	 * 获取卖家等级
	 * @param callBack
	 */
	public static void getSellerGrade(ResultCallback<SellerGradeResult> callBack){
		MimevioRequest.get("/api/Seller/GetSellerLevelAsync", callBack);
	}

	/**
	 * 获取举报记录
	 * @param callBack
	 */
	public static void getTipOffRecord(ResultCallback<List<TipOffRecordModel>> callBack){
		MimevioRequest.get("/api/user/GetReportRecordList", callBack);
	}

	/**
	 * 获取举报类型
	 * @param callBack
	 */
	public static void getTipOffTypeList(ResultCallback<List<TipOffTypeModel>> callBack){
		MimevioRequest.get("/api/user/GetReportTypeList", callBack);
	}

	/**
	 * 获取举报详情
	 * @param callBack
	 */
	public static void getTipOffDetail(String taskId, ResultCallback<TipOffTypeDetailModel> callBack){
		Map<String, String> params = new HashMap<>();
		// The task id is sent as the TaskBillID parameter of a GET request.
		params.put("TaskBillID", taskId);
		MimevioRequest.get("/api/user/GetReportRecord", params, callBack);
	}

	/**
	 * 提交举报
	 * @param data
	 * @param callBack
	 */
	public static void submitTipOff(TipOffParams data, ResultCallback callBack){
		JSONObject params = null;
		try {
			// Serializes data to JSON text and parses it back, so body keys are TipOffParams field
			// names; if parsing fails, params stays null and that null is posted.
			params = new JSONObject(JsonUtil.toJson(data));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MimevioRequest.post("/api/User/ReportSeller", params, callBack);
	}
}
