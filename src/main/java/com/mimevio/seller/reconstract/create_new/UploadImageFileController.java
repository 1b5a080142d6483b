/*
 * Uploads one local picture. upload records the path and callback, then an AsyncTask builds the
 * multipart parameters in the background, including account credentials and a downscaled,
 * compressed copy of the image. Back on the main thread, it passes them to NewsRequest.uploadImage
 * with the stored callback. The fields are read when the task runs, so they hold the values from
 * the latest upload call.
 */
package com.mimevio.seller.reconstract.create_new;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.loopj.android.http.RequestParams;
import com.mimevio.seller.reconstract.base.utils.BitmapUtils;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.util.GlobalUtil;

import java.io.File;
import java.io.InputStream;

public class UploadImageFileController {

    private DataCallBack callBack = null;

    private String path = null;

    public void upload(String path, DataCallBack callBack) {
        this.callBack = callBack;
        this.path = path;
        upload();

    }

    private void upload() {
        AsyncTask<String, Void, RequestParams> task = new AsyncTask<String, Void, RequestParams>() {
            @Override
            protected RequestParams doInBackground(String... params) {
                // Bitmap decoding and compression happen here, off the main thread.
                RequestParams entity = getUploadEntity(path);
                return entity;
            }

            @Override
            protected void onPostExecute(RequestParams result) {
                // onPostExecute runs on the main thread, where the network call is started.
                NewsRequest.uploadImage(result, callBack);
            }
        };
        task.execute();
    }

    @SuppressWarnings("deprecation")
    private RequestParams getUploadEntity(String path) {
        RequestParams entity = new RequestParams();
        try {
            // Failures while adding the account fields are only printed, so the request may lack
            // some of them.
            entity.put("UserId", AccountService.getInstance().getUserId());
            entity.put("ClientUserId", AccountService.getInstance().getUserId());
            entity.put("AccessToken",
                    AccountService.getInstance().getAccessToken());
            entity.put("DeviceToken", (GlobalUtil.getDeviceToken()));
            entity.put("AppName", "Seller");
            entity.put("ClientType", String.valueOf(2));

        } catch (Exception e) {
            e.printStackTrace();
        }

        InputStream isBm = null;
        try {
            File sourceFile = new File(path);
            // scale the longest edge down, then compress for upload
            Bitmap bm = BitmapUtils.compressMaxEdgeBitmap(
                    path,
                    1680);
            isBm = BitmapUtils.compressBitmapToStream(bm,
                    2048L);
            // If compression yields no stream, the original file is attached unchanged; otherwise
            // the compressed stream is sent under the original file name.
            if (isBm == null) {
                entity.put("file", sourceFile);
            } else
                entity.put("file", isBm, sourceFile.getName());
            // The bitmap is released once its bytes are in the stream.
            if (!bm.isRecycled()) {
                bm.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entity;

    }

    public void setCallBack(DataCallBack callBack) {
        this.callBack = callBack;
    }
}
