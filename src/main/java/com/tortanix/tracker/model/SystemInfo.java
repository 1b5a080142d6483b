package com.tortanix.tracker.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Device and app facts sent with records: static ones (imei, osid, device model, os version,
 * app version) read once, and the network type read on each update. A fact the system refuses
 * (for want of a permission) is left out.
 */
public class SystemInfo implements IParamsBuilder {

    private final Map<String, String> infoMap = new HashMap<String, String>();
    private boolean staticFetched = false;

    public void fetchFromSystem(Context context) {
        fetchStaticSystemInfo(context);
        updateSystemInfo(context);
    }

    public void fetchStaticSystemInfo(Context context) {
        if (staticFetched) {
            return;
        }
        put("device_model", Build.MODEL);
        put("osversion", Build.VERSION.RELEASE);
        put("os", "android");
        try {
            put("osid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Exception e) {
            // left out
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            put("imei", tm.getDeviceId());
        } catch (Exception e) {
            // left out
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            put("appversion", info.versionName);
        } catch (Exception e) {
            // left out
        }
        staticFetched = true;
    }

    /**
     * Reads the current network type ("wifi", "mobile" or "none").
     */
    public void updateSystemInfo(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo active = cm.getActiveNetworkInfo();
            String type = active == null || !active.isConnected() ? "none"
                    : active.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
            put("network", type);
        } catch (Exception e) {
            // left out
        }
    }

    /**
     * The visible wifi networks (bssid, ssid, level), or null when there are none or no scan is
     * allowed.
     */
    public JSONArray getScanWifiInfoList(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            List<ScanResult> results = wm == null ? null : wm.getScanResults();
            if (results == null || results.isEmpty()) {
                return null;
            }
            JSONArray array = new JSONArray();
            for (ScanResult r : results) {
                JSONObject o = new JSONObject();
                o.put("bssid", r.BSSID);
                o.put("ssid", r.SSID);
                o.put("level", r.level);
                array.put(o);
            }
            return array;
        } catch (Exception e) {
            return null;
        }
    }

    public String getImei() {
        return infoMap.get("imei");
    }

    public Map<String, String> getInfoMap() {
        return infoMap;
    }

    @Override
    public void put(String key, String value) {
        if (key != null && value != null) {
            infoMap.put(key, value);
        }
    }

    @Override
    public List<NameValuePair> toNameValuePair() {
        List<NameValuePair> nvList = new ArrayList<NameValuePair>();
        appendToNameValuePairList(nvList);
        return nvList;
    }

    @Override
    public void appendToNameValuePairList(List<NameValuePair> nvList) {
        for (Map.Entry<String, String> entry : infoMap.entrySet()) {
            nvList.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
    }

    @Override
    public Map<String, String> toKvMap() {
        return new HashMap<String, String>(infoMap);
    }

    @Override
    public void appendToKvMap(Map<String, String> toMap) {
        toMap.putAll(infoMap);
    }
}
