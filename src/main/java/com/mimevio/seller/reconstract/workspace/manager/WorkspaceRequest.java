/*
 * Collects the network calls behind the seller workspace: each method builds query parameters or a
 * JSON body and passes it, with the caller's callback, to MimevioRequest or YmtRequest, so results
 * arrive only through those callbacks. Most methods are static and need no instance. The fans
 * list, news list and news delete methods are instance methods because they read sellerId, which
 * is captured from AccountService when the object is constructed. A new instance is therefore
 * needed after the logged-in account changes for those three calls to carry the current id. When
 * building the parameters fails, the error is reported and the request is still sent with whatever
 * was added.
 */
package com.mimevio.seller.reconstract.workspace.manager;

import com.mimevio.seller.models.CommonModel;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.http.callback.SimpleCallBack;
import com.mimevio.seller.reconstract.workspace.model.AuditEntity;
import com.mimevio.seller.reconstract.workspace.model.EmpowermentModel;
import com.mimevio.seller.reconstract.workspace.model.ExceptionMonitorModel;
import com.mimevio.seller.reconstract.workspace.model.HomeHandleEntity;
import com.mimevio.seller.reconstract.workspace.model.HomeNewsResult;
import com.mimevio.seller.reconstract.workspace.model.ManageDynamic;
import com.mimevio.seller.reconstract.workspace.model.PlaceEntity;
import com.mimevio.seller.reconstract.workspace.model.SaleDetailResult;
import com.mimevio.seller.reconstract.workspace.model.ServiceExponentResult;
import com.mimevio.seller.reconstract.workspace.model.TodayAddFans;
import com.mimevio.seller.reconstract.workspace.model.TradeDetailsEntity;
import com.mimevio.seller.reconstract.workspace.model.TradeTrendEntity;
import com.mimevio.seller.reconstract.workspace.model.UserExponentData;
import com.mimevio.seller.reconstract.workspace.model.VideoLivePermissionResult;
import com.mimevio.seller.reconstract.workspace.utils.WorkUtils;
import com.mimevio.seller.util.YmtRequest;
import com.tortanix.framework.http.volley.IYMTApiCallback;
import com.tortanix.framework.log.Logger;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkspaceRequest {

    /**
     * Read once when the instance is created and never refreshed, so later account changes are not
     * seen by this instance.
     */
    String sellerId = AccountService.getInstance().getUserId();

    /**
     * 用户指数
     */
    public static void getUserExponent(ResultCallback<UserExponentData> resultCallback) {
        MimevioRequest.get("api/Profile/GetUserExponent", resultCallback);
    }

    /**
     * 最新公告
     */
    public static void getUserNews(ResultCallback<HomeNewsResult> resultCallback) {
        MimevioRequest.get("api/Announcement/GetLastAnn", resultCallback);
    }

    /**
     * 工作台 待处理
     */
    public static void getHandles(ResultCallback<List<HomeHandleEntity>> resultCallback) {
        MimevioRequest.get("api/Profile/SaleIndexes", resultCallback);
    }

    /**
     * 获取卖家异常监控模块
     */
    public static void getSellerAbility(ResultCallback<ExceptionMonitorModel> callback) {
        MimevioRequest.get("api/seller/GetSellerExceptionModuleListPsp", callback);
    }

    /**
     * 服务指数
     */
    public static void getServiceExponent(int dataType,int rangeType, ResultCallback<ServiceExponentResult> callback) {
        // All three values are sent as strings. Screen is fixed at 1, and dataType and rangeType
        // are passed through without checking, so any int reaches the server.
        Map<String, String> params = new HashMap<>();
        params.put("Screen",String.valueOf(1));
        params.put("RangeType", String.valueOf(rangeType));
        params.put("DataType",String.valueOf(dataType));
        MimevioRequest.get("api/User/GetUserServiceExponent",params, callback);
    }

    /**
     * 销量详情
     */
    public static void getSaleDetail(Calendar beginTime,Calendar endTime, ResultCallback<SaleDetailResult> callback) {
        // The two dates are formatted by WorkUtils with different second arguments, 0 for the
        // start and 1 for the end. If a put fails, the request goes out with only the fields added
        // so far.
        JSONObject params = new JSONObject();
        try {
            params.put("BeginDateStamp",WorkUtils.getFormatDate(beginTime,0));
            params.put("EndDateStamp",WorkUtils.getFormatDate(endTime,1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MimevioRequest.post("api/Profile/GetSellerSales",params, callback);
    }

    /**
     * 今日新增粉丝
     */
    public void getTodayAddFans(int actionType, int loadCount, String relateId, IYMTApiCallback callBack) {
        Map<String, String> params = new HashMap<>();
        // String concatenation turns a null sellerId into the text null rather than omitting the
        // field; relateId is put as given.
        params.put("SellerId", sellerId + "");
        params.put("ActionType", actionType + "");
        params.put("LoadCount", loadCount + "");
        params.put("RelateId", relateId);
        // 请求地址
        String url = "api/Seller/GetSellerFansList";
        // 执行网络请求
        YmtRequest.get(url, params, TodayAddFans.class, callBack);
    }


    /**
     * 获取卖家运营动态
     */
    public void getDynamicList(int loadCount, int newsId, IYMTApiCallback callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("SellerId", sellerId + "");
        params.put("LoadCount", loadCount + "");
        // newsId goes out under the key LastSellerNewsId and loadCount under LoadCount, both as
        // decimal strings.
        params.put("LastSellerNewsId", newsId + "");
        YmtRequest.get("api/product/ListSellerNews", params, ManageDynamic.class, callBack);
    }

    /**
     * 删除卖家运营动态
     */
    public void delDynamicItem(int newsId, IYMTApiCallback callBack) {
        // The body uses the key UserId for the seller id, unlike the SellerId query key of the two
        // list calls above.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", sellerId);
            jsonObject.put("SellerNewsId", newsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The second argument is null and the JSON body is the third; the response is parsed into
        // CommonModel.
        YmtRequest.post("api/product/RemoveSellerNews", null, jsonObject, CommonModel.class, callBack);
    }

    /**
     * 同意协议
     */
    public static void modifyUserAgreemnt(String userid, DataCallBack dataCallBack) {
        // The body holds only SellerId, taken from the argument rather than the sellerId field, so
        // this static call can run without an instance.
        final JSONObject json = new JSONObject();
        try {
            json.put("SellerId", userid);
        } catch (Exception e) {
            Logger.error(e);
        }
        // Unlike the other YmtRequest post, this one passes the JSON directly with a DataCallBack,
        // and its path starts with a slash.
        YmtRequest.post("/api/User/SignContract", json, CommonModel.class, dataCallBack);
    }

    /**
     * 成交走势
     */
    public static void getSellerTradeTrend(int dayRange,ResultCallback<List<TradeTrendEntity>> callBack) {
        // Screen is fixed at 1, as in getServiceExponent, and dayRange is sent as RangeType.
        Map<String, String> params = new HashMap<>();
        params.put("Screen", String.valueOf(1));
        params.put("RangeType", String.valueOf(dayRange));
        // 执行网络请求
        MimevioRequest.get("/api/User/GetUserTradeExponent", params, callBack);
    }

    /**
     * 成交详情
     */
    public static void getSellerTradeDetail(ResultCallback<TradeDetailsEntity> callBack) {
        MimevioRequest.get("/api/Profile/MySalesDetail", callBack);
    }

    /**
     * 获取年审进度
     */
    public static void getAuditStatus(ResultCallback<List<AuditEntity>> callBack) {
        MimevioRequest.get("/api/Announcement/GetSellerAnnualReviewStep", callBack);
    }

    /**
     * 校验地址的合法性
     * @param uploadFrom true为成为注册官，false则为成为播报员
     */
    public static void checkPlace(double longitude, double latitude, boolean uploadFrom, ResultCallback<PlaceEntity> callBack) {
        // The default endpoint serves uploadFrom true; false switches to the announcement endpoint
        // with the same lng and lat query values.
        String url = "api/user/CheckPlace";
        Map<String, String> params = new HashMap<>();
        // Coordinates are sent via String.valueOf on the doubles, so 121.5 becomes the text 121.5
        // and NaN becomes the text NaN.
        params.put("lng",String.valueOf(longitude));
        params.put("lat",String.valueOf(latitude));
        if (!uploadFrom) {
            url = "api/Announcement/CheckPlace";
        }
        MimevioRequest.get(url, params, callBack);

    }

    /**
     * 成为播报员——上传视频
     */
    public static void announcementVideoUpload(String address, double longitude, double latitude, String videoUrl, ResultCallback callback) {
        // Field names differ from uploadRegisterVideo: lowercase longitude and latitude here and
        // VideoUrl for the link, versus Longitude, Latitude and UploadUrl there.
        final JSONObject json = new JSONObject();
        try {
            json.put("VideoAddress", address);
            json.put("longitude", String.valueOf(longitude));
            json.put("latitude", String.valueOf(latitude));
            json.put("VideoUrl", videoUrl);
        } catch (Exception e) {
            Logger.error(e);
        }
        MimevioRequest.post("api/Announcement/VideoUpload", json, callback);
    }

    /**
     * 成为注册官——上传视频
     */
    public static void uploadRegisterVideo(String address, double longitude, double latitude, String videoUrl, ResultCallback callback) {
        // Coordinates go into the body as strings, not JSON numbers, matching the announcement
        // upload.
        final JSONObject json = new JSONObject();
        try {
            json.put("VideoAddress", address);
            json.put("Longitude", String.valueOf(longitude));
            json.put("Latitude", String.valueOf(latitude));
            json.put("UploadUrl", videoUrl);

        } catch (Exception e) {
            Logger.error(e);
        }
        MimevioRequest.post("api/user/SubmitRegisterVideo", json, callback);
    }

    /**
     * 买手赋能
     */
    public static void getEmpowerment(ResultCallback<EmpowermentModel> callBack){
        MimevioRequest.get("api/Seller/GetSellerEnableConfig",callBack);
    }

    /**
     * 获取互动直播权限信息
     */
    public static void getVideoLivePermission(ResultCallback<VideoLivePermissionResult> callBack){
        MimevioRequest.get("api/user/GetInteractiveLiveInfo",callBack);
    }

    /**
     * 申请开通互动直播
     */
    public static void applyVideoLive(String applyRemark,String videoUrl,final SimpleCallBack callBack){
        // VideoUrl and ApplyRemark are put as given; with org.json, a null value removes the key
        // rather than sending JSON null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("VideoUrl",videoUrl);
            jsonObject.put("ApplyRemark",applyRemark);
        } catch (Exception e) {
            Logger.error(e);
        }

        MimevioRequest.post("api/user/InteractiveLiveApply",jsonObject,callBack);
    }
}
