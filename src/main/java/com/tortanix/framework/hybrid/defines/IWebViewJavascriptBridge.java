/*
 * Contract for sending strings to page JavaScript, with an optional callback, and for calling
 * named page handlers.
 */
package com.tortanix.framework.hybrid.defines;

import com.tortanix.framework.web.bridge.IJsCallBack;

public interface IWebViewJavascriptBridge {
    void send(String paramString);

    void send(String paramString, IJsCallBack paramIJsCallBack);

    void callHandler(String methodName, String pSend, IJsCallBack pjsCallBack);
}
