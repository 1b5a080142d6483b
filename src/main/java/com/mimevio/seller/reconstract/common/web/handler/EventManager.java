/*
 * Holds bridge handlers for page events. registEventHandler stores the parsed JPageEvent where
 * other code can read it, while listenPageEventHandler only parses its params and fetches the
 * bridge. Neither callback does anything.
 */
package com.mimevio.seller.reconstract.common.web.handler;

import com.tortanix.framework.web.bridge.AbstractBridgeHandler;
import com.tortanix.framework.web.bridge.IJsCallBack;
import com.tortanix.framework.web.bridge.params.JPageEvent;

/**
 * 说明：页面事件，包括生命周期
 */
public class EventManager {


    /**
     * 监听页面事件
     */
    public static class registEventHandler extends AbstractBridgeHandler {

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            JPageEvent params = buildParams(data, jsCallBack, JPageEvent.class);

            // The field is static, so one registration is shared by every HandlerBridge and each
            // call replaces the last.
            HandlerBridge.pageEvent = params;
        }

        @Override
        public void callback(Object result) {

           // nothing todo
        }


    }

    /**
     * 监听页面生命周期
     */
    public static class listenPageEventHandler extends AbstractBridgeHandler {

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            JPageEvent params = buildParams(data, jsCallBack, JPageEvent.class);

            HandlerBridge bridge = getBridge();



        }

        @Override
        public void callback(Object result) {
            // nothing todo
        }
    }
}
