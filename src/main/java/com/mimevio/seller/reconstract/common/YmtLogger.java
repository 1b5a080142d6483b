/*
 * Turns app events into YLogger tracking events. Each public method gathers key/value pairs,
 * flattens them with formatYloggerParams into one "key:value;key:value" string and sends it under
 * "action_param" with a fixed event name. The live and upload-failure methods add device and
 * network details, and the upload-failure methods also pass the string to
 * YmtVideoUploader.writeExceptionLog. In recordLiveEvent, upyunEvent and cosFailedEvent the send
 * sits in a finally block, so fields collected before a failure are still sent. The other methods
 * catch and print their exceptions.
 */
package com.mimevio.seller.reconstract.common;

import android.content.Context;
import android.os.Bundle;

import com.netease.LDNetDiagnoUtils.LDNetUtil;
import com.upyun.library.utils.NetworkUtils;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.live.manager.YmtVideoUploader;
import com.tortanix.tracker.YLogger;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Log格式化工具
 *
 */

public class YmtLogger {

    /**
     * Goes between pairs in the flattened string.
     */
    private static final String PARAMETER_SEPARATOR = ";";

    /**
     * Goes between a key and its value.
     */
    private static final String NAME_VALUE_SEPARATOR = ":";

    //----------------------------------live room----------------------------------
    /**
     * 记录实时直播数据
     *
     * @param bundle
     * @param message
     */
    public static void recordLiveEvent(Bundle bundle, String liveId, String message) {
        // Filled inside the try; the finally block sends whatever was stored before any exception,
        // so a failed lookup yields a partial record rather than none.
        Map<String, String> params = new HashMap<>();
        try {
            params.put("event", message);
            params.put("liveid", liveId);
            // getString returns null for a missing key, which is written out as "null"; getInt
            // returns 0 for a missing key, so absent stats show as "0" rather than being skipped.
            String CPU = bundle.getString("CPU_USAGE");
            params.put("cpu", CPU);

            String SVR = bundle.getString("SERVER_IP");
            params.put("remote_ip", SVR);
            params.put("net_type", NetworkUtils.getNetworkType(MimevioApplication.instance()));
            String SPD = bundle.getInt("NET_SPEED") + "";
            params.put("net_speed", SPD);
            String JIT = bundle.getInt("NET_JITTER") + "";
            params.put("net_jit", JIT);

            // Example: a 1280 by 720 stream gives "1280*720"; que and drp below join two counters
            // with "|" in the same way, e.g. "3|512".
            String RES = bundle.getInt("VIDEO_WIDTH") + "*" + bundle.getInt("VIDEO_HEIGHT");
            params.put("screen", RES); // 分辨率
            String FPS = bundle.getInt("VIDEO_FPS") + "";
            params.put("fps", FPS);

            String ARA = bundle.getInt("AUDIO_BITRATE") + "";
            params.put("audio_bitrate", ARA); // 音频码率
            String VRA = bundle.getInt("VIDEO_BITRATE") + "";
            params.put("video_bitrate", VRA); // 视频码率

            String QUE = bundle.getInt("CODEC_CACHE") + "|" + bundle.getInt("CACHE_SIZE");
            params.put("que", QUE);
            String DRP = bundle.getInt("CODEC_DROP_CNT") + "|" + bundle.getInt("DROP_SIZE");
            params.put("drp", DRP);

            String occur_time = bundle.getLong("occur_time") + "";
            params.put("occur_time", occur_time);

            params.put("local_dns1", LDNetUtil.getLocalDns("dns1"));
            params.put("local_dns2", LDNetUtil.getLocalDns("dns2"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            HashMap<String, String> actionParamMap = new HashMap<>();
            String actionParam = formatYloggerParams(params);
            actionParamMap.put("action_param", actionParam);
            String LIVE_MONITOR_EVENT = "live_monitor";
            YLogger.onEvent(LIVE_MONITOR_EVENT, "", actionParamMap);
        }
    }

    /**
     * Sends the given string as action_param under "net_trace", without any formatting.
     */
    public static void netDiagnosisEvent(String result) {
        try {
            HashMap<String, String> actionParamMap = new HashMap<>();
            actionParamMap.put("action_param", result);
            YLogger.onEvent("net_trace", "", actionParamMap);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //-------------------------------------------------------------live room---------------------------------------------------------------------

    //-------------------------------------------------------------upyun-------------------------------------------------------------------------

    public static void upyunEvent(Map<String, String> params) {
        // Copies the caller's map so the added network fields leave it unchanged; a null map
        // throws here, outside the try.
        Map<String, String> p = new HashMap<String, String>(params);
        try {
            Context context = MimevioApplication.instance();
            p.put("local_ip", NetworkUtils.getIPAddress(context));
            p.put("network_type", NetworkUtils.getNetworkType(context));
            p.put("local_dns1", LDNetUtil.getLocalDns("dns1"));
            p.put("local_dns2", LDNetUtil.getLocalDns("dns2"));
            String host = "v0.api.upyun.com";
            p.put("host_ip", NetworkUtils.getHostAddress(host));
            StringBuffer buffer = new StringBuffer();
            // The ping output is stored only when the ping reports success; a failed ping leaves
            // the key out.
            boolean success = NetworkUtils.ping(host, 3, buffer);
            if (success)
                p.put("ping", buffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            HashMap<String, String> actionParamMap = new HashMap<>();
            String actionParam = formatYloggerParams(p);
            actionParamMap.put("action_param", actionParam);
            String UPYUN_EVENT = "upyun_uploader";
            YLogger.onEvent(UPYUN_EVENT, "", actionParamMap);
            // The same flattened string also goes to the uploader's exception log under the event
            // name.
            YmtVideoUploader.writeExceptionLog(UPYUN_EVENT, actionParam);
        }
    }



    /**
     * Sends the caller's map as given, with no network fields added.
     */
    public static void upyunSuccessEvent(Map<String, String> params) {
        try {
            HashMap<String, String> map = new HashMap<String, String>();
            String actionParam = formatYloggerParams(params);
            map.put("action_param", actionParam);
            YLogger.onEvent("upyun_uploader_success", "", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //---------------------------------------------------------------upyun---------------------------------------------------------------

    //----------------------------------cos----------------------------------
    public static void cosFailedEvent(Map<String, String> params) {
        // Same flow as upyunEvent, but the host comes from the cos config of the video rules; if
        // reading it throws, the event is still sent, without host_ip and ping.
        Map<String, String> p = new HashMap<String, String>(params);
        try {
            Context context = MimevioApplication.instance();
            p.put("local_ip", NetworkUtils.getIPAddress(context));
            p.put("network_type", NetworkUtils.getNetworkType(context));
            p.put("local_dns1", LDNetUtil.getLocalDns("dns1"));
            p.put("local_dns2", LDNetUtil.getLocalDns("dns2"));
            String host = MimevioEnvironment.getVideoRules().getCosConfig().getDomain();
            p.put("host_ip", NetworkUtils.getHostAddress(host));
            StringBuffer buffer = new StringBuffer();
            boolean success = NetworkUtils.ping(host, 3, buffer);
            if (success)
                p.put("ping", buffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            HashMap<String, String> actionParamMap = new HashMap<>();
            String actionParam = formatYloggerParams(p);
            actionParamMap.put("action_param", actionParam);
            String COS_EVENT = "cos_uploader";
            YLogger.onEvent(COS_EVENT, "", actionParamMap);
            YmtVideoUploader.writeExceptionLog(COS_EVENT, actionParam);
        }
    }

    public static void cosSuccessEvent(Map<String, String> params) {
        try {
            HashMap<String, String> map = new HashMap<String, String>();
            String actionParam = formatYloggerParams(params);
            map.put("action_param", actionParam);
            YLogger.onEvent("cos_uploader_success", "", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //-----------------------------------------------------------cos-------------------------------------------------------------

    //-----------------------------------------------------------live im-------------------------------------------------------------

    public static void liveImEvent(Map<String, String> params) {
        try {
            // A null or empty map sends nothing at all.
            if (params == null || params.isEmpty())
                return;
            HashMap<String, String> actionParamMap = new HashMap<>();
            String actionParam = formatYloggerParams(params);
            actionParamMap.put("action_param", actionParam);
            String LIVE_IM_MONITOR_EVENT = "live_im_monitor";
            YLogger.onEvent(LIVE_IM_MONITOR_EVENT, "", actionParamMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //---------------------------------------------------------------live im---------------------------------------------------------------

    //----------------------------定位---------------------------
    public static void locationEvent(Map<String, String> params) {
        // Adds no fields of its own; MimevioLBS passes its accumulated map, and each call resends
        // every key in it.
        try {
            HashMap<String, String> actionParamMap = new HashMap<>();
            actionParamMap.put("action_param", formatYloggerParams(params));
            YLogger.onEvent("seller_live_location", "", actionParamMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //------------------------------定位------------------------------

    //----------------------------请求时间---------------------------
    public static void httpResponseTime(Response response) {
        try {
            int code = response.code();
            // Math.abs keeps the duration non-negative even if the timestamps are out of order;
            // e.g. sent at 1000 and received at 1350 gives resp_time:350.
            long time = Math.abs(response.receivedResponseAtMillis() - response.sentRequestAtMillis());
            HashMap<String, String> actionParamMap = new HashMap<>();
            // Built by hand in the same key:value;key:value form, while the request URL goes in a
            // separate target key.
            actionParamMap.put("action_param", "status:" + code + ";resp_time:" + time);
            actionParamMap.put("target", response.request().url().toString());
            YLogger.onEvent("http_request", "", actionParamMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //-----------------------------请求时间-----------------------------

    /**
     * yloggr参数格式化
     * @param params
     * @return
     */
    public static String formatYloggerParams(Map<String, String> params) {
        // Pairs follow the map's iteration order, which is unspecified for a HashMap. Example:
        // {a=1, b=2} may give "a:1;b:2". An empty map gives "". Separators inside keys or values
        // are written as they are.
        StringBuilder result = new StringBuilder();
        String key, value;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            key = entry.getKey();
            value = entry.getValue();
            // The separator goes before every pair except the first, so the string has no trailing
            // ";".
            if (result.length() > 0) {
                result.append(PARAMETER_SEPARATOR); // ;
            }
            result.append(key);
            result.append(NAME_VALUE_SEPARATOR); // :
            result.append(value);
        }
        return result.toString();
    }

}
