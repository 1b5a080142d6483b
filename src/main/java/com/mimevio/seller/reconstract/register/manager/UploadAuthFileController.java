/*
 * Uploads a seller's local certificate images and reports one result for the whole set. Each
 * upload call resets the counters and keeps only entries whose CardPicUrl is a non-empty local
 * path. It prepares those images on a background AsyncTask, then posts each one through
 * RegisterHttpManager.uploadMateralFile. Each reply updates its entry in place and feeds progress,
 * which calls the callback once every file has answered. mBatch rises on every call, and task
 * results and replies tagged with an older batch are dropped, so only the latest call can report.
 */
package com.mimevio.seller.reconstract.register.manager;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.mimevio.seller.reconstract.base.utils.BitmapUtils;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.register.model.CertificateEntity;
import com.mimevio.seller.reconstract.register.model.UploadAuthFileModel;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传认证信息控制
 */
public class UploadAuthFileController {

    private String mUserId = null;
    /**
     * Tallies of finished uploads for the current call. They are zeroed in reset and compared with
     * mList.size() in progress.
     */
    private int successCount = 0;
    private int failedCount = 0;
    /**
     * Generation counter. Each upload call increments it, and any work that captured an older
     * value is ignored.
     */
    private int mBatch = 0;
    /**
     * Entries to send in the current call. The same list object is cleared and refilled on every
     * call, and onSuccess receives it, so a later upload call empties a list the caller may still
     * hold.
     */
    private List<CertificateEntity> mList = new ArrayList<>();

    /**
     * Has to be set, through setCallBack or the two-argument upload, before upload(list) runs,
     * because both the empty case and progress call it.
     */
    private DataCallBack callBack = null;

    public UploadAuthFileController(String userId) {
        mUserId = userId;
    }


    public void upload(List<CertificateEntity> list) {
        reset();
        extractUploadFile(list);
        // With nothing local to send (entries all null, empty or already http/https URLs), success
        // is reported at once with null and no request is made.
        if (mList != null && !mList.isEmpty()) {
            upload();
        } else {
            callBack.onSuccess(null);
        }
    }

    public void upload(CertificateEntity entity, DataCallBack callBack) {
        this.callBack = callBack;
        List<CertificateEntity> list = new ArrayList<>();
        list.add(entity);
        upload(list);
    }

    private void upload() {
        // Batch number captured when the task is built. It is checked on the main thread, so a
        // newer call discards this task's output.
        final int batch = mBatch;
        AsyncTask<String, Void, List<UploadEntity>> task = new AsyncTask<String, Void, List<UploadEntity>>() {
            @Override
            protected List<UploadEntity> doInBackground(String... params) {
                // Images are prepared off the main thread, one element per entry. A null element
                // marks an image that could not be prepared.
                List<UploadEntity> paramsList = new ArrayList<>();
                for (CertificateEntity entity : mList) {
                    paramsList.add(getUploadEntity(entity));
                }
                return paramsList;
            }

            @Override
            protected void onPostExecute(List<UploadEntity> list) {
                if (batch != mBatch) {
                    return;
                }
                if (list != null && !list.isEmpty()) {
                    for (UploadEntity entity : list){
                        if (entity == null) {
                            // A null element counts as a failure right away, so the finished total
                            // can still reach mList.size().
                            progress(0);
                        } else {
                            RegisterHttpManager.uploadMateralFile(entity.params, new UploadCallBack(entity.entity));
                        }
                    }
                }
            }
        };
        task.execute();
    }

    private UploadEntity getUploadEntity(CertificateEntity entity) {
        Map<String, Object> params = new HashMap<>();

        params.put("SellerId", mUserId);
        params.put("CardTypeID", entity.CardTypeID);
        try {
            File file = new File(entity.CardPicUrl);
            // The image goes through compressMaxEdgeBitmap with 1680 and then
            // compressBitmapToStream with 1024L. If no stream comes back, the original File is
            // sent instead.
            Bitmap bitmap = BitmapUtils.compressMaxEdgeBitmap(entity.CardPicUrl, 1680);
            InputStream stream = BitmapUtils.compressBitmapToStream(bitmap, 1024L);
            if (stream == null) {
                params.put("img", file);
            } else {
                params.put("img", stream);
            }
            // The bitmap is recycled once the stream exists, since only the stream or the File
            // goes into the request.
            if (bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
        } catch (Exception e){
            e.printStackTrace();
            // Any exception gives null, which onPostExecute counts as a failure.
            return null;
        }
        return new UploadEntity(params, entity);
    }

    private void progress(int flag) {
        if (flag == 1) {
            successCount++;
        } else {
            failedCount++;
        }

        // Example with 3 files: three successes give onSuccess. Two successes and one failure, in
        // any order, reach a total of 3 on the last reply and give onFailed. The success test runs
        // first, so it applies only when every file succeeded.
        if (successCount == mList.size()) {//上传成功
            callBack.onSuccess(mList);
        } else if (successCount + failedCount == mList.size()) {//上传失败
            callBack.onFailed("文件上传失败");
        }
    }

    /**
     * 提取需要上传的图片
     * @param list
     */
    private void extractUploadFile(List<CertificateEntity> list) {
        if (list != null && !list.isEmpty()) {
            for (CertificateEntity entity : list) {
                if (entity != null && !TextUtils.isEmpty(entity.CardPicUrl)
                        && !entity.CardPicUrl.startsWith("http://")
                        && !entity.CardPicUrl.startsWith("https://")) {
                    mList.add(entity);
                }
            }
        }
    }

    private void reset() {
        if (mList != null) {
            mList.clear();
        }
        successCount = 0;
        failedCount = 0;
        // Incrementing the batch invalidates any task or reply left from an earlier call.
        mBatch++;
    }

    public void setCallBack(DataCallBack callBack) {
        this.callBack = callBack;
    }

    class UploadEntity {
        public Map<String, Object> params = null;
        public CertificateEntity entity = null;

        public UploadEntity(Map<String, Object> map, CertificateEntity entity) {
            this.params = map;
            this.entity = entity;
        }
    }

    class UploadCallBack extends ResultCallback<UploadAuthFileModel.Result> {

        private CertificateEntity entity = null;
        /**
         * Reads the outer mBatch when the callback is built in onPostExecute, after that method's
         * batch check, so it matches the call that sent the file.
         */
        private int batch = mBatch;

        public UploadCallBack(CertificateEntity data) {
            this.entity = data;
        }

        @Override
        public void onSuccess(UploadAuthFileModel.Result data) {
            if (batch != mBatch) {
                return;
            }
            // A reply without data counts as a failure.
            if (data == null) {
                progress(0);
            } else {
                // Stores the server FileID on the shared entity and replaces its local path with
                // the returned FileUrl.
                entity.FileID = data.FileID;
                entity.CardPicUrl = data.FileUrl;
                progress(1);
            }
        }

        @Override
        public void onError(String failMsg) {
            if (batch != mBatch) {
                return;
            }
            progress(0);
        }
    }
}
