package com.tortanix.tracker.controller;

import android.content.Context;
import android.text.TextUtils;

import com.tortanix.tracker.YLogger;
import com.tortanix.tracker.model.Event;
import com.tortanix.tracker.model.IParamsBuilder;
import com.tortanix.tracker.model.Page;
import com.tortanix.tracker.model.UserInfo;
import com.tortanix.tracker.utils.CommonUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks the current page and the start-app page, and stamps common and system info onto every
 * event and page record.
 */
public class PageController extends BaseTrackController {
    private Page curentPage;

    /**
     * Static, so the two-minute wifi throttle is shared by all instances.
     */
    private static long wifiTimestamp;

    private Page startappPage;

    public PageController(Context context) {
        super(context);
        this.loggerContext = YLogger.getInstance().loggerContext;
    }

    public void setCurentPage(Page curentPage) {
        this.curentPage = curentPage;
    }

    public Page getCurentPage() {
        return curentPage;
    }

    public Page getStartappPage() {
        return startappPage;
    }

    public void setStartappPage(Page startappPage) {
        this.startappPage = startappPage;
    }

    public Event newEvent(String action) {
        return Event.newEvent(this.curentPage, action);
    }

    public void onEvent(String action) {
        onEvent(action, "", (Map<String, String>) null);
    }

    public void onEvent(String action, String module_name, Map<String, String> infoMap) {
        onEvent(action, module_name, this.curentPage, infoMap);
    }

    /**
     * Recorded only when the current page type matches pageType; with no current page, the event
     * is dropped.
     */
    public void onEvent(String action, String module_name, Map<String, String> infoMap, String pageType) {
        if (this.curentPage == null) {
            return;
        }
        if (pageType.equals(this.curentPage.getPageType())) {
            onEvent(action, module_name, this.curentPage, infoMap);
        }
    }

    /**
     * The caller's map is changed: module_name is added to it.
     */
    public void onEvent(String action, String module_name, Page page, Map<String, String> infoMap) {
        if (infoMap == null) {
            infoMap = new HashMap<String, String>();
        }
        if (!TextUtils.isEmpty(module_name)) {
            infoMap.put("module_name", module_name);
        }
        Event event = Event.newEvent(page, action, infoMap);
        recordEvent(event);
    }

    public void onEvent(String action, Map<String, String> infoMap) {
        Event event = Event.newEvent(this.curentPage, action, infoMap);
        recordEvent(event);
    }

    public void onEvent(String action, Map<String, String> infoMap, String pageType) {
        if (this.curentPage == null) {
            return;
        }
        if (pageType.equals(this.curentPage.getPageType())) {
            onEvent(action, infoMap);
        }
    }

    public void onEvent(String action, UserInfo info) {
        Event event = Event.newEvent(this.curentPage, action, info);
        recordEvent(event);
    }

    public void onEvent(Page page, String action, UserInfo info) {
        Event event = Event.newEvent(page, action, info);
        recordEvent(event);
    }

    public Event newEvent(Page page, String action, UserInfo info) {
        return Event.newEvent(page, action, info);
    }

    private Event newEvent(String action, UserInfo info) {
        return Event.newEvent(this.curentPage, action, info);
    }

    private Event newEvent(String action, Page page) {
        return Event.newEvent(page, action, (UserInfo) null);
    }

