/*
 * Forwards log events from web pages to two analytics paths. Both handlers parse a JLog and stop
 * when its data is empty. One hands the data to a new YLoggerFactory as a web event; the other
 * records it through UmentEventUtil with the bridge's context.
 */
package com.mimevio.seller.reconstract.common.web.handler;

import android.text.TextUtils;

import com.mimevio.seller.reconstract.ylog.YLoggerFactory;
import com.tortanix.framework.utils.UmentEventUtil;
import com.tortanix.framework.web.bridge.AbstractBridgeHandler;
import com.tortanix.framework.web.bridge.IJsCallBack;
import com.tortanix.framework.web.bridge.params.JLog;

@SuppressWarnings("unused")
public class LogManager {

    /**
     * YLogger 日志统计
     */
    public static class sendYLogHandler extends AbstractBridgeHandler {

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            // BRIDGE
            JLog params = buildParams(data, jsCallBack, JLog.class);
            // Null or empty data is dropped without any reply to the page.
            if (TextUtils.isEmpty(params.data)) {
                return;
            }

            // A new factory is made for each logged event.
            YLoggerFactory loggerFactory = new YLoggerFactory();

            loggerFactory.sendWebEvent(params.data);
        }

        @Override
        public void callback(Object result) {
        }
    }

    /**
     * UMENG 日志统计
     */
    public static class sendUmengLogHandler extends AbstractBridgeHandler {

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            JLog params = buildParams(data, jsCallBack, JLog.class);
            if (TextUtils.isEmpty(params.data)) {
                return;
            }

            // UMENT_EVENT
           HandlerBridge bridge = getBridge();
            // The whole data string is passed as the event; getContext needs the bridge's web view
            // to be set.
            UmentEventUtil.onEvent(bridge.getContext(), params.data);
        }

        @Override
        public void callback(Object result) {
            // nothing to do
        }
    }


}
