/*
 * Handles user-related bridge calls: login status, login, user info, avatar upload, preferences,
 * image choice and image upload. The status and user-info handlers only post a typed BridgeEnum
 * message, and the reply is built in callback when that message arrives. chooseImageHandler opens
 * the system chooser and records a bridge-flagged ChooseImage on the shared YmtSdkContext item.
 * uploadImageHandler stores the image record and the activity on that same item, starts the upload
 * through WebUploadManager, and turns the upload's result into an uploadImage message. Its
 * callback then forwards that message's data to the page.
 */
package com.mimevio.seller.reconstract.common.web.handler;

import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.web.BridgeEnum;
import com.mimevio.seller.reconstract.common.web.model.result.UserRespResult;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.camera.EasyImage;
import com.tortanix.framework.web.bridge.AbstractBridgeHandler;
import com.tortanix.framework.web.bridge.IJsCallBack;
import com.tortanix.framework.web.bridge.params.JImage;
import com.tortanix.framework.web.manager.WebUploadManager;
import com.tortanix.framework.web.model.ChooseImage;
import com.tortanix.framework.web.model.YmtSdkContext;

public class UserManager {

    /**
     * 获取登录状态
     */
    public static class getLoginStatusHandler extends AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {
            super.handler(jsCallBack);
            // Defers the answer: the login state is read when callback runs, not when the call
            // arrives.
            sendMsg(BridgeEnum.getLoginStatus.getType());
        }

        @Override
        public void callback(Object data) {
            // Replies with AccountService's login flag as the payload.
            callback(1, "", AccountService.getInstance().isLogined());
        }
    }

    /**
     * 登录
     */
    public static class userLoginHandler extends AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            HandlerBridge bridge = (HandlerBridge) getBridge();
            if (!bridge.hasLogin()) {

            }
        }

        @Override
        public void callback(Object data) {
        }
    }

    /**
     * 获取用户信息
     */
    public static class getUserInfoHandler extends AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {
            super.handler(jsCallBack);
            sendMsg(BridgeEnum.getUserInfo.getType());
        }

        @Override
        public void callback(Object data) {
            AccountService controller = AccountService.getInstance();
            // Only a logged-in user gets a reply; when logged out, callback sends nothing to the
            // page.
            if (controller.isLogined()) {
                UserRespResult.UserRespItem resp = new UserRespResult.UserRespItem();
                resp.UserId = controller.getUserId();
                resp.AccessToken = controller.getAccessToken();
                // DeviceToken and DeviceId both take GlobalUtil.getDeviceToken(), so the page sees
                // the same value under both keys.
                resp.DeviceToken = GlobalUtil.getDeviceToken();
                resp.DeviceId = GlobalUtil.getDeviceToken();
                resp.AppName = "Seller";
                callback(1, "", resp);
            }
        }
    }

    /**
     * 上传用户头像
     */
    public static class uploadUserIconHandler extends AbstractBridgeHandler {

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {
            super.handler(jsCallBack);
            HandlerBridge bridge = (HandlerBridge) getBridge();
            if (!bridge.hasLogin()) {
            }
        }

        @Override
        public void callback(Object data) {
            // A null result sends no reply; any other data is passed on with the message
            // "success".
            if (data != null) {
                callback(1, "success", data);
            }
        }
    }

    /**
     * 获取喜好设置
     */
    public static class interestMapHandler extends AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {
            HandlerBridge bridge = (HandlerBridge) getBridge();
            if (!bridge.hasLogin()) {

            }
        }

        @Override
        public void callback(Object data) {

        }

    }

    /**
     * H5选择图片
     */
    public static class chooseImageHandler extends AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {
            super.handler(jsCallBack);
            HandlerBridge bridge = (HandlerBridge) getBridge();
           EasyImage.openChooser(bridge.getActivity(), "选择图片");
            ChooseImage chooseImage = new ChooseImage();
            chooseImage.setBridge(true);
            // setBridge(true) flags the pending pick on the shared YmtSdkContext item as a request
            // coming from the web bridge.
            YmtSdkContext.getInstance().getItem().setChooseImage(chooseImage);
        }

        @Override
        public void callback(Object data) {
            // Passes the delivered image data to the page with code 1 and an empty message.
            callback(1, "", data);
        }

    }



    /**
     * 上传图片到服务器
     */
    public static class uploadImageHandler extends AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {
            JImage jImage = buildParams(data, jsCallBack,
                    JImage.class);
            HandlerBridge bridge = (HandlerBridge) getBridge();
            // Runs only for a logged-in bridge; the inner isLogined check also guards the user id
            // read from AccountService.
            if (bridge.hasLogin()) {
                ChooseImage chooseImage = new ChooseImage();
                chooseImage.setBridge(true);
                chooseImage.setUrl(jImage.url);
                if(AccountService.getInstance().isLogined()){
                   chooseImage.setUserId(AccountService.getInstance().getUserId());
                }
                // The image record and the current activity are placed on the shared YmtSdkContext
                // item before the upload call.
                YmtSdkContext.getInstance().getItem().setChooseImage(chooseImage);
                YmtSdkContext.getInstance().getItem().setActivity(bridge.getActivity());
                // The upload result is not returned directly: it is posted as an uploadImage-typed
                // message carrying the result, and callback then forwards that data to the page.
                IJsCallBack uploadJsCallBack = new IJsCallBack() {
                    @Override
                    public void onCallBack(String data) {
                        uploadImageHandler.this.sendMsg(BridgeEnum.uploadImage.getType(), data);
                    }
                };
                // localId and message come from the page's JImage, while the url was already
                // stored on the ChooseImage above.
                WebUploadManager.getInstance().uploadImage(jImage.localId, jImage.message, uploadJsCallBack);
            }
        }

        @Override
        public void callback(Object data) {
            callback(1, "", data);
        }
    }
}
