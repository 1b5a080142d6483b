package com.tortanix.framework.web.bridge;

import com.google.gson.Gson;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.web.bridge.model.BaseBridgeContext;
import com.tortanix.framework.web.model.WebBusItem;

import java.util.LinkedHashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * One page-callable bridge method. handler receives the call's JSON data and the page's callback;
 * it may answer at once, or post a message (sendMsg) whose later dispatch calls callback, which
 * answers the page with {"status","message","data"} through the stored page callback.
 */
public abstract class AbstractBridgeHandler {

    private BaseBridgeContext context;
    private IJsCallBack jsCallBack;

    public abstract void handler(String data, IJsCallBack jsCallBack);

    public abstract void callback(Object result);

    public void setContext(BaseBridgeContext context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseBridgeContext> T getBridge() {
        return (T) context;
    }

    /**
     * Keeps the page callback for the answer.
     */
    public void handler(IJsCallBack jsCallBack) {
        this.jsCallBack = jsCallBack;
    }

    public void buildParams(IJsCallBack jsCallBack) {
        this.jsCallBack = jsCallBack;
    }

    /**
     * Keeps the page callback and reads data as clazz; null when data is empty or not JSON.
     */
    public <T> T buildParams(String data, IJsCallBack jsCallBack, Class<T> clazz) {
        this.jsCallBack = jsCallBack;
        if (data == null || data.length() == 0) {
            return null;
        }
        try {
            return new Gson().fromJson(data, clazz);
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }

    /**
     * Posts a message of this type; its dispatch comes back to callback.
     */
    public void sendMsg(int type) {
        sendMsg(type, null);
    }

    public void sendMsg(int type, String data) {
        EventBus.getDefault().post(new WebBusItem(type, data));
    }

    public void callback(int status) {
        callback(status, "", null);
    }

    /**
     * Answers the page, when it gave a callback.
     */
    public void callback(int status, String message, Object data) {
        if (jsCallBack == null) {
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("status", status);
        answer.put("message", message);
        answer.put("data", data);
        jsCallBack.onCallBack(new Gson().toJson(answer));
    }
}
