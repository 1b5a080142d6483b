/*
 * Sends the app's JSON API requests through a Volley queue and parses each response with Gson into
 * the given BaseResult subclass. Every get or post overload goes through request. request first
 * builds the full URL, adding the common session and device query parameters, and adds the
 * User-Agent header. Each outcome goes to the IYMTApiCallback, then to ReLogin.checkLogin so an
 * expired login can be detected. Any exception thrown by that handling is printed and not
 * rethrown. Requests are queued with baseUrl as their tag.
 */
package com.mimevio.seller.util;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.login.ReLogin;
import com.tortanix.framework.app.App;
import com.tortanix.framework.http.VolleyHttpUtil;
import com.tortanix.framework.http.model.BaseResult;
import com.tortanix.framework.http.volley.GsonRequest;
import com.tortanix.framework.http.volley.IYMTApiCallback;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.utils.HttpHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class YMTRequestUtil {

    /**
     * 执行http get请求
     * 
     * @param baseUrl
     * @param getParams
     * @param clazz
     * @param callBack
     */
    public static <T, R extends BaseResult<T>> void get(String baseUrl,
            Map<String, String> getParams, Class<R> clazz,
            IYMTApiCallback callBack) {
        // A GET sends no extra headers and no body. Only query parameters are used.
        request(Method.GET, baseUrl, null, getParams, null, clazz, callBack);
    }

    /**
     * 执行http post请求
     * 
     * @param baseUrl
     * @param postParams
     *            放在body里
     * @param clazz
     * @param callBack
     */
    public static <T, R extends BaseResult<T>> void post(String baseUrl,
            Map<String, String> headers, JSONObject postParams, Class<R> clazz,
            IYMTApiCallback callBack) {
        // This overload sends no caller query parameters. getfullUrl still adds the common ones.
        request(Method.POST, baseUrl, headers, null, postParams, clazz,
                callBack);
    }

    /**
     * 执行http post请求
     * 
     * @param baseUrl
     * @param postParams
     *            放在body里
     * @param clazz
     * @param callBack
     */
    public static <T, R extends BaseResult<T>> void post(String baseUrl,
            Map<String, String> headers, Map<String, String> getParams,
            JSONObject postParams, Class<R> clazz, IYMTApiCallback callBack) {
        request(Method.POST, baseUrl, headers, getParams, postParams, clazz,
                callBack);
    }

    /**
     * 
     * @param method
     * @param baseUrl
     * @param headers
     *            请求头中的参数
     * @param getParams
     * @param postParams
     * @param clazz
     * @param callBack
     */
    private static <T, R extends BaseResult<T>> void request(int method,
            String baseUrl, Map<String, String> headers,
            Map<String, String> getParams, JSONObject postParams,
            final Class<R> clazz, final IYMTApiCallback callBack) {

        // The URL is built before the headers, and getfullUrl adds the session and device fields
        // to it.
        String fullUrl = getfullUrl(baseUrl, getParams);

        // A non-null headers map from the caller is changed in place by the User-Agent put below.
        if (null == headers) {
            headers = new HashMap<String, String>();
        }
        headers.put("User-Agent", MimevioApplication.instance().getUserAgent());

        // 请求结果处理
        Response.Listener<R> listener = new Response.Listener<R>() {
            @Override
            public void onResponse(R response) {
                try {
                    // The caller's callback runs before the login check. An exception from either
                    // is caught, so it does not propagate into Volley's delivery.
                    callBack.onResponse(response);
                    // 检测TOKEN是否失效
                    ReLogin.checkLogin(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Every Volley error is reported as status 500 with "网络错误", whatever the real
                    // HTTP status was.
                    callBack.onFailed(new YMTAPIStatus(
                            500, "网络错误"));
                    // 检测TOKEN是否失效
                    ReLogin.checkLogin(error);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        GsonRequest request;
        // Any method value other than GET is sent as POST with postParams as the JSON body.
        if (method == Method.GET) {
            request = new GsonRequest<R>(fullUrl, clazz, headers, listener,
                    errorListener);
        } else {
            request = new GsonRequest<R>(Method.POST, fullUrl, headers,
                    postParams, clazz, listener, errorListener);
        }

        // 放入请求队列
        VolleyHttpUtil.getInstance().addToRequestQueue(request, baseUrl);
    }

    // 获取完整的url地址
    private static String getfullUrl(String baseUrl,
            Map<String, String> getParams) {
        // A non-null getParams map from the caller is changed in place by the puts below.
        if (null == getParams) {
            getParams = new HashMap<String, String>();
        }

        // 统一添加参数
        AccountService service = AccountService.getInstance();
        // UserId, ClientUserId and AccessToken are added only while logged in. Anonymous requests
        // carry the device fields only.
        if (service.isLogined()) {
            getParams.put("UserId", service.getUserId());
            getParams.put("ClientUserId", service.getUserId());
            getParams.put("AccessToken", service.getAccessToken());
        }

        getParams.put("DeviceToken", GlobalUtil.getDeviceToken());
        getParams.put("guid", GlobalUtil.getGuid());
        getParams.put("DeviceId", GlobalUtil.getUniqueId());
        getParams.put("AppName", "Seller");
        getParams.put("ClientType", String.valueOf(2));
        String clientId = App.get().getSettings()
                .getStringProperty("GETUI_PUSH_CLIENT_ID", null);
        // ClientId is added only when the GETUI_PUSH_CLIENT_ID setting has been stored.
        if (null != clientId) {
            getParams.put("ClientId", clientId);
        }

        String fullUrl = HttpHelper.getFullUrl(baseUrl, getParams);
        // 完整url含AccessToken，只记录baseUrl
        Logger.info("YMTRequestUtil baseUrl:" + baseUrl);
        return fullUrl;
    }
}
