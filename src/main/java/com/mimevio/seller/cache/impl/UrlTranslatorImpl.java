/*
 * Prepares the final parameters of a RequestInfo before it is sent. It copies the caller's
 * parameters into the request fields, resolves the auth level, and adds account and device fields
 * when that level is client or higher. The JSON form is used whenever mJsonParams is set, and each
 * form has a matching appendUserInfo overload. Account state and app settings are read when the
 * request is prepared, not cached here.
 */
package com.mimevio.seller.cache.impl;

import android.content.Context;

import com.mimevio.seller.cache.CacheConstants;
import com.mimevio.seller.cache.IUrlTranslator;
import com.mimevio.seller.cache.RequestInfo;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.app.App;
import com.tortanix.framework.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：默认请求路径转换
 */
public class UrlTranslatorImpl implements IUrlTranslator, CacheConstants {
    /**
     * Keys under which account and device values are added to each request.
     */
    public static final String PARAM_TOKEN = "AccessToken";
    public static final String PARAM_USER_ID = "UserId";
    public static final String PARAM_CLIENT_USER_ID = "ClientUserId";
    public static final String PARAM_DEVICE_TOKEN = "DeviceToken";
    public static final String PARAM_DEVICE_APP_NAME = "AppName";
    public static final String PARAM_DEVICE_APP_TYPE = "ClientType";
    public static final String PARAM_DEVICE_CLIENT_ID = "ClientId";

    @Override
    public void decodeUrl(Context context, RequestInfo requestInfo) {
        appendUriParameter(context, requestInfo);
    }

    /**
     * 资源追加参数
     *
     * @param context
     * @param requestInfo
     */
    private static void appendUriParameter(Context context, RequestInfo requestInfo) {
        if (requestInfo.mJsonParams != null) {
            try {
                // Copies by reparsing the text, so fields added later do not change the caller's
                // mJsonParams. A parse error is only logged.
                requestInfo.mRequestJsonParams = new JSONObject(requestInfo.mJsonParams.toString());
            } catch (JSONException e) {
                Logger.error(e);
            }
        } else {
            // An existing mRequestParams list is kept and appended to. Decoding the same
            // RequestInfo twice therefore adds mParams and the user fields a second time.
            if (requestInfo.mRequestParams == null) {
                requestInfo.mRequestParams = new ArrayList<NameValuePair>();
            }
            if (requestInfo.mParams != null) {
                requestInfo.mRequestParams.addAll(requestInfo.mParams);
            }
        }
        // Out-of-range levels are clamped, and AUTO is resolved from the login state. Only the
        // comparison with AUTHLEVEL_CLIENT below reads the result, and USER, CLIENT and a value
        // clamped to 3 all pass it. For example, 7 becomes 3 and adds the fields, while -1 becomes
        // 0 and adds none.
        int authLevel = requestInfo.mAuthLevel;
        if (authLevel < RequestInfo.AUTHLEVEL_BASE) {
            authLevel = RequestInfo.AUTHLEVEL_BASE;
        } else if (authLevel > RequestInfo.AUTHLEVEL_MAX) {
            authLevel = RequestInfo.AUTHLEVEL_MAX;
        } else if (requestInfo.mAuthLevel == RequestInfo.AUTHLEVEL_AUTO) {
            if (AccountService.getInstance().isLogined()) {
                authLevel = RequestInfo.AUTHLEVEL_USER;
            } else {
                authLevel = RequestInfo.AUTHLEVEL_CLIENT;
            }
        }
        if (authLevel >= RequestInfo.AUTHLEVEL_CLIENT) {
            // The choice follows mJsonParams, the same test used for the copy above, so each
            // overload receives the container that was just prepared.
            if (requestInfo.mJsonParams != null) {
                appendUserInfo(context, requestInfo.mRequestJsonParams);
            } else {
                appendUserInfo(context, requestInfo.mRequestParams);
            }
        }
    }

    /**
     * 追加用户信息，包括设备信息,List<NameValuePair>
     *
     * @param context
     * @param params
     */
    private static void appendUserInfo(Context context, List<NameValuePair> params) {
        // Token and user id are added only when not null, and the same user id is sent as both
        // UserId and ClientUserId. Device token, app name "Seller" and client type "2" are always
        // added. The push client id is added only when it is stored and the user is logged in.
        // List entries are appended, so a key already in mParams appears twice.
        AccountService service = AccountService.getInstance();
        if (service.getAccessToken() != null) {
            params.add(new BasicNameValuePair(PARAM_TOKEN, service.getAccessToken()));
        }
        if (service.getUserId() != null) {
            params.add(new BasicNameValuePair(PARAM_USER_ID, service.getUserId()));
        }
        if (service.getUserId() != null) {
            params.add(new BasicNameValuePair(PARAM_CLIENT_USER_ID, service.getUserId()));
        }
        params.add(new BasicNameValuePair(PARAM_DEVICE_TOKEN, GlobalUtil.getDeviceToken()));
        params.add(new BasicNameValuePair(PARAM_DEVICE_APP_NAME, "Seller"));
        params.add(new BasicNameValuePair(PARAM_DEVICE_APP_TYPE, String.valueOf(2)));
        String clientId = App.get().getSettings().getStringProperty("GETUI_PUSH_CLIENT_ID", null);
        if (clientId != null && service.isLogined()) {
            params.add(new BasicNameValuePair(PARAM_DEVICE_CLIENT_ID, clientId));
        }
    }

    /**
     * 追加用户信息，包括设备信息,JSONObject
     *
     * @param context
     * @param params
     */
    private static void appendUserInfo(Context context, JSONObject params) {
        // Unlike the list form, put replaces any key the caller already set. In org.json, putting
        // a null value removes the key, so a null device token leaves that field out.
        AccountService service = AccountService.getInstance();
        try {
            if (service.getAccessToken() != null) {
                params.put(PARAM_TOKEN, service.getAccessToken());
            }
            if (service.getUserId() != null) {
                params.put(PARAM_USER_ID, service.getUserId());
            }
            if (service.getUserId() != null) {
                params.put(PARAM_CLIENT_USER_ID, service.getUserId());
            }
            params.put(PARAM_DEVICE_TOKEN, GlobalUtil.getDeviceToken());
            params.put(PARAM_DEVICE_APP_NAME, "Seller");
            params.put(PARAM_DEVICE_APP_TYPE, String.valueOf(2));
            String clientId = App.get().getSettings().getStringProperty("GETUI_PUSH_CLIENT_ID", null);
            if (clientId != null && service.isLogined()) {
                params.put(PARAM_DEVICE_CLIENT_ID, clientId);
            }
        } catch (JSONException e) {
            Logger.error(e);
        }
    }


}
