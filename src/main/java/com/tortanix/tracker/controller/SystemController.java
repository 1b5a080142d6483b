package com.tortanix.tracker.controller;

import android.content.Context;

import com.tortanix.tracker.model.SystemInfo;

/**
 * System info is fetched once at construction; updateSystemInfo fetches it again.
 */
public class SystemController extends BaseTrackController {
    public SystemInfo systemInfo = new SystemInfo();

    public SystemController(Context context) {
        super(context);
        systemInfo.fetchFromSystem(context);
    }

    public void updateSystemInfo(Context context){
        systemInfo.fetchFromSystem(context);
    }

    public String getImei() {
        return systemInfo.getImei();
    }

    public String getOsId() {
        return systemInfo.getInfoMap().get("osid");
    }

    public String getAppVersion() {
        return systemInfo.getInfoMap().get("appversion");
    }

    /**
     * Returns null when the key is absent from the info map.
     */
    public String getSystemInfo(String key){
        return systemInfo.getInfoMap().get(key);
    }
}
