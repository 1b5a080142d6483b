/*
 * Builds javascript: URLs that call a named page callback with a JSON or string payload, then
 * loads them into the current WebView. Every sendNotify overload ends in sendNotify(Object), which
 * resolves the callback name, builds and escapes the command, and posts the load. The callback
 * name and the last built command are shared state on a lazily created singleton.
 */
package com.tortanix.framework.hybrid.model;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.tortanix.framework.web.model.YmtCallBackParam;
import com.tortanix.framework.web.model.YmtSdkContext;

public class YmtCallBack {
    private static final String TAG = "YmtCallBack";
    private String callback = ""; // 回调函数名称
    private static YmtCallBack _instance = null;

    private static String callbackEvent;

    private YmtCallBack() {
    }

    public static YmtCallBack getInstance() {
        if (_instance == null) {
            _instance = new YmtCallBack();
        }
        return _instance;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void sendNotify(int type, int id) {
        sendNotify(type, id, 0, "");
    }

    public void sendNotify(int type, int id, int status) {
        sendNotify(type, id, status, "");
    }

    public void sendNotify(int type, int id, int status, String data) {
        sendNotify(type, id, status, "", data);
    }

    public void sendNotify(int type, int id, int status, String msg,
                           String data) {
        YmtCallBackParam param = new YmtCallBackParam();
        param.type = type;
        param.id = id;
        param.status = status;
        param.message = msg;
        param.data = data;
        sendNotify(param);
    }

    public void sendNotify(Object param) {
        // An empty name falls back to onCallBack, and that default is kept for later calls.
        if (TextUtils.isEmpty(callback)) {
            callback = "onCallBack";
        }
        if (param instanceof YmtCallBackParam) {
            YmtCallBackParam ycbParam = (YmtCallBackParam) param;
            callbackEvent = createCmdParam(callback, ycbParam);
        } else {
            // Other objects go through toString and the string variant, which also strips line
            // breaks.
            callbackEvent = createCmdParam(callback, param.toString());
        }
        Log.d(TAG, callbackEvent);
        // Any exception here, such as a missing context item, is printed and swallowed.
        try {
            final WebView wv = YmtSdkContext.getInstance().getItem().getWebView();
            if (wv != null) {
                // Captured locally because the static callbackEvent may be overwritten by another
                // send before the Runnable runs.
                final String event = callbackEvent;
                wv.post(new Runnable() {
                    @Override
                    public void run() {
                        wv.loadUrl(event);
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private String createCmdParam(String func, YmtCallBackParam param) {
        // For func cb and payload {"a":1} the result is javascript:if(typeof cb !=
        // 'undefined')cb('{"a":1}'), so an undefined callback is skipped without error.
        String s = func + "('";
        Gson gson = new Gson();
        return "javascript:if(typeof " + func + " != 'undefined')" + s
                + escapeJsString(gson.toJson(param)) + "')";
    }

    public String createCmdParam(String func) {
        String s = func + "()";
        return "javascript:if(typeof " + func + " != 'undefined')" + s;
    }

    public String createCmdParam(String func, String origin) {
        String s = func + "('";
        // Removes every CR and LF from the whole command, payload included, which the JSON variant
        // does not do.
        return ("javascript:if(typeof " + func + " != 'undefined')" + s
                + escapeJsString(origin) + "')").replaceAll("[\r\n]*", "");
    }

    public String createCallbackEvent(String eventName, String options) {
        // Only the event name is escaped; options is spliced in as a raw JavaScript expression,
        // and page-side errors are swallowed.
        return "javascript:try{YmtApi.sendEvent('" + escapeJsString(eventName) + "'," + options + ");}catch(e){}";
    }

    /**
     * Escapes backslash and single quote so the text stays inside a '...' literal, and turns %
     * into \x25, which JavaScript reads back as % while no percent sequence remains in the URL.
     * Null returns null, which concatenation renders as the word null.
     */
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '%':
                    sb.append("\\x25");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}
