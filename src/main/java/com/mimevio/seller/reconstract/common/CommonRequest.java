/*
 * Static helpers that build request parameters and call the app's HTTP wrappers. Most methods fill
 * a map or JSONObject and pass the caller's callback through unchanged. upSignature, cosSignature,
 * latlng2Address and getLatlngAddress instead wrap the callback so that an empty or unsuccessful
 * payload reaches onError. cancelAuthorize posts a deauthorize request and logs out locally
 * without waiting for the reply. feedbackDevice and networkMonitor are what AppLifecycleMonitor
 * runs on foreground and background switches.
 */
package com.mimevio.seller.reconstract.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.LDNetDiagnoService.LDNetMonitorService;
import com.mimevio.seller.R;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.models.CheckVersion;
import com.mimevio.seller.models.LatlngAddress;
import com.mimevio.seller.models.MsgArriveEntity;
import com.mimevio.seller.models.UpSignatureBean;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.base.utils.ActivityManager;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.AbsCallBack;
import com.mimevio.seller.reconstract.common.http.callback.JsonCallback;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.http.callback.SimpleCallBack;
import com.mimevio.seller.reconstract.common.video_upload.CosSignResult;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.YmtRequest;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonRequest {

    /**
     * <p>获取环境配置</p>
     */
    public static void getEnvironment(ResultCallback dataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("Type", MimevioApplication.instance().getString(R.string.app_type_android));
        params.put("currentVersion", GlobalUtil.getVersionName(MimevioApplication.instance()));
        params.put("App", "Seller");
        MimevioRequest.get("api/system/ListEnvironmentConstant", params, dataCallBack);
    }

    public static void checkVersion(DataCallBack dataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("CurrentVersion", GlobalUtil.getVersionName(MimevioApplication.instance()));
        params.put("Type", "2");
        params.put("App", "Seller");
        // Unlike the other requests, this goes through YmtRequest with CheckVersion.class, so the
        // DataCallBack receives a parsed CheckVersion; Type here is the literal "2".
        YmtRequest.get("api/system/CheckVersion", params, CheckVersion.class, dataCallBack);
    }

    /**
     * <p>取消授权</p>
     */
    public static void cancelAuthorize(Activity context) {
        cancelAuthorize(context, new SimpleCallBack());
    }

    /**
     * <p>取消授权, 登出到登录页</p>
     */
    public static void cancelAuthorize(Activity context, AbsCallBack callBack) {
        JSONObject params = new JSONObject();
        try {
            // An exception stops the remaining fields from being added, but the request is still
            // posted with whatever was added.
            params.put("UserId", getAccount().getUserId());
            params.put("AccessToken", getAccount().getAccessToken());
            params.put("DeviceToken", GlobalUtil.getDeviceToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        MimevioRequest.post("api/auth/deauthorize", params, callBack);
        // Logout happens right after the post, not in its callback, so the local session ends
        // whatever the server answers.
        logout(context);
    }

    private static void logout(Activity context) {
        // Order: clear the account, close all tracked pages, post event 4 on EventBus, then open
        // LoginActivity from the given context.
        getAccount().logout();

        // 登出操作: 关闭所有页面
        ActivityManager.popAllActivity();
        EventBus.getDefault().post(new YMTEvent<>(4));

        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * <p>反馈设备信息</p>
     *
     * @param appActive 应用活动类型（1、前台，0、后台）
     */
    public static void feedbackDevice(int appActive) {
        // Nothing is sent while no user is logged in.
        if (AccountService.getInstance().isLogined()) {
            Map<String, String> params = new HashMap<>();
            // PushOn is 1 when notifications are allowed and 0 otherwise.
            params.put("PushOn", String.valueOf(GlobalUtil.isAllowNotification() ? 1 : 0));
            params.put("AppStatus", String.valueOf(appActive));
            MimevioRequest.post("api/System/UpdateDeviceStatus", params, new SimpleCallBack());
        }
    }

    public static void getArriveMsges(int pageType, int showType, AbsCallBack<List<MsgArriveEntity>> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("PageType", String.valueOf(pageType));
        params.put("ShowType", String.valueOf(showType));

        MimevioRequest.get("api/Announcement/GetTopMessage", params, callBack);
    }


    /**
     * <p>获取上传签名信息</p>
     */
    public static void upSignature(String savePath, final ResultCallback<UpSignatureBean> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("Method", "PUT");
        // The path is the video space joined to savePath; for example, space "v" with savePath
        // "/a.mp4" gives "/v/a.mp4".
        params.put("URI", "/" + MimevioEnvironment.getVideoSpace() + savePath);

        MimevioRequest.post("http://app.shop.example/api/media/GetSignatureWithDate", params, new ResultCallback<UpSignatureBean>() {
            @Override
            public void onSuccess(UpSignatureBean data) {
                // A null body or an empty Signature becomes an error, so onSuccess always carries
                // a non-empty signature.
                if (data == null || TextUtils.isEmpty(data.Signature)) {
                    callBack.onError("获取签名为空");
                } else {
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                callBack.onError(msg);
            }
        });
    }

    public static void cosSignature(String cosPath, final ResultCallback<String> callBack) {
        JSONObject params = new JSONObject();
        try {
            params.put("cosPath", cosPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MimevioRequest.post("http://open.shop.example/videowrapper/tx/getPeriodEffectiveSign", params, new JsonCallback<CosSignResult>() {
            @Override
            public void onSuccess(CosSignResult result) {
                String sign = result.getSign();
                // Success needs code 0 and a non-empty sign. Anything else goes through this
                // callback's own onError, which substitutes a default message when result.message
                // is empty.
                if (result.code != 0 || TextUtils.isEmpty(sign)) {
                    onError(result.message);
                } else {
                    callBack.onSuccess(sign);
                }
            }

            @Override
            public void onError(String msg) {
                callBack.onError(TextUtils.isEmpty(msg) ? "获取签名失败" : msg);
            }
        });
    }

    public static void latlng2Address(double latitude, double longitude, final JsonCallback dataCallBack) {
        Map<String, String> params = new HashMap<>();
        // Sent as "lat,lng"; for example, 31.2 and 121.5 give "31.2,121.5".
        params.put("latlng", latitude + "," + longitude);
        params.put("sensor", "true");
        params.put("language", "zh-CN");

        MimevioRequest.get("http://maps.google.com/maps/api/geocode/json", params, new JsonCallback<LatlngAddress>() {
            @Override
            public void onSuccess(LatlngAddress data) {
                // The status check ignores case, so "OK" passes. The results list is forwarded as
                // is, even when empty.
                if ("ok".equalsIgnoreCase(data.status)) {
                    dataCallBack.onSuccess(data.results);
                } else {
                    // Calls this wrapper's onError, which forwards the message to dataCallBack.
                    onError("经纬度转换失败");
                }
            }

            @Override
            public void onError(String msg) {
                dataCallBack.onError(msg);
            }
        });
    }

    public static void getLatlngAddress(double latitude, double longitude, final AbsCallBack<List<LatlngAddress.ResultsEntity>> dataCallBack) {
        // The wrapper turns a null or empty result list into an error, so dataCallBack.onSuccess
        // always gets at least one entry.
        latlng2Address(latitude, longitude, new JsonCallback<List<LatlngAddress.ResultsEntity>>() {
            @Override
            public void onSuccess(List<LatlngAddress.ResultsEntity> data) {
                if (data == null || data.isEmpty()) {
                    dataCallBack.onError("经纬度转换失败");
                } else {
                    dataCallBack.onSuccess(data);
                }
            }

            @Override
            public void onError(String failMsg) {
                dataCallBack.onError(failMsg);
            }
        });
    }

    /**
     * <p>网络相关监控</p>
     */
    public static void networkMonitor() {
        LDNetMonitorService.getInstance();
        LDNetMonitorService.startNetMonitor(MimevioEnvironment.getDiagnoseHost(), MimevioEnvironment.getDiagnosePath(),
                MimevioApplication.instance(), new LDNetMonitorService.OnFinishListener() {
                    @Override
                    public void onFinish(String result) {
                        // The diagnosis result text is logged through YmtLogger when the monitor
                        // finishes.
                        YmtLogger.netDiagnosisEvent(result);
                    }
                });
    }

    private static AccountService getAccount() {
        return AccountService.getInstance();
    }
}
