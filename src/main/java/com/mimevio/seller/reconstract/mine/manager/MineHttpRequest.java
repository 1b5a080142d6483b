/*
 * Sends the seller's profile and account requests: background image, profile text, brand and
 * market visibility, DSR trend, user card, check-in history and check-in. Each method builds a
 * JSON body or a query map, often filling the seller id and access token from AccountService. It
 * passes the request to MimevioRequest, YmtRequest or a LoadingLayout together with the caller's
 * callback, so results arrive only through that callback. Some methods are static and the rest are
 * reached through the lazily created instance from getInstance.
 */
package com.mimevio.seller.reconstract.mine.manager;

import com.mimevio.seller.models.CommonModel;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.http.callback.SimpleCallBack;
import com.mimevio.seller.reconstract.live.models.AdressEntity;
import com.mimevio.seller.reconstract.mine.model.CheckInHistoryModel;
import com.mimevio.seller.reconstract.mine.model.CheckInModel;
import com.mimevio.seller.reconstract.mine.model.DsrModel;
import com.mimevio.seller.reconstract.mine.model.MineModel;
import com.mimevio.seller.reconstract.mine.model.UserCardEntity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.ui.setting.model.SaveIndividualModel.SensitiveWords;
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

/**
 * 修改个人信息、更新卖家背景等
 */
public class MineHttpRequest {

    /**
     * Holds the instance that getInstance creates on its first call.
     */
    public static MineHttpRequest mineHttpRequest;

    public static AccountService getAccountService() {
        return AccountService.getInstance();
    }

    public static MineHttpRequest getInstance() {
        if (mineHttpRequest == null) {
            mineHttpRequest = new MineHttpRequest();
        }
        return mineHttpRequest;
    }

    /**
     * The body carries the current user's id and the image URL. If building the JSON throws, the
     * trace is printed and the post is still sent with the fields set so far.
     */
    public static void updateSellerBg(String url, SimpleCallBack baseResultCallBack) {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("SellerId", AccountService.getInstance().getUserId());
            jsonData.put("ImageUrl", url);

        } catch (Exception e) {
            e.printStackTrace();
        }

        MimevioRequest.post("api/Seller/HomeBackgroundImageSetting", jsonData, baseResultCallBack);
    }

    /**
     * 请求卖家的个人资料
     *
     * @param sellerId
     * @param apiCallbackListener
     */
    public void getMineSellerInfo(String sellerId, IYMTApiCallback apiCallbackListener) {
        Map<String, String> paras = new HashMap<String, String>();
        // String concatenation turns the id into text, so a null id is sent as the text "null".
        paras.put("SellerId", "" + sellerId);

        String url = "Api/Profile/MyProfile";
        YmtRequest.get(url, paras, MineModel.class, apiCallbackListener);
    }

    public void modifyProfile(String profile, ResultCallback<SensitiveWords> baseResultCallBack) {

        JSONObject jsonData = new JSONObject();
        try {

            // The body holds the seller id, the profile text and the access token; the reply is
            // typed as SensitiveWords by the callback.
            jsonData.put("SellerId", AccountService.getInstance().getUserId());
            jsonData.put("Profile", profile);
            jsonData.put("AccessToken", getAccountService().getAccessToken());

        } catch (Exception e) {
            e.printStackTrace();
        }

        MimevioRequest.post("api/User/PersonalProfile", jsonData, baseResultCallBack);
    }

    /**
     * 是否显示品牌
     *
     * @param sellerId
     * @param isOpen
     * @param iApiCallback
     */

    public void isShowBrand(String sellerId, boolean isOpen, IYMTApiCallback iApiCallback) {
        JSONObject jsonData = new JSONObject();
        try {

            // IsOpen is stored as a JSON boolean. The reply is parsed as CommonModel, and null is
            // passed for YmtRequest.post's second argument.
            jsonData.put("SellerId", sellerId);
            jsonData.put("IsOpen", isOpen);

        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = "api/Profile/IsShowBrand";

        YmtRequest.post(url, null, jsonData, CommonModel.class, iApiCallback);

    }

    /**
     * 是否显示代购市场
     *
     * @param sellerId
     * @param isOpen
     * @param iApiCallback
     */
    public void isShowMarkets(String sellerId, boolean isOpen, IYMTApiCallback iApiCallback) {
        JSONObject jsonData = new JSONObject();
        try {

            // Same body shape and reply type as isShowBrand, sent to the markets endpoint.
            jsonData.put("SellerId", sellerId);
            jsonData.put("IsOpen", isOpen);

        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = "api/Profile/IsShowMarkets";

        YmtRequest.post(url, null, jsonData, CommonModel.class, iApiCallback);

    }

    /**
     * 获取DSR数据统计
     *
     * @param rangeType       数据统计范围
     * @param dataTypes       数据统计类型
     * @param baseResultCallBack
     */
    public void getDsrtrend(int rangeType, int dataTypes, YMTApiCallback baseResultCallBack) {
        Map<String, String> paras = new HashMap<String, String>();
        // All query values are sent as strings, with the two int codes written in decimal.
        paras.put("SellerId", AccountService.getInstance().getUserId());
        paras.put("RangeType", "" + rangeType);
        paras.put("DataType", "" + dataTypes);
        paras.put("AccessToken", getAccountService().getAccessToken());
        YmtRequest.get("api/seller/dsrtrend", paras, DsrModel.class, baseResultCallBack);

    }


    public static void getUserCard(ResultCallback<UserCardEntity> callback) {
        // Sends no parameters; the reply type comes from the callback's type argument.
        MimevioRequest.get("/api/User/GetUserCard", null, callback);
    }

    public static void getCheckInHistory(int index, int pageSize, LoadingLayout loadingLayout, DataCallBack dcb) {

        Map<String, String> map = new HashMap<String, String>();

        // Index and size are sent as decimal strings.
        map.put("PageIndex", String.valueOf(index));
        map.put("PageSize", String.valueOf(pageSize));
        // With a LoadingLayout the request goes through its doGet; otherwise it is sent straight
        // through YmtRequest. Both parse CheckInHistoryModel and report to dcb.
        if (loadingLayout != null){
            loadingLayout.doGet("/api/Seller/GetCheckInHistory", map, CheckInHistoryModel.class, dcb);
        }else{
            YmtRequest.get("/api/Seller/GetCheckInHistory", map, CheckInHistoryModel.class, dcb);
        }


    }

    /**
     * 签到
     * @param dcb
     */
    public static void CheckIn(AdressEntity addressEntity, DataCallBack dcb) {

        CheckInModel checkInModel = new CheckInModel();

        // Copies the address and coordinates from the address entity. PlaceType is fixed at 1, and
        // the check-in date is the current time from DateUtil.
        checkInModel.Address = addressEntity.address;
        checkInModel.Latitude = addressEntity.latitude;
        checkInModel.Longitude = addressEntity.longitude;
        checkInModel.PlaceType = 1;
        checkInModel.CheckInDate = DateUtil.getCurrentTime();

        CheckInModel.Country country = new CheckInModel.Country();
        country.LongName = addressEntity.countryLongName;
        country.ShortName = addressEntity.countryShortName;

        checkInModel.Country = country;

        JSONObject jsonObject = null;
        try {
            // The model is turned into JSON by JsonUtil and parsed back because YmtRequest.post
            // takes a JSONObject body; a parse failure is printed and jsonObject stays null.
            jsonObject = new JSONObject(JsonUtil.toJson(checkInModel));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        YmtRequest.post("/api/Seller/CheckIn", null, jsonObject, BaseResult.class, dcb);

    }
}
