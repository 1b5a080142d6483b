/*
 * Declares bridge handlers for payment, payment-result notification, order, order detail and
 * withdrawal calls from the web page. Each is a nested AbstractBridgeHandler subclass, with
 * handler for the incoming call and callback for the reply. notifyPayHandler is the one that reads
 * arguments: it parses the call's data into a JNotifyPay through buildParams and casts its bridge
 * to HandlerBridge.
 */
package com.mimevio.seller.reconstract.common.web.handler;

import com.tortanix.framework.web.bridge.AbstractBridgeHandler;
import com.tortanix.framework.web.bridge.IJsCallBack;
import com.tortanix.framework.web.bridge.params.JNotifyPay;

public class PayManager {
    /**
     * 支付
     */
    public static class payHandler extends
            AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

        }

        @Override
        public void callback(Object data) {
        }

    }

    /**
     * 通知平台支付结果
     */
    public static class notifyPayHandler extends
            AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {
            JNotifyPay notifyPay = buildParams(data, jsCallBack,
                    JNotifyPay.class);
            // WebBridgeManager.getHandler passes its HandlerBridge to setContext, which is the
            // type this cast expects.
            final HandlerBridge bridge=(HandlerBridge)getBridge();
        }

        @Override
        public void callback(Object data) {
        }
    }

    /**
     * 查看订单
     */
    public static class orderHandler extends
            AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

        }

        @Override
        public void callback(Object data) {
        }

    }

    /**
     * 查看订单详情
     */
    public static class orderDetailHandler extends
            AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

        }

        @Override
        public void callback(Object data) {
        }

    }



    /**
     * 提现
     */
    public static class withdrawHandler extends
            AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

        }

        @Override
        public void callback(Object data) {
        }

    }
}
