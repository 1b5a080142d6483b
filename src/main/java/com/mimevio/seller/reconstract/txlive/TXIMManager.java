/*
 * Signs the current seller into the Tencent IM SDK and reports live-room status to the server.
 * login(callback) fetches a user signature from api/live/GetUserSig for the seller id and hands it
 * to login(data, callback), which sets up the SDK once and then logs in with the returned app id,
 * account type and signature. The status listener set up in init() broadcasts EXIT_LIVE locally
 * when the account is forced offline, and repeats the full login when the signature expires.
 * isSDKInit is static state shared by every login.
 */
package com.mimevio.seller.reconstract.txlive;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.tencent.TIMCallBack;
import com.tencent.TIMGroupSettings;
import com.tencent.TIMLogLevel;
import com.tencent.TIMManager;
import com.tencent.TIMUser;
import com.tencent.TIMUserStatusListener;
import com.tencent.rtmp.TXLog;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.http.callback.SimpleCallBack;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveHttpManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TXIMManager {
    public static final String TAG = TXIMManager.class.getSimpleName();

    private static boolean isSDKInit = false;

    private static void init(final Context context) {

        // The static flag keeps the SDK configuration and the status listener from being applied
        // again on later logins; it is set only after all the setup steps have run.
        if (!isSDKInit) {
            TIMManager.getInstance().disableAutoReport();
            TIMManager.getInstance().setLogLevel(TIMLogLevel.DEBUG);
            TIMManager.getInstance().init(context);
            TIMManager.getInstance().initGroupSettings(new TIMGroupSettings());
            TIMManager.getInstance().setUserStatusListener(new TIMUserStatusListener() {
                @Override
                public void onForceOffline() {
                    //被踢下线
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("EXIT_LIVE"));

                }

                @Override
                public void onUserSigExpired() {
                    // A null callback is allowed here, so the result of the refreshed login is
                    // dropped.
                    login(null);


                }
            });
            isSDKInit = true;
        }
    }


    public static void login(final TIMCallBack callBack) {

        Map<String, String> params = new HashMap<>();
        params.put("SellerId", AccountService.getInstance().getPrimaUserId());

        MimevioRequest.get("api/live/GetUserSig", params, new ResultCallback<UserSigEntity>() {
            @Override
            public void onSuccess(UserSigEntity data) {

                login(data, callBack);

            }

            @Override
            public void onError(String msg) {
                // A failed signature request is passed on with code -1, kept apart from the SDK's
                // own error codes.
                if (callBack != null) callBack.onError(-1, msg);
            }
        });

    }

    public static void login(final UserSigEntity data, final TIMCallBack callBack) {
        Context context = MimevioApplication.instance();
        // init always receives the application instance, so the EXIT_LIVE broadcast sent from the
        // status listener goes through the application context.
        init(context);
        TIMUser user = new TIMUser();
        user.setAccountType(data.IM_AccountType);
        user.setAppIdAt3rd(String.valueOf(data.IM_AppId));
        // The IM identifier is the same seller id sent to GetUserSig, so the signature and the
        // login user match.
        user.setIdentifier(AccountService.getInstance().getPrimaUserId());
        TIMManager.getInstance().login(data.IM_AppId, user, data.UserSig, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                if (callBack != null) callBack.onError(i, s);
            }

            @Override
            public void onSuccess() {
                if (callBack != null) callBack.onSuccess();
            }
        });
    }


    public static void logout() {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                TXLog.e(TAG, "IMLogout fail ：" + i + " msg " + s);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "IMLogout succ !");
            }
        });
    }

    public static void liveOnline(String liveId) {

        JSONObject params = new JSONObject();
        try {
            params.put("LiveId", liveId);
            params.put("SellerId", AccountService.getInstance().getPrimaUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A plain SimpleCallBack is passed, so no result is acted on here.
        MimevioRequest.post("api/live/SellerLiveOnline", params, new SimpleCallBack());
    }


    public static void closeLive(final String liveId, final ResultCallback callback) {

        InteractiveHttpManager.closeInteractiveLive(liveId, 2, callback);

    }

}
