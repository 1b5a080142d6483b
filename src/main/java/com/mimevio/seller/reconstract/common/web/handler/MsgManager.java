/*
 * Bridge handlers for messaging. openChatHandler and onlineServiceHandler both require login,
 * which sends signed-out users to the login screen. The first reads an optional paramType from the
 * raw JSON, and the second looks up the page type from the container's params. showMsgIconHandler
 * takes no action, and no callback does anything.
 */
package com.mimevio.seller.reconstract.common.web.handler;

import com.mimevio.seller.reconstract.common.web.model.WebPageType;
import com.tortanix.framework.web.bridge.AbstractBridgeHandler;
import com.tortanix.framework.web.bridge.IJsCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：消息操作相关
 */
@SuppressWarnings("unused")
public class MsgManager {

    /**
     * 打开聊天
     */
    public static class openChatHandler extends AbstractBridgeHandler {

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            HandlerBridge bridge = getBridge();

            if (bridge.hasLogin() == false) return;


            try {

                JSONObject json = new JSONObject(data);
                // paramType stays -1 when the key is missing; with {"paramType":2} it becomes 2.
                int paramType = -1;
                if (json != null && json.has("paramType")) {
                    paramType = json.getInt("paramType");
                }
            } catch (JSONException e) {
                // Malformed JSON, or a paramType that cannot be read as an int, is printed and
                // swallowed, so the handler returns normally.
                e.printStackTrace();
            }

        }


        @Override
        public void callback(Object result) {

        }
    }

    /**
     * 显示客户端在线
     */
    public static class onlineServiceHandler extends AbstractBridgeHandler {

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {


            HandlerBridge bridge = getBridge();

            if (bridge.hasLogin() == false) return;

            // Falls back to unKnown when the container carries no request params.
            WebPageType pageType = WebPageType.unKnown;
            if (bridge.getContainer().params != null) {
                pageType = bridge.getContainer().params.pageType;
            }

        }

        @Override
        public void callback(Object result) {
        }
    }

    /**
     * 显示客户端消息图标
     */
    public static class showMsgIconHandler extends AbstractBridgeHandler {

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

        }




        @Override
        public void callback(Object result) {
        }



    }

}
