/*
 * Builds javascript: URLs that call page functions and pushes callback results into the shared
 * WebView. The sendNotify overloads fill a YmtCallBackParam, serialize it with Gson as one
 * single-quoted string argument, and post loadUrl onto the WebView's thread. notifyCallbackEvent
 * only returns a YmtApi.sendEvent script wrapped in try/catch, and the caller loads it. A typeof
 * guard skips calls to functions the page has not defined.
 */
package com.tortanix.framework.web.model;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.tortanix.framework.utils.JsonUtil;

public class YmtCallBack {
    private static final String TAG = "YmtCallBack";
    private static YmtCallBack _instance = null;
    private YmtCallBack() {
    }
    public static YmtCallBack getInstance() {
        if(_instance == null) {
            _instance = new YmtCallBack();
        }
        return _instance;
    }
    /**
     * Name of the page function that sendNotify calls. Empty means "onCallBack", and once
     * defaulted the field keeps that value.
     */
    private String callback = "";
    public void setCallback(String cb) {
        callback = cb;
    }
    /**
     * 向client触发消息
     * @param type 消息类型
     * @param id   消息标识
     */
    public void sendNotify(int type, int id) {
        sendNotify(type, id, 0, "");
    }
    /**
     * 向client触发消息
     * @param type 消息类型
     * @param id   消息标识
     * @param status 处理结果
     */
    public void sendNotify(int type, int id, int status) {
        sendNotify(type, id, status, "");
    }
    /**
     * 向client触发消息
     * @param type 消息类型
     * @param id   消息标识
     * @param status 处理结果
     * @param data 附加数据
     */
    public void sendNotify(int type, int id, int status, String data) {
        sendNotify(type, id, status, "", data);
    }
    /**
     * 向client触发消息
     * @param type 消息类型
     * @param id   消息标识
     * @param status 处理结果
     * @param message 描述信息
     * @param data 附加数据
     */
    public void sendNotify(int type, int id, int status, String message, String data) {
        YmtCallBackParam param = new YmtCallBackParam();
        param.type = type;
        param.id = id;
        param.status = status;
        param.message = message;
        param.data = data;
        sendNotify(param);
    }
    /**
     * 向client触发消息 如果callback为空,默认会执行onCallBack函数
     * @param param 传递参数
     */
    public void sendNotify(Object param) {
        if(TextUtils.isEmpty(callback)) {
            callback = "onCallBack";
        }
        String data = null;
        if(param instanceof YmtCallBackParam) {
            YmtCallBackParam ycbParam = (YmtCallBackParam)param;
            data = createCmdParam(callback, ycbParam);
        } else {
            data = createCmdParam(callback, param.toString());
        }
        Log.d(TAG, data);
        // Keeps the last script built in a static field.
        callbackEvent = data;
        final String event = data;
        try {
            WebView wv = YmtSdkContext.getInstance().getItem().getWebView();
            if(wv != null) {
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
    private static String callbackEvent;
    /**
     * Example: func "cb" and a param serialized as {"type":1} give javascript:if(typeof cb !=
     * 'undefined')cb('{"type":1}').
     */
    private  String createCmdParam(String func, YmtCallBackParam param) {
        String cmd = func + "('";
        Gson gson = new Gson();
        cmd = "javascript:if(typeof " +func+" != 'undefined')" + cmd +toJsStringContent(gson.toJson(param))+"')";
        return cmd;
    }
    /**
     * Escapes text for a single-quoted JS string: backslash and quote are escaped so the content
     * cannot end the literal, and % becomes \x25 so no literal % remains in the URL. CR and LF are
     * dropped, and U+2028/U+2029 are escaped because they end a JS line. Example: it's becomes
     * it\'s.
     */
    private static String toJsStringContent(String s) {
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                out.append("\\\\");
            } else if (c == '\'') {
                out.append("\\'");
            } else if (c == '%') {
                out.append("\\x25");
            } else if (c == '\r' || c == '\n') {
                continue;
            } else if (c == (char) 0x2028) {
                out.append("\\u2028");
            } else if (c == (char) 0x2029) {
                out.append("\\u2029");
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
    public  String createCmdParam(String func){
        String cmd = func + "()";
        cmd = "javascript:if(typeof " +func+" != 'undefined')" + cmd;
        return cmd;
    }
    /**
     * A null or empty origin gives an empty string argument. The final replaceAll removes any CR
     * or LF from the whole script, func included.
     */
    public  String createCmdParam(String func,String origin){
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:if(typeof ");
        sb.append(func);
        sb.append(" != 'undefined')");
        sb.append(func+"('");
        sb.append(TextUtils.isEmpty(origin) ? "":toJsStringContent(origin));
        sb.append("')");
        return sb.toString().replaceAll("[\r\n]*","");
    }
    /**
     * 执行webview回调事件
     * @param type event id
     * @param data 回传数据
     * @return
     */
    public String notifyCallbackEvent(int type, Object data){
        String event = WebEventConsts.getEventName(type);
        if(TextUtils.isEmpty(event)) {
            return getDefaultCallbackEvent();
        }
        return notifyCallbackEvent(event, data);
    }
    public String notifyCallbackEvent(int type, Object data, String callback){
        String json = JsonUtil.toJson(data).replace("%", "\\u0025");
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:try{");
        sb.append("YmtApi.sendEvent(");
        sb.append(type);
        sb.append(",");
        sb.append(json);
        sb.append(",");
        if(TextUtils.isEmpty(callback)) {
            sb.append("\"\"");
        } else {
            sb.append(callback);
        }
        sb.append(");}");
        sb.append("catch(e){}");
        return sb.toString();
    }
    /**
     * @param name  event name
     * @param data  回传数据
     * @return
     */
    public String notifyCallbackEvent(String name,Object data) {
        String json = JsonUtil.toJson(data).replace("%", "\\u0025");
        return "javascript:try{YmtApi.sendEvent('"+name+"',"+json+");}catch(e){}";
    }
    /**
     * A script that does nothing, returned when an event id has no name.
     */
    private String getDefaultCallbackEvent(){
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:try{} catch(e){}");
        return sb.toString();
    }
}
