package com.tortanix.framework.hybrid.defines;

public interface IWebViewJavascriptBridge {
    void send(String paramString);

    void send(String paramString, IJsCallBack paramIJsCallBack);

    void callHandler(String methodName, String pSend, IJsCallBack pjsCallBack);
}
