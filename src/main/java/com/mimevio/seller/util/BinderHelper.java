/*
 * Gives screen-binding code access to the message, share and account services, and asks the server
 * whether a product can be shared. requestProductShare puts the product id and the current
 * account's user id into a JSON body and posts it through YMTRequestUtil to the IsShareProduct
 * endpoint, with IsShareResult as the response type. Only a successful result is passed on to the
 * caller's callback. closeFinish shows a MimevioDialog whose title comes from a string resource.
 */
package com.mimevio.seller.util;

import android.content.Context;

import com.mimevio.seller.R;
import com.mimevio.seller.models.IsShareResult;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.services.IShareService;
import com.tortanix.framework.app.App;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.service.IMessageService;
import com.tortanix.framework.ui.dialog.YmtAlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 界面绑定必需用到的功能提供类
 */
public class BinderHelper {
    /**
     * 返回消息服务
     * @return
     */
    public static IMessageService getMessageService() {
        return App.get().getService(IMessageService.class);
    }

    /**
     * 返回分享服务
     * @return
     */
    public static IShareService getShareService() {
        return App.get().getService(IShareService.class);
    }

    /**
     * 返回账户服务
     * @return
     */
    public static AccountService getAccountService() {
        return AccountService.getInstance();
    }

    public static void requestProductShare(Product product, final YMTApiCallback callback) {
        // This map stays empty and is passed as the header map of the post, where the request code
        // adds User-Agent to it.
        Map<String, String> params = new HashMap<String, String>();
        JSONObject jsonObject = new JSONObject();
        // If a put fails, the error is only logged, and the request is still sent with whatever
        // fields were added before the failure.
        try {
            jsonObject.put("ProductId", product.ProductId);
            jsonObject.put("UserId",BinderHelper.getAccountService().getUserId());
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        // The wrapper overrides only onSuccess, so only a success result reaches the caller's
        // callback.
        YMTRequestUtil.post(MimevioEnvironment.getHostAddress() + "/Api/Product/IsShareProduct", params,jsonObject, IsShareResult.class,new YMTApiCallback() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }
        });
    }

    private static  YmtAlertDialog dialog;
    public static void closeFinish(final Context mContext){
        MimevioDialog mimevioDialog = new MimevioDialog(mContext,3);
        mimevioDialog.setTitle(mContext.getResources().getString(R.string.share_procut_retrun_message));
        mimevioDialog.show();
    }
}
