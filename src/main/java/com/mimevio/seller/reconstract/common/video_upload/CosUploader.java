/*
 * Uploads a local file to Tencent COS in 1 MB slices and reports its public URL. setCallBack and
 * setFilePath must be called before start, because both are later read without null checks. start
 * shows a non-cancelable loading dialog, generates a remote path and asks the server to sign it.
 * On success, it runs uploadLargeFile through AsyncRun, whose listener reports progress, success
 * and failure through simpleCallback. simpleCallback updates or closes the dialog and forwards
 * each result to the caller.
 */
package com.mimevio.seller.reconstract.common.video_upload;

import android.app.Activity;
import android.util.Log;

import com.tencent.cos.COSClient;
import com.tencent.cos.COSConfig;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;
import com.tencent.cos.utils.SHA1Utils;
import com.mimevio.seller.reconstract.base.environment.EnvironmentEntity;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.AsyncRun;
import com.mimevio.seller.reconstract.common.CommonRequest;
import com.mimevio.seller.reconstract.common.YmtLogger;
import com.mimevio.seller.reconstract.common.http.callback.AbsCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.http.common.GsonUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Title: 腾讯上传器
 */

public class CosUploader {

  public COSClient mCosClient;

  private String filePath;
  private Activity context;
  private AbsCallBack<String> callBack;
  private LoadingDialog loadingDialog;
  /**
   * COS settings read once from the environment: the domain and app id go to the client, and the
   * bucket and host go to each upload.
   */
  private EnvironmentEntity.CosConfig configEntity;

  /**
   * 简单回调
   */
  private AbsCallBack<String> simpleCallback = new ResultCallback<String>() {
    // Success and error both close the loading dialog before forwarding, so the dialog ends with
    // the upload; progress only changes its text.
    @Override
    public void onSuccess(String data) {
      loadingDialog.cancel();
      callBack.onSuccess(data);
    }

    @Override
    public void onError(String msg) {
      loadingDialog.cancel();
      callBack.onError(msg);
    }

    @Override
    public void onProgress(int progress) {
      loadingDialog.setText("已上传" + progress + "%");
      callBack.onProgress(progress);
    }
  };

  public CosUploader(Activity context) {
    this.context = context;
    configEntity = MimevioEnvironment.getVideoRules().getCosConfig();
    COSConfig config = new COSConfig();
    config.setCosDomain(configEntity.getDomain());
    mCosClient = new COSClient(context, configEntity.Appid, config, "");
  }

  public static CosUploader builder(Activity context) {
    return new CosUploader(context);
  }

  public CosUploader setCallBack(AbsCallBack<String> callBack) {
    this.callBack = callBack;
    return this;
  }

  public CosUploader setFilePath(String filePath) {
    this.filePath = filePath;
    return this;
  }

  public void start() {
    loadingDialog = new LoadingDialog(context);
    loadingDialog.setCancelable(false);
    loadingDialog.setText("上传中");
    loadingDialog.show();
    // The same generated path is sent for signing and later used as the COS path.
    final String savePath = Utils.getSavePath(filePath);
    CommonRequest.cosSignature(savePath, new ResultCallback<String>() {
      @Override
      public void onSuccess(final String sign) {
        AsyncRun.run(new Runnable() {
          @Override
          public void run() {
            uploadLargeFile(sign, savePath);
          }
        });
      }

      @Override
      public void onError(String msg) {
        // A signing failure skips the upload and reaches the caller through simpleCallback, which
        // also closes the dialog.
        simpleCallback.onError(msg);
      }
    });
  }

  public void uploadLargeFile(String sign, String cosPath) {

    // 1.创建PutObjectRequest上传请求
    PutObjectRequest putObjectRequest = new PutObjectRequest();

    // 2.设置空间、路径等参数
    // 空间
    putObjectRequest.setBucket(configEntity.Bucket);
    //设置cos上传的路径
    putObjectRequest.setCosPath(cosPath);
    putObjectRequest.setSrcPath(filePath);//设置要分片上传的文件路径
    // 文件是否覆盖，0-允许覆盖，1-不允许覆盖
    putObjectRequest.setInsertOnly("1");

    // 文件签名
    putObjectRequest.setSign(sign);
    //设置启用分片
    putObjectRequest.setSliceFlag(true);
    //设置分片大小为1M
    putObjectRequest.setSliceSize(1048576);
    //设置分片文件的sha值，
    String fileSha = SHA1Utils.getFileSha1(filePath);
    // The SHA-1 of the whole local file is computed here, before the request is sent.
    putObjectRequest.setSha(fileSha);

    final Map<String, String> logParams = new HashMap<>();
    logParams.put("cos_path", cosPath);
    logParams.put("size", String.valueOf(putObjectRequest.getFilesize()));
    // The logged time starts after signing, so it excludes the signature request.
    final long startTime = System.currentTimeMillis();

    // 3.上传结果回调接口
    putObjectRequest.setListener(new IUploadTaskListener() {
      private int progress;

      @Override
      public void onProgress(COSRequest cosRequest, long currentSize, long totalSize) {
        // Integer percentage: for example, 3 MB of 8 MB gives 37.5, truncated to 37. The last
        // value is kept for the failure log.
        progress = (int) (100.0 * currentSize / totalSize);
        simpleCallback.sendProgressMessage(progress);
      }

      @Override
      public void onCancel(COSRequest cosRequest, COSResult cosResult) {
        String result = "上传出错： ret =" + cosResult.code + "; msg =" + cosResult.msg;
        Log.w("seller",result);
      }

      @Override
      public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
        String videoDomain = "http://"+configEntity.Host;
        String path = cosPath;
        if (videoDomain.endsWith(File.separator)) {
          //去掉开头的'/'
          path = path.replaceFirst(File.separator, "");
        }

        simpleCallback.sendSuccessMessage(videoDomain+path);

        // 查看上传文件结果
        PutObjectResult putObjResult = (PutObjectResult) cosResult;
        String result = GsonUtil.toJson(putObjResult);
        logParams.put("responseBodyMsg", result);
        logParams.put("url", videoDomain + path);
        logParams.put("time", String.valueOf(System.currentTimeMillis() - startTime));
        logParams.put("part_index", "100");
        YmtLogger.cosSuccessEvent(logParams);
      }

      @Override
      public void onFailed(COSRequest cosRequest, COSResult cosResult) {
        simpleCallback.sendErrorMessage("视频上传失败");
        // 查看失败原因
        logParams.put("error_code", String.valueOf(cosResult.code));
        logParams.put("error_msg", cosResult.msg);
        logParams.put("total_block", "100");
        // Failures log the last reported percentage as part_index out of a total_block of 100, the
        // same scale as the fixed 100 logged on success.
        logParams.put("part_index", String.valueOf(progress));
        YmtLogger.cosFailedEvent(logParams);
      }
    });

    // 4.调用接口
    mCosClient.putObject(putObjectRequest); //分片上传
  }


}