    /**
     * pagetype replaces the current type only while that type is "web". action_type is removed so
     * it is not copied again as a field. Empty values are skipped, and a parse error is logged
     * with nothing recorded.
     */
    public void onJSONEvent(String jsonString) {
        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            String pageType = jsonObj.optString("pagetype");
            if (!TextUtils.isEmpty(pageType) && "web".equals(this.curentPage.getPageType())) {
                this.curentPage.setPageType(pageType);
            }

            String action = jsonObj.optString("action_type");
            jsonObj.remove("action_type");
            Event e = Event.newEvent(this.curentPage, action);

            Iterator<String> iter = jsonObj.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                String value = jsonObj.optString(key);
                if (!TextUtils.isEmpty(value)) {
                    e.put(key, value);
                }
            }
            recordEvent(e);
        } catch (JSONException e) {
            CommonUtil.e(e.getMessage());
        }
    }

    public Page newPage(String pageType, String viewid, Map<String, String> otherInfo) {
        Page page = Page.newPage(pageType, viewid, this.curentPage, otherInfo);
        startPage(page);
        return page;
    }

    /**
     * The parent is the start-app page, not the current page as in newPage.
     */
    public Page newRootPage(String pageType, String viewid) {
        Page page = Page.newPage(pageType, viewid, this.startappPage, null);
        startPage(page);
        return page;
    }

    /**
     * startappPage is set before startPage so that later root pages can use it as their parent.
     */
    public Page newStartAppPage(String pageType, String viewid) {
        Page page = Page.newPage(pageType, viewid, null, null);
        this.startappPage = page;
        startPage(page);
        return page;
    }

    public Page newPage(String pageType, String viewid) {
        return newPage(pageType, viewid, null);
    }

    /**
     * Starting the page that is already current does nothing. An unfinished previous page is ended
     * and recorded first, so its end entry comes before the new start entry.
     */
    public void startPage(Page page) {
        if (page == null) {
            return;
        }

        if (this.curentPage != null) {
            if (this.curentPage.equals(page)) {
                return;
            }
            if (!this.curentPage.isPageEnded()) {
                endPage(this.curentPage);
            }
        }

        page.start();
        this.curentPage = page;
        recordEntity(page);
    }

    public void endPage(Page page) {
        if (page == null) {
            return;
        }
        page.end();
        recordEntity(page);
    }

    public void refreshPage(Page page) {
        if (page == null) {
            return;
        }
        page.refresh();
        Event event = Event.newEvent(page, "refresh");
        // If the key is absent, the value becomes "prevpageviewid:null".
        event.put("action_param", "prevpageviewid:" + page.getOtherInfoMap().get("prevpageviewid"));
        recordEvent(event);
    }

    public void reportError(Context context, String error) {
        Event e = newEvent("error");
        e.put("errormessage", error);
        recordEvent(e);
    }

    public void reportError(Context context, Throwable error) {
        Event e = newEvent("error");
        e.put("errormessage", error.getMessage());

        StackTraceElement[] st = error.getStackTrace();
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement stackTraceElement : st) {
            sb.append(stackTraceElement.toString()).append("\n");
        }
        // Removes the trailing newline after the last stack frame.
        sb.deleteCharAt(sb.length() - 1);
        e.put("stacktrace", sb.toString());
        recordEvent(e);
    }

    public void recordEvent(Event event) {
        recordEntity(event);
    }

    /**
     * System info is refreshed before every record. Common fields are appended before system
     * fields.
     */
    public void recordEntity(IParamsBuilder paramsBuilder) {
        Map<String, String> params = paramsBuilder.toKvMap();

        loggerContext.commonInfo.appendToKvMap(params);
        loggerContext.systemInfo.updateSystemInfo(context);
        loggerContext.systemInfo.appendToKvMap(params);

        recordLog(params);
    }

    public void recordLog(Map<String, String> params) {
        reportWifi();

        YLogger.getInstance().statisticController.recordLog(params);
    }

    /**
     * The timestamp is updated before the scan, so a null scan still waits the full 120 * 1000 =
     * 120000 ms (two minutes). It also stops the recordLog call below from re-entering this scan.
     */
    public void reportWifi() {
        long timestamp = System.currentTimeMillis();
        if (timestamp - wifiTimestamp < 120 * 1000L) {
            return;
        }
        wifiTimestamp = timestamp;
        JSONArray wifiArray = loggerContext.systemInfo.getScanWifiInfoList(context);
        if (wifiArray != null) {
            loggerContext.systemInfo.updateSystemInfo(context);
            Map<String, String> nvList = loggerContext.systemInfo.toKvMap();
            YLogger.getInstance().contextController.commonInfo.appendToKvMap(nvList);
            nvList.put("wifimaclist", wifiArray.toString());
            nvList.put("logtype", "wifi");
            recordLog(nvList);
        }
    }
}
