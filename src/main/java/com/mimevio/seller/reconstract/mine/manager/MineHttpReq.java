/*
 * Builds the requests for the seller's own profile area: background image, profile text, brand and
 * market switches, DSR trend, user card, check-in history and check-in. Each method puts its
 * parameters into a query map or a JSON body, adds the seller id and access token from
 * AccountService where the endpoint needs them, and hands off to YmtRequest, MimevioRequest or a
 * LoadingLayout, together with the model class the response is parsed into. Results reach the
 * caller only through the callback passed in, since every method returns void.
 */
package com.mimevio.seller.reconstract.mine.manager;

import com.mimevio.seller.models.CommonModel;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.models.AdressEntity;
import com.mimevio.seller.reconstract.mine.model.CheckInHistoryModel;
import com.mimevio.seller.reconstract.mine.model.CheckInModel;
import com.mimevio.seller.reconstract.mine.model.DsrModel;
import com.mimevio.seller.reconstract.mine.model.MineModel;
import com.mimevio.seller.reconstract.mine.model.UserCardEntity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.ui.setting.model.SaveIndividualModel;
import com.mimevio.seller.util.DateUtil;
import com.mimevio.seller.util.JsonUtil;
import com.mimevio.seller.util.YmtRequest;
import com.tortanix.framework.http.model.BaseResult;
import com.tortanix.framework.http.volley.IYMTApiCallback;
import com.tortanix.framework.http.volley.YMTApiCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MineHttpReq {
    /**
     * Created on the first getInstance call; the class holds no other state.
     */
    public static MineHttpReq mineHttpReq;

    public static AccountService getAccountService() {
        return AccountService.getInstance();
    }

    public static MineHttpReq getInstance() {
        if (mineHttpReq == null) {
            mineHttpReq = new MineHttpReq();
        }
        return mineHttpReq;

    }

    /**
     * 卖手主页背景设置
     */
    public void saveUserBg(String sellId, String imageUrl, IYMTApiCallback iYMTApiCallback) {
        JSONObject jsonObject = new JSONObject();

        // JSONObject.put with a non-null key and a string or boolean value does not throw, so the
        // catch is not reached with these inputs.
        try {
            jsonObject.put("SellerId", sellId);
            jsonObject.put("ImageUrl", imageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        YmtRequest.post("api/Seller/HomeBackgroundImageSetting", null, jsonObject, CommonModel.class, iYMTApiCallback);
    }

    /***
     * 获取卖手信息
     */
    public void getMineSellerInfo(String sellerId, IYMTApiCallback buyersApiCallback) {
        Map<String, String> params = new HashMap<String, String>();
        // Prefixing "" turns a null sellerId into the string "null" rather than a null map value.
        params.put("SellerId", "" + sellerId);

        String url = "Api/Profile/MyProfile";
        YmtRequest.get(url, params, MineModel.class, buyersApiCallback);
    }

    /**
     * 修改个人资料
     */
    public void modifyProfile(String profile, IYMTApiCallback iYMTApiCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // SellerId and AccessToken come from the signed-in account, so the caller supplies
            // only the profile text.
            jsonObject.put("SellerId", AccountService.getInstance().getUserId());
            jsonObject.put("Profile", profile);
            jsonObject.put("AccessToken", getAccountService().getAccessToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "api/User/PersonalProfile";
        YmtRequest.post(url, null, jsonObject, SaveIndividualModel.class, iYMTApiCallback);
    }

    /**
     * 是否展示品牌货源
     */
    public void isShowBrand(String sellerId, boolean isOpen, IYMTApiCallback iYMTApiCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SellerId", sellerId);
            // IsOpen goes into the body as a JSON boolean, not as a string.
            jsonObject.put("IsOpen", isOpen);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "api/Profile/IsShowBrand";
        YmtRequest.post(url, null, jsonObject, CommonModel.class, iYMTApiCallback);
    }

    /**
     * 是否开启菜市场模式
     */
    public void isShowMarkets(String sellerId, boolean isOpen, IYMTApiCallback iYMTApiCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SellerId", sellerId);
            jsonObject.put("IsOpen", isOpen);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same body as isShowBrand; only the endpoint differs.
        String url = "api/Profile/IsShowMarkets";
        YmtRequest.post(url, null, jsonObject, CommonModel.class, iYMTApiCallback);
    }

    /**
     * 卖手dsr数据走势
     */
    public void getDsrtrend(int rangeType, int dateType, YMTApiCallback iYMTApiCallback) {
        Map<String, String> params = new HashMap<String, String>();
        // Both ints are sent as decimal strings, e.g. rangeType 1 becomes "1", and the dateType
        // argument goes under the key DataType.
        params.put("SellerId", AccountService.getInstance().getUserId());
        params.put("RangeType", "" + rangeType);
        params.put("DataType", "" + dateType);
        params.put("AccessToken", getAccountService().getAccessToken());
        YmtRequest.get("api/seller/dsrtrend", params, DsrModel.class, iYMTApiCallback);

    }


    /**
     * Uses MimevioRequest with a typed ResultCallback, unlike the YmtRequest calls elsewhere in
     * this class.
     */
    public static void getUserCard(ResultCallback<UserCardEntity> resultCallback) {
        MimevioRequest.get("/api/User/GetUserCard", null, resultCallback);
    }


    /**
     * 签到历史记录
     */
    public static void getCheckInHistory(int PageIndex, int PageSize, LoadingLayout loadingLayout,
                                         DataCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        // Paging values are sent as strings, e.g. PageIndex 2 and PageSize 20 give "2" and "20".
        map.put("PageIndex", String.valueOf(PageIndex));
        map.put("PageSize", String.valueOf(PageSize));

        // With a LoadingLayout the request goes through its doGet with the same path, map, model
        // and callback; without one it goes through a plain YmtRequest.get.
        if (loadingLayout != null) {
            loadingLayout.doGet("/api/Seller/GetCheckInHistory", map, CheckInHistoryModel.class, callBack);
        } else {
            YmtRequest.get("/api/Seller/GetCheckInHistory", map, CheckInHistoryModel.class, callBack);
        }
    }

    /**
     * addressEntity must be non-null because its fields are read directly; PlaceType is always 1
     * and CheckInDate is whatever DateUtil.getCurrentTime returns at the time of the call.
     */
    public static void CheckIn(AdressEntity addressEntity, DataCallBack callBack) {
        CheckInModel checkInModel = new CheckInModel();
        checkInModel.Address = addressEntity.address;
        checkInModel.Latitude = addressEntity.latitude;
        checkInModel.Longitude = addressEntity.longitude;
        checkInModel.PlaceType = 1;
        checkInModel.CheckInDate = DateUtil.getCurrentTime();
        CheckInModel.Country country = new CheckInModel.Country();
        country.LongName = addressEntity.countryLongName;
        country.ShortName = addressEntity.countryShortName;
        checkInModel.Country = country;
        JSONObject jsonObjectRequest = null;
        try {
            // The model is serialized by JsonUtil and parsed back into a JSONObject because
            // YmtRequest.post takes a JSONObject body; if that parse throws, the body stays null
            // and the post still runs.
            jsonObjectRequest = new JSONObject(JsonUtil.toJson(checkInModel));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // The response is parsed only as the generic BaseResult, so the callback gets no check-in
        // specific fields.
        YmtRequest.post("/api/Seller/CheckIn", null, jsonObjectRequest,
                BaseResult.class, callBack);
    }

}
