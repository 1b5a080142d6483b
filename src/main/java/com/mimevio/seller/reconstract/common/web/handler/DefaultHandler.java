/*
 * Fallback for bridge calls that match no handler. handler builds params from the JS callback
 * alone and sends a Default-type message carrying the bridge's handlerName; callback replies with
 * code 1 and a message naming the missing method.
 */
package com.mimevio.seller.reconstract.common.web.handler;

import com.mimevio.seller.reconstract.common.web.BridgeEnum;
import com.tortanix.framework.web.bridge.AbstractBridgeHandler;
import com.tortanix.framework.web.bridge.IJsCallBack;

/**
 * 说明：处理 未定义的BRIDGE 模式行为
 */
public class DefaultHandler extends AbstractBridgeHandler {
    @Override
    public void handler(String data, IJsCallBack jsCallBack) {

        // build param
        buildParams(jsCallBack);
        HandlerBridge bridge = getBridge();
        // callback
        sendMsg(BridgeEnum.Default.getType(),bridge.handlerName);
    }

    @Override
    public void callback(Object result) {

        callback(1,
                "invoke method [" + result + "] is not exist.",
               "" );
    }
}
