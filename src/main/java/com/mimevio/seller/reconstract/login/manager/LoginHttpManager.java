/*
 * Builds the parameters and paths for the login flow's server calls and passes each to
 * MimevioRequest with the caller's callback, so results arrive only through that callback. POST
 * calls send a JSON body, with numbers written as strings. GET calls pass a string map or nothing.
 * Only login can target a configured host; every other call uses a relative path.
 */
package com.mimevio.seller.reconstract.login.manager;

import android.text.TextUtils;

import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.AbsCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.login.model.LoginResultModel;
import com.mimevio.seller.util.GlobalUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginHttpManager {

    /**
     * 登录
     */
    public static void login(String userName, String password, int loginType, ResultCallback<LoginResultModel> resultCallback) {
        JSONObject params = new JSONObject();
        // Android's JSONObject.put removes the key when given null, so a null user name or device
        // token leaves that key out of the body.
        try {
            params.put("UserName", userName);
            params.put("Password", password);
            // LoginType goes as its decimal string, e.g. type 0 is sent as "0".
            params.put("LoginType", String.valueOf(loginType));
            params.put("DeviceToken", GlobalUtil.getDeviceToken());
            params.put("Ver", "V1");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 未配置登录地址时使用默认地址
        if (TextUtils.isEmpty(MimevioEnvironment.getLoginUrl())) {
            MimevioRequest.post("api/authapi/login", params, resultCallback);
        } else {
            MimevioRequest.post(MimevioEnvironment.getLoginUrl() + "/api/authapi/login", params, resultCallback);
        }
    }

    /**
     * 查询用户信息
     */
    public static void getUserInfo(ResultCallback<UserInfoEntity> resultCallback) {
        MimevioRequest.get("api/User/GetSellerInfo", null, resultCallback);
    }

    /**
     * 查询用户信息
     */
    public static void getUserInfo(String userID, String accessToken, ResultCallback<UserInfoEntity> resultCallback) {
        // Same path as the parameterless overload, but with the user id and access token passed
        // explicitly as parameters.
        Map<String, String> params = new HashMap<>();
        params.put("UserId", userID);
        params.put("AccessToken", accessToken);

        MimevioRequest.get("api/User/GetSellerInfo", params, resultCallback);
    }

    /**
     * 获取登录界面配置
     */
    public static void getLoginTitleConfig(ResultCallback resultCallback) {
        MimevioRequest.get("api/authapi/requestauth", resultCallback);
    }

    /**
     * 根据类型获取验证码
     */
    public static void getLoginPhoneCode(String token, int type, ResultCallback resultCallback) {
        JSONObject params = new JSONObject();
        try {
            params.put("Token", token);
            // The int type is sent as its decimal string, e.g. 2 becomes "2".
            params.put("CodeType", String.valueOf(type));
        } catch (Exception e) {
            e.printStackTrace();
        }

        MimevioRequest.post("api/authapi/SendLoginMobileCode", params, resultCallback);
    }

    /**
     * 验证码验证
     */
    public static void verifyLoginMobileCode(String token, String code, ResultCallback resultCallback) {
        JSONObject params = new JSONObject();
        try {
            params.put("Token", token);
            params.put("ValiCode", code);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MimevioRequest.post("api/authapi/VerifyLoginMobileCode", params, resultCallback);
    }

    /**
     * Posts a fixed Type of "1" to record a seller operator action; the result goes to the given
     * AbsCallBack.
     */
    public static void setSellerOperatorClick(AbsCallBack mCallback) {
        JSONObject params = new JSONObject();
        try {
            params.put("Type", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }

        MimevioRequest.post("api/user/RecordSellerOperator", params, mCallback);
    }
}
