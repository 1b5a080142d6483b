/*
 * Groups nine JS bridge handlers. Six of them parse the request into a typed param object through
 * buildParams, and five call hasLogin on the bridge, which opens the login screen and stops the
 * handler when no user is signed in. Beyond these steps the handlers take no action, and every
 * callback does nothing.
 */
package com.mimevio.seller.reconstract.common.web.handler;

import com.tortanix.framework.web.bridge.AbstractBridgeHandler;
import com.tortanix.framework.web.bridge.IJsCallBack;
import com.tortanix.framework.web.bridge.params.JBizParams;
import com.tortanix.framework.web.bridge.params.JLiveDetail;
import com.tortanix.framework.web.bridge.params.JProductDetail;

/**
 * 说明：包含业务相关操作
 */
@SuppressWarnings("unused")
public class BizManager {

    /**
     * 搜索
     */
    public static class searchHandler extends AbstractBridgeHandler {

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            // Only parsing and fetching the bridge happen here; no login is required.
            JBizParams.JSearch params = buildParams(data, jsCallBack, JBizParams.JSearch.class);

            HandlerBridge bridge = getBridge();

        }

        @Override
        public void callback(Object result) {
            // nothing to do
        }
    }

    /**
     * 商品详情
     */
    public static class productDetailHandler extends AbstractBridgeHandler {

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            JProductDetail params = buildParams(data, jsCallBack, JProductDetail.class);

            HandlerBridge bridge = getBridge();

        }

        @Override
        public void callback(Object result) {
            // nothing to do
        }
    }

    /**
     * 直播详情
     */
    public static class liveDetailHandler extends AbstractBridgeHandler {

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            JLiveDetail params = buildParams(data, jsCallBack, JLiveDetail.class);

            HandlerBridge bridge = getBridge();

        }

        @Override
        public void callback(Object result) {
            // nothing to do
        }
    }

    /**
     * 查看相似品
     */
    public static class similarProductHandler extends AbstractBridgeHandler {


        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            JBizParams.JProduct params = buildParams(data, jsCallBack, JBizParams.JProduct.class);

            HandlerBridge bridge = getBridge();

            // hasLogin is not a plain query: when signed out it starts the login flow with the
            // bridge's context before returning false, so the handler exits after a redirect.
            if ( bridge.hasLogin() == false) return ;

            // The null check follows the login check, so a signed-out user is sent to login even
            // when params are null.
            if ( params == null ) return;


        }

        @Override
        public void callback(Object result) {
           // nothing to do
        }
    }

    /**
     * 相似日记
     */
    public static class similarTopicHandler extends AbstractBridgeHandler {


        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            JBizParams.JTopic params = buildParams(data, jsCallBack, JBizParams.JTopic.class);

            HandlerBridge bridge = getBridge();

            // Same login gate as the similar-product handler; the topic params are not checked for
            // null.
            if ( bridge.hasLogin() == false) return ;

        }

        @Override
        public void callback(Object result) {
            // nothing to do
        }
    }

    /**
     * 购券专区
     */
    public static class couponProductsHandler extends AbstractBridgeHandler {


        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            JBizParams.JCoupon params = buildParams(data, jsCallBack, JBizParams.JCoupon.class);

            HandlerBridge bridge = getBridge();

            // Signed-out users are sent to login; otherwise the call ends after parsing the coupon
            // params.
            if ( bridge.hasLogin() == false) return ;

        }

        @Override
        public void callback(Object result) {
            // nothing to do
        }
    }

    /**
     * 绑定手机号
     */
    public static class bindMobileHandler extends AbstractBridgeHandler {


        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            // No params are parsed here; the handler needs the bridge only for the login gate.
            HandlerBridge bridge = getBridge();

            if ( bridge.hasLogin() == false) return ;

        }

        @Override
        public void callback(Object result) {
            // nothing to do
        }
    }


    /**
     * 添加通讯录好友
     */
    public static class contactBookHandler extends AbstractBridgeHandler {


        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            // Like bindMobileHandler, it parses nothing and only runs the login gate.
            HandlerBridge bridge = getBridge();

            if ( bridge.hasLogin() == false) return ;

        }

        @Override
        public void callback(Object result) {
           // nothing to do
        }
    }

    /**
     * app反馈
     */
    public static class feedBackHandler extends AbstractBridgeHandler {


        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            // Unlike the other handlers without params, this one has no login gate and only
            // fetches the bridge.
            HandlerBridge bridge = getBridge();



        }

        @Override
        public void callback(Object result) {
           // nothing to do
        }
    }

}
