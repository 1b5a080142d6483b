/*
 * Sends a refund-related reply to the server only after the images attached to it are uploaded.
 * doIt starts one background upload for each local path. Each ResponseCallback counts a success or
 * a failure and replaces the local path with the returned server URL. checkUploadState runs after
 * the loop and after every response. When all uploads succeed, it sends the reason and paths
 * through the request that type selects; when all have ended with at least one failure, it reports
 * failure.
 */
package com.mimevio.seller.reconstract.refunds.controller;

import android.text.TextUtils;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.refunds.RefundRequest;
import com.mimevio.seller.reconstract.refunds.model.PictureEntity;

import java.util.List;

public class RefundCredentialController {

    private int totalCount = 0;                  //总数
    private int failedCount = 0;                 //失败数
    private int successCount = 0;                //成功数
    private List<String> paths = null;           //图片地址，上传成功后替换为服务器返回的地址
    private String refundId = null;              //退款ID
    private String reason = null;                //理由
    private int type = 0;                        //0 不同意退货  1 拒绝退款  2 留言
    private DataCallBack callBack = null;

    /**
     * type picks the final request in checkUploadState: 0 refuseReturnApply, 1 rejectRefund, 2
     * addMsg.
     */
    public RefundCredentialController(int type /*0 refuseReturnApply 1 rejectRefund 2 addMsg*/, String refundId) {
        this.type = type;
        this.refundId = refundId;
    }

    public void doIt(final String reason, final List<String> paths, final DataCallBack callBack) {
        this.reason = reason;
        // The caller's list is kept by reference, and successful uploads overwrite entries in it
        // with server URLs.
        this.paths = paths;
        this.callBack = callBack;

        //数据重置
        reset();

        if (paths != null) {
            for (String path : paths) {
                if (!TextUtils.isEmpty(path) && !path.startsWith("http://") && !path.startsWith("https://")) {
                    totalCount++;
                    uploadPicture(path);
                }
            }
        }

        // With nothing to upload, totalCount and successCount are both 0, so the request is sent
        // at once.
        checkUploadState();
    }

    /**
     * 上传图片
     */
    public void uploadPicture(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RefundRequest.uploadPicture(path, new ResponseCallback(path));
            }
        }).start();
    }

    /**
     * 检查图片上传状态
     */
    private synchronized void checkUploadState() {
        // synchronized because upload responses can arrive on different threads and each one calls
        // this method.
        if (totalCount == successCount) {   //全部上传成功

            //图片上传成功，发送相应服务器请求
            if (type == 0) {
                RefundRequest.refuseReturnApply(refundId, reason, paths, callBack);
            } else if (type == 1) {
                RefundRequest.rejectRefund(refundId, reason, paths, callBack);
            } else if (type == 2) {
                RefundRequest.addMsg(refundId, reason, paths, callBack);
            }
        } else if (totalCount == successCount + failedCount) { //全部上传结束，有失败
            //图片上传失败
            callBack.onFailed("图片上传失败！");
        }
    }

    private class ResponseCallback extends ResultCallback<PictureEntity> {
        private String path = null;

        public ResponseCallback(String path) {
            this.path = path;
        }

        @Override
        public void onSuccess(PictureEntity picture) {
            if (picture != null) {
                // indexOf finds the first remaining copy of the local path, so two copies of one
                // path are each replaced by their own upload's URL.
                int index = paths.indexOf(path);
                if (index != -1) {
                    //替换图片URL
                    paths.set(index, picture.PicUrl);
                }

                //成功总数加1
                successCount++;
                checkUploadState();
            } else {
                // A null picture is counted as a failed upload.
                onError("");
            }
        }

        @Override
        public void onError(String state) {
            failedCount++;
            checkUploadState();
        }
    }

    /**
     * 存储数据重置
     */
    private void reset() {
        // Only the counters are cleared; reason, paths and callBack have already been replaced by
        // doIt.
        totalCount = 0;
        successCount = 0;
        failedCount = 0;
    }
}
