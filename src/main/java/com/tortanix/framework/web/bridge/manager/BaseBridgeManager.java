package com.tortanix.framework.web.bridge.manager;

import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.web.bridge.AbstractBridgeHandler;
import com.tortanix.framework.web.bridge.BridgeUtil;
import com.tortanix.framework.web.bridge.IJsCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Native side of the page bridge. The page announces itself with "ymtapi://init/" (the bridge is
 * then registered) and signals queued calls with any other "ymtapi://" URL; the manager then asks
 * the page for its queue (YmtApi._fetchQueue()), which the page hands back as
 * "ymtapi://return/_fetchQueue/[{handlerName, data, callbackId}, ...]". Each call goes to the
 * handler of its name; an answer is sent to the page as YmtApi._handleMessageFromNative with
 * the call's callbackId as responseId. Answers ready before the bridge is registered wait.
 */
public abstract class BaseBridgeManager {

    private WebView webView;
    private boolean registBridge = false;
    private final List<String> pendingMessages = new ArrayList<String>();

    protected abstract AbstractBridgeHandler getHandler(String handlerName);

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    public void setRegistBridge(boolean regist) {
        this.registBridge = regist;
    }

    /**
     * The page's bridge is ready: registers it and sends the answers that waited.
     */
    public void onPageFinished(WebView view) {
        if (view != null) {
            webView = view;
        }
        registBridge = true;
        List<String> waiting;
        synchronized (pendingMessages) {
            waiting = new ArrayList<String>(pendingMessages);
            pendingMessages.clear();
        }
        for (String message : waiting) {
            dispatchToPage(message);
        }
    }

    /**
     * Asks the page for its queued calls.
     */
    public void flushMessageQueue(WebView view) {
        BridgeUtil.executeJs(view, BridgeUtil.JS_OBJECT + "." + BridgeUtil.FETCH_QUEUE + "();");
    }

    /**
     * Reads a return URL; the queue it carries is handled call by call.
     */
    public void handlerReturnData(String url) {
        String function = BridgeUtil.getFunctionFromReturnUrl(url);
        String data = BridgeUtil.getDataFromReturnUrl(url);
        if (!BridgeUtil.FETCH_QUEUE.equals(function) || data == null || data.length() == 0) {
            return;
        }
        try {
            JsonElement queue = new JsonParser().parse(data);
            JsonArray calls = queue.isJsonArray() ? queue.getAsJsonArray() : new JsonArray();
            if (queue.isJsonObject()) {
                calls.add(queue);
            }
            for (JsonElement element : calls) {
                handleCall(element.getAsJsonObject());
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private void handleCall(JsonObject call) {
        String handlerName = call.has("handlerName") ? call.get("handlerName").getAsString() : "";
        JsonElement dataElement = call.get("data");
        String data = dataElement == null || dataElement.isJsonNull() ? null
                : dataElement.isJsonPrimitive() ? dataElement.getAsString() : dataElement.toString();
        final String callbackId = call.has("callbackId") && !call.get("callbackId").isJsonNull()
                ? call.get("callbackId").getAsString() : null;
        AbstractBridgeHandler handler = getHandler(handlerName);
        if (handler == null) {
            return;
        }
        handler.handler(data, new IJsCallBack() {
            @Override
            public void onCallBack(String responseData) {
                if (callbackId == null) {
                    return;
                }
                JsonObject response = new JsonObject();
                response.addProperty("responseId", callbackId);
                response.addProperty("responseData", responseData);
                sendToPage(new Gson().toJson(response));
            }
        });
    }

    private void sendToPage(String message) {
        if (!registBridge) {
            synchronized (pendingMessages) {
                pendingMessages.add(message);
            }
            return;
        }
        dispatchToPage(message);
    }

    private void dispatchToPage(String message) {
        String escaped = message.replace("\\", "\\\\").replace("'", "\\'").replace("%", "\\u0025");
        BridgeUtil.executeJs(webView, BridgeUtil.JS_OBJECT + "._handleMessageFromNative('" + escaped + "');");
    }

    /**
     * Releases what the bridge holds for the page.
     */
    public void recycle() {
        synchronized (pendingMessages) {
            pendingMessages.clear();
        }
    }
}
