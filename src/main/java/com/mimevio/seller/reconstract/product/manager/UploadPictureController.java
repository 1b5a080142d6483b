/*
 * Uploads local images and reports their server URLs through an AbsCallBack. upload resets the
 * counters, keeps the caller's list as mPictures, filters out empty entries and http/https URLs,
 * and uploads the remaining paths one after another on a background thread with uploadSync. Each
 * UploadPictureCallBack writes its returned PicUrl back into mPictures in place of the local path
 * and updates the shared counters. checkUploadState reports progress, then success with only the
 * URL entries once every upload has succeeded, or an error once all have finished with at least
 * one failure.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.base.utils.BitmapUtils;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.AbsCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.refunds.model.PictureEntity;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadPictureController {

    private List<String> mPictures = null;
    private AbsCallBack<List<String>> mCallBack = null;
    /**
     * When null, doIt sends uploads to URLConstants.getUploadProductPicUrl().
     */
    private String mUploadImageApi = null;

    public UploadPictureController() {
    }

    public UploadPictureController(AbsCallBack<List<String>> callBack) {
        mCallBack = callBack;
    }

    public UploadPictureController setUploadImageApi(String api) {
        mUploadImageApi = api;
        return this;
    }

    public static UploadPictureController creater() {
        return new UploadPictureController();
    }

    public AccountService getAccountService() {
        return AccountService.getInstance();
    }

    /**
     * Wraps the single path in a one-element list and runs the list upload.
     */
    public UploadPictureController upload(String picPath, AbsCallBack<List<String>> callBack) {
        List<String> list = new ArrayList<String>();
        list.add(picPath);
        return upload(list, callBack);
    }


    /**
     * 上传图片
     *
     * @param picPathList 图片本地路径
     */
    public UploadPictureController upload(List<String> picPathList, AbsCallBack<List<String>> callBack) {
        // The callback must be set before upload runs, because both the empty case and
        // checkUploadState call it.
        mCallBack = callBack;
        upload(picPathList);
        return this;
    }

    /**
     * 上传图片
     *
     * @param picPathList 图片本地路径
     */
    public void upload(List<String> picPathList) {
        // Counters are zeroed first so that a reused controller starts each run from zero.
        reset();
        mPictures = picPathList;
        final List<String> list = filterUploadList(mPictures);
        totalCount = list.size();

        // With nothing to upload, mPictures is returned as given, including any empty entries,
        // instead of being passed through getServerList.
        if (list == null || list.isEmpty()) {
            mCallBack.onSuccess(mPictures);
            return;
        }
        // A single thread runs the uploads in list order, and each uploadSync call finishes before
        // the next one starts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String path : list) {
                    doIt(path);
                }
            }
        }).start();
    }

    private void doIt(String path) {
        Map<String, Object> requestParams = getRequestParams(path);
        if (requestParams == null) {
            // Counted as a failed upload on the main thread, like an upload's own error.
            new UploadPictureCallBack(path).sendErrorMessage("图片上传失败");
            return;
        }
        // Each request gets its own callback bound to its path, so the result can replace the
        // right entry in mPictures.
        MimevioRequest.uploadSync(mUploadImageApi == null ? URLConstants.getUploadProductPicUrl() : mUploadImageApi, requestParams, new UploadPictureCallBack(path));
    }


    /**
     * 需要上传的图片
     */
    public List<String> filterUploadList(List<String> picPathList) {
        List<String> list = new ArrayList<String>();

        for (String path : picPathList) {
            if (TextUtils.isEmpty(path)) continue;
            if (path.startsWith("http://") || path.startsWith("https://"))
                continue;
            list.add(path);
        }
        return list;
    }

    /**
     * 构建上传图片的请求参数
     */
    private Map<String, Object> getRequestParams(String picPath) {
        // The image is reduced by its minimum edge and shrunk with the value 800, then compressed
        // to a stream with 500; if no stream is produced, the original file is sent instead. Any
        // exception returns null, which doIt counts as a failure.
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            File file = new File(picPath);
            Bitmap bitmap = BitmapUtils.compressMinEdgeBitmap(picPath, 800);
            bitmap = BitmapUtils
                    .shrinkBitmap(bitmap, 800f);

            InputStream inputStream = BitmapUtils.compressBitmapToStream(bitmap, 500);
            if (inputStream == null) {
                map.put("file", file);
            } else {
                map.put("file", inputStream);
            }
            map.put("AccessToken", getAccountService().getAccessToken());
            // The bitmap is recycled only after its stream has been created, so the stream no
            // longer needs it.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return map;
    }


    /**
     * 上传图片的回调
     */
    private class UploadPictureCallBack extends ResultCallback<PictureEntity> {

        private String path = null;

        public UploadPictureCallBack(String pathString) {
            path = pathString;
        }

        @Override
        public void onSuccess(PictureEntity data) {
            if (data == null || TextUtils.isEmpty(data.PicUrl)) {
                failedCount++;
            } else {
                // indexOf finds the first matching entry; with duplicate paths, each success
                // replaces the next one still holding the local path.
                int index = mPictures.indexOf(path);
                if (index != -1)
                    mPictures.set(index, data.PicUrl);
                successCount++;
            }
            checkUploadState();
        }

        @Override
        public void onError(String msg) {
            failedCount++;
            checkUploadState();
        }
    }

    public int failedCount = 0;
    public int successCount = 0;
    public int totalCount = 0;

    /**
     * 上传状态
     */
    private void checkUploadState() {
        // Entries that needed no upload count as already done; for example, 4 entries with 3
        // uploads and 1 success give realSuccessCount 2 and progress 50.
        int realTotalCount = mPictures.size() - totalCount;
        int realSuccessCount = realTotalCount + successCount;
        int progress = (int) ((realSuccessCount * 100f) / mPictures.size());
        mCallBack.onProgress(progress);
        // Success needs every upload to succeed; otherwise the error fires only after the last
        // upload has reported.
        if (successCount == totalCount)
            mCallBack.onSuccess(getServerList(mPictures));
        else if (successCount + failedCount == totalCount) {
            mCallBack.onError("图片上传失败");
        }
    }

    /**
     * 获取服务器地址
     */
    public List<String> getServerList(List<String> picPathList) {
        List<String> list = new ArrayList<String>();
        for (String path : picPathList) {
            if (TextUtils.isEmpty(path)) continue;
            if (path.startsWith("http://") || path.startsWith("https://"))
                list.add(path);
        }
        return list;
    }


    private void reset() {
        totalCount = 0;
        successCount = 0;
        failedCount = 0;
    }

}
