/*
 * Uploads a local file to an Upyun space with a resumable uploader and reports the resulting URL.
 * After the builder setters are called, start shows a dialog, generates a save path and requests a
 * signature and date for it. doit then counts an attempt and runs the blocking upload on a new
 * thread. callHander routes the outcome through simpleCallback, whose error branch either passes
 * the failure to the caller or offers a retry dialog that calls doit again. The retry reuses the
 * same path, signature and date. canSwitch and canAllowFailed decide which error branch is taken.
 */
package com.mimevio.seller.reconstract.common.video_upload;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.upyun.library.common.ResumeUploader2;
import com.upyun.library.exception.UpYunException;
import com.mimevio.seller.models.UpSignatureBean;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.CommonRequest;
import com.mimevio.seller.reconstract.common.YmtLogger;
import com.mimevio.seller.reconstract.common.http.callback.AbsCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Title: 又拍云上传器
 */

public class UpyunUploader {
    private ResumeUploader2 uploader;
    private Activity context;
    private String date;
    private String signature;
    private String savePath;
    private String filePath;
    private long startTime;
    private int uploadCounter;
    private LoadingDialog loadingDialog;
    private AbsCallBack<String> callBack;
    /**
     * When false, the error branch depends only on the signature, so every failed upload after
     * signing offers a retry.
     */
    private boolean canAllowFailed = false;

    /**
     * 简单回调
     */
    private AbsCallBack<String> simpleCallback = new ResultCallback<String>() {
        @Override
        public void onSuccess(String data) {
            loadingDialog.dismiss();
            callBack.onSuccess(data);
        }

        @Override
        public void onError(String msg) {
            loadingDialog.dismiss();
            // This groups as (canAllowFailed && canSwitch()) || empty signature. A signature that
            // was never set, as after a failed signature request on a first start, goes straight
            // to the caller. Otherwise, a retry is offered unless failure is allowed and canSwitch
            // holds.
            if (canAllowFailed && canSwitch() || TextUtils.isEmpty(signature)) {
                callBack.onError(msg);
            } else {
                retry();
            }
        }

        @Override
        public void onProgress(int progress) {
            loadingDialog.setText("已上传" + progress + "%");
            callBack.onProgress(progress);
        }
    };

    public UpyunUploader() {
        uploader = new ResumeUploader2(MimevioEnvironment.getVideoSpace());

        uploader.setOnProgressListener(new ResumeUploader2.OnProgressListener() {
            @Override
            public void onProgress(int current, int total) {
                // For example, 3 of 8 gives 37.5, which is sent as 37.
                float progress = current * 100.0f / total;
                simpleCallback.sendProgressMessage((int) progress);
            }
        });
    }

    public static UpyunUploader builder() {
        return new UpyunUploader();
    }

    public UpyunUploader setCallBack(AbsCallBack<String> callBack) {
        this.callBack = callBack;
        return this;
    }

    public UpyunUploader setContext(Activity context) {
        this.context = context;
        return this;
    }

    public UpyunUploader setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public UpyunUploader canAllowFailed(boolean canAllowFailed) {
        this.canAllowFailed = canAllowFailed;
        return this;
    }

    public void start() {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCancelable(false);
        loadingDialog.setText("上传中");
        loadingDialog.show();
        // Generated once per start and reused by every retry, so resumed attempts target the same
        // remote file.
        savePath = Utils.getSavePath(filePath);
        CommonRequest.upSignature(savePath, new ResultCallback<UpSignatureBean>() {
            @Override
            public void onSuccess(UpSignatureBean data) {
                signature = data.getSign();
                date = data.Date;
                // Set when the signature arrives, so the logged time spans all attempts, including
                // retries.
                startTime = System.currentTimeMillis();
                doit();
            }

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
                simpleCallback.onError(msg);
            }
        });
    }

    private void doit() {
        // Each attempt, first or retried, increments uploadCounter, which canSwitch and the
        // success log read. The dialog is shown again because the error path dismissed it.
        uploadCounter++;
        loadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        }).start();
    }

    private void upload() {
        Map<String, String> params = new HashMap<>();
        boolean isSuccess = false;
        File file = new File(filePath);
        params.put("date", date);
        params.put("Content-Length", String.valueOf(file.length()));
        params.put("return-url", MimevioEnvironment.getHostAddress() + "/api/video/callback");
        try {
            // Any exception leaves isSuccess false, so it takes the failure path in callHander.
            isSuccess = uploader.upload(file, savePath, params, date, signature);
        } catch (Exception e) {
            e.printStackTrace();
            // 非UpYunException时手动记录异常信息
            if (!(e instanceof UpYunException)) {
                String exceptionMsg = e.getMessage();
                if (TextUtils.isEmpty(exceptionMsg)) {
                    // Falls back to the class name when the exception has no message, so
                    // exception_msg is not left empty.
                    exceptionMsg = e.getClass().getName();
                }
                uploader.getYloggerParams().put("exception_msg", exceptionMsg);
            }
        }

        callHander(isSuccess);
    }

    private void callHander(boolean isSuccess) {
        if (isSuccess) {
            String videoDomain = MimevioEnvironment.getVideoDomain();
            String path = savePath;
            // For a domain ending in '/', the path's leading '/' is dropped: 'd/' plus
            // '/uploads/x.mp4' gives 'd/uploads/x.mp4'.
            if (videoDomain.endsWith(File.separator)) {
                //去掉开头的'/'
                path = path.replaceFirst(File.separator, "");
            }
            String url = videoDomain + path;
            simpleCallback.sendSuccessMessage(url);

            // logger
            sendSuccessYloger(url);
        } else {
            simpleCallback.sendErrorMessage("视频上传失败");

            // Failures log the uploader's own parameter map, which includes any exception_msg
            // added in upload.
            YmtLogger.upyunEvent(uploader.getYloggerParams());
        }
    }

    private void sendSuccessYloger(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("time", String.valueOf(System.currentTimeMillis() - startTime));
        params.put("size", String.valueOf(new File(filePath).length()));
        // Number of attempts: for example, 2 after one retry.
        params.put("count", String.valueOf(uploadCounter));
        params.put("url", url);
        YmtLogger.upyunSuccessEvent(params);
    }

    private void retry() {
        MimevioDialog.createBuilder(context)
                .setTitle("视频上传")
                .setMessage("上传失败，是否继续上次断点续传？")
                .setSubmitName("上传")
                .setCancelable(false)
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType clickType) {
                        // Any choice other than CANCEL resumes through doit; cancel reports
                        // failure straight to the caller, since the loading dialog was already
                        // dismissed.
                        if (clickType != MimevioDialog.ClickType.CANCEL) {
                            doit();
                        } else {
                            callBack.onError("视频上传失败");
                        }
                    }
                })
                .show();
    }

    /**
     * Combines the uploader's progress with the attempt count: progress 45 after two attempts
     * gives true, progress 45 after one attempt gives false, and any third attempt gives true.
     */
    public boolean canSwitch() {
        // 1.进度小于20%
        // 2.进度小于60%，且已上传两次
        // 3.已上传三次
        return uploader.getProgress() < 20 ||
                uploader.getProgress() < 60 && uploadCounter >= 2 ||
                uploadCounter >= 3;
    }
}
