/*
 * Two static network calls for the news screen. createNews posts the text and picture URL as JSON
 * to the add-news endpoint, and uploadImage posts prepared multipart parameters to the product
 * picture upload URL and extracts the stored picture URL. Both report through a DataCallBack, so
 * callers chain them: upload first, then create with the returned URL.
 */
package com.mimevio.seller.reconstract.create_new;

import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.common.AsyncHttpCallBack;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.live.models.UploadProductPictureModel;
import com.mimevio.seller.util.YmtRequest;
import com.tortanix.framework.http.AsyncHttpUtil;
import com.tortanix.framework.http.model.BaseResult;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.utils.JsonUtil;

import org.json.JSONObject;

public class NewsRequest {

    /**
     *
     * @方法功能说明：创建动态请求
     */
    public static void createNews(String picUrl, String newsContent,
            DataCallBack callback) {
        final JSONObject params = new JSONObject();

        // An exception here is only logged, and the request is still sent with whatever keys were
        // set.
        try {
            params.put("Title", newsContent);
            params.put("PicUrl", picUrl);
        } catch (Exception e) {
            Logger.error(e);
        }

        Logger.debug("create news params : " + params.toString());
        YmtRequest.post("api/product/AddSellerNews", null, params,
                BaseResult.class, callback);
    }




    /**
     *
     * @方法功能说明：上传图片
     */
    public static void uploadImage(RequestParams params, final DataCallBack callBack) {
        AsyncHttpUtil.post(
                URLConstants.getUploadProductPicUrl(), params,
                new AsyncHttpCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        UploadProductPictureModel result = JsonUtil.fromJson(data, UploadProductPictureModel.class);
                        // A reply that fails to parse, lacks a result or carries an empty URL is
                        // turned into a failure with a fixed message, which onFailed below routes
                        // to the caller.
                        if (result != null && result.Result != null && !TextUtils.isEmpty(result.Result.PicUrl)) {
                            callBack.onSuccess(result.Result.PicUrl);
                        } else {
                            onFailed("图片上传失败哦！");
                        }
                    }
                    @Override
                    public void onFailed(String failMsg) {
                        callBack.onFailed(failMsg);
                    }
                });
    }

}
