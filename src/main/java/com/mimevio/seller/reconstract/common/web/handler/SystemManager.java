/*
 * Answers device-related bridge calls: dialing, device info and network type. callPhoneHandler
 * opens the dialer directly. The device-info and network-type handlers post a message typed with
 * their BridgeEnum entry, and the answer is computed only when that message reaches their
 * callback, for example through WebBridgeManager.notifyCallback. Three static helpers do the work:
 * getDeviceInfo builds an ordered map of build and SIM details and serializes it to JSON,
 * getDeviceToken derives a UUID from three device identifiers, and GetNetworkType maps the active
 * connection to a short label.
 */
package com.mimevio.seller.reconstract.common.web.handler;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.mimevio.seller.reconstract.common.web.BridgeEnum;
import com.mimevio.seller.reconstract.common.web.model.result.NetworkRespResult;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.web.bridge.AbstractBridgeHandler;
import com.tortanix.framework.web.bridge.IJsCallBack;
import com.tortanix.framework.web.bridge.params.JSystem;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class SystemManager {

    /**
     * 调用手机拨号
     */
    public static class callPhoneHandler extends
            AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            JSystem system = buildParams(data, jsCallBack,
                    JSystem.class);
            HandlerBridge handler=(HandlerBridge)getBridge();
            // Only a non-empty number opens the dialer; ACTION_DIAL shows the number prefilled and
            // leaves placing the call to the user.
            if (!TextUtils.isEmpty(system.phoneNumber)) {
                Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                        + system.phoneNumber));
                handler.getActivity().startActivity(mIntent);
            }
        }

        @Override
        public void callback(Object data) {

        }
    }

    /**
     * 截屏
     */
    public static class screenShotHandler extends
            AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {
        }

        @Override
        public void callback(Object data) {

        }
    }


    /**
     * 获取设备信息
     */
    public static class getDeviceInfoHandler extends
            AbstractBridgeHandler {

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {
            super.handler(jsCallBack);
            // Posts a message typed with this call's BridgeEnum entry instead of replying here;
            // the device info is read later in callback.
            sendMsg(BridgeEnum.getDeviceInfo.getType());
        }

        @Override
        public void callback(Object data) {
            HandlerBridge bridge = (HandlerBridge) getBridge();
            // The device info is read at reply time and sent to the page as one JSON string, not
            // as an object.
            String deviceInfo = SystemManager.getDeviceInfo(bridge.getContext());
            callback(1, "", deviceInfo);
        }

    }

    /**
     * 获取网络状态
     */
    public static class getNetworkTypeHandler extends
            AbstractBridgeHandler {

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {
            super.handler(jsCallBack);
            sendMsg(BridgeEnum.getNetworkType.getType());
        }

        @Override
        public void callback(Object data) {
            HandlerBridge bridge = (HandlerBridge) getBridge();
            // GetNetworkType gives "" when there is no connection; wrapping the label in
            // NetworkTypeRespItem puts it under the networkType field of the reply.
            String networkType = SystemManager.GetNetworkType(bridge
                    .getContext());
            NetworkRespResult.NetworkTypeRespItem item = new NetworkRespResult.NetworkTypeRespItem();
            item.networkType = networkType;
            callback(1, "", item);
        }

    }

    /**
     * 得到设备的基本信息
     */
    private static String getDeviceInfo(Context context) {
        // LinkedHashMap keeps insertion order, so the JSON keys appear in the same order as the
        // put calls below.
        Map<String, String> deviceInfo = new LinkedHashMap<String, String>();
        // Any exception, such as a SecurityException from a telephony getter when phone-state
        // permission is missing, is printed, and the JSON of whatever was put before it is still
        // returned.
        try {
            // 设备品牌
            String brand = Build.BRAND;
            // 设备型号
            String model = Build.MODEL;

            deviceInfo.put("brand", brand);
            deviceInfo.put("model", model);

            deviceInfo.put("appVersion", GlobalUtil.getVersionName(context));
            deviceInfo.put("phoneType", "Android");
            // 操作系统
            String release = Build.VERSION.RELEASE;
            deviceInfo.put("osVersion", release);

            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            // SIM details are added only when the SIM is ready; otherwise the result holds just
            // the five basic keys: brand, model, appVersion, phoneType and osVersion.
            if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                String iMSI = telephonyManager.getSubscriberId();
                deviceInfo.put("IMSI", iMSI);
                String phoneNumber = telephonyManager.getLine1Number();
                deviceInfo.put("PhoneNumber", phoneNumber);
                String iMEI = telephonyManager.getSimSerialNumber();
                deviceInfo.put("IMEI", iMEI);

                // DeviceId holds the derived UUID from getDeviceToken, not a raw telephony
                // identifier.
                deviceInfo.put("DeviceId", getDeviceToken(context));

                String networkCountryIso = telephonyManager.getNetworkCountryIso();
                deviceInfo.put("NetworkCountryIso", networkCountryIso);
                String networkOperator = telephonyManager.getNetworkOperator();
                deviceInfo.put("NetworkOperator", networkOperator);
                String networkOperatorName = telephonyManager.getNetworkOperatorName();
                deviceInfo.put("NetworkOperatorName", networkOperatorName);
                String simCountryIso = telephonyManager.getSimCountryIso();
                deviceInfo.put("SimCountryIso", simCountryIso);
                String simOperator = telephonyManager.getSimOperator();
                deviceInfo.put("SimOperator", simOperator);

                // 返回SIM卡运营商的名字(网络标识名)
                String strSimOperatorName = telephonyManager
                        .getSimOperatorName();
                // An empty operator name is turned into null, so with serializeNulls it is written
                // as null rather than as an empty string.
                if (strSimOperatorName != null
                        && !strSimOperatorName.equals("")) {

                } else {
                    strSimOperatorName = null;
                }
                deviceInfo.put("SimOperatorName", strSimOperatorName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // serializeNulls keeps keys whose value is null; a null IMSI, for example, still appears
        // as "IMSI":null, so the page sees every key that was put.
        return new GsonBuilder().serializeNulls().create().toJson(deviceInfo);
    }

    /**
     * 得到设备唯一curID,用于对应用户的信息
     */
    public static String getDeviceToken(Context context) {
        final TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        // Concatenating with "" turns a null from the system into the text "null", so the hashCode
        // calls below never see a null reference.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = ""
                + Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The upper 64 bits come from the android id hash, and the lower 64 bits combine the
        // device id hash, shifted left by 32, with the serial hash. Because String.hashCode is
        // deterministic, the same three inputs always give the same UUID.
        UUID deviceUuid = new UUID(androidId.hashCode(),
                ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        String deviceId = deviceUuid.toString();
        return deviceId;
    }

    /**
     * 判断网络的类型，返回 "WIFI"、"2G"、"3G"、"4G"、子类型名称或空串(无网络)
     */
    public static String GetNetworkType(Context context) {
        // Starts as "", so no connection, a connection that is neither WiFi nor mobile, and any
        // caught exception all return the empty string.
        String strNetworkType = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager
                    .getActiveNetworkInfo();
            // isConnected excludes a network that exists but is still connecting or has dropped.
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    strNetworkType = "WIFI";
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    String _strSubTypeName = networkInfo.getSubtypeName();
                    int networkType = networkInfo.getSubtype();
                    // The mobile subtype maps to a generation label; for example, HSPAP gives "3G"
                    // and LTE gives "4G".
                    switch (networkType) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            strNetworkType = "2G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            strNetworkType = "3G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            strNetworkType = "4G";
                            break;
                        default:
                            // 按子类型名称识别其余的3G制式
                            if (_strSubTypeName.equalsIgnoreCase("TD-SCDMA")
                                    || _strSubTypeName.equalsIgnoreCase("WCDMA")
                                    || _strSubTypeName.equalsIgnoreCase("CDMA2000")) {
                                strNetworkType = "3G";
                            } else {
                                // Subtypes the checks above do not match pass their reported name
                                // through, so callers can get values other than the fixed labels.
                                strNetworkType = _strSubTypeName;
                            }
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strNetworkType;
    }
}
