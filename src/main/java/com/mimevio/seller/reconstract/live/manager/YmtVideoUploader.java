/*
 * Uploads a local video together with a cover image extracted from it, and returns the uploaded
 * addresses to an activity. upload first saves and uploads the cover, then uploads the video, and
 * reports a Pair of video and cover results; a failure at either step goes to the caller's
 * onError. The video step chooses between two upload services using the environment's video rules
 * and may retry once on the backup one. setResult packs the video's metadata and both addresses
 * into the activity's result intent and finishes the activity.
 */
package com.mimevio.seller.reconstract.live.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Pair;

import com.mimevio.seller.reconstract.base.environment.EnvironmentEntity;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.base.utils.BitmapUtils;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.video_upload.CosUploader;
import com.mimevio.seller.reconstract.common.video_upload.UpyunUploader;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.product.manager.UploadPictureController;
import com.mimevio.seller.util.DateUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.security.Encrypter;
import com.tortanix.framework.ui.progress.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.List;

public class YmtVideoUploader {
    /**
     * Used only by the cover upload: shown before it starts and dismissed on either outcome.
     */
    private LoadingDialog mLoadingDialog = null;
    private Activity mContext = null;

    private YmtVideoUploader(Activity activity) {
        mContext = activity;
        mLoadingDialog = new LoadingDialog(activity);
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    public static YmtVideoUploader from(Activity activity) {
        return new YmtVideoUploader(activity);
    }

    /**
     * The cover is uploaded before the video, and the result pair is (video, cover). When no cover
     * can be extracted, only a toast is shown and neither callback method runs.
     */
    public void upload(String filePath, final ResultCallback<Pair<String, String>> callback) {
        uploadVideoCover(filePath, new ResultCallback<String>() {
            @Override public void onSuccess(final String coverPath) {
                uploadVideo(filePath, new ResultCallback<String>() {
                    @Override public void onSuccess(String videoPath) {
                        callback.onSuccess(new Pair<>(videoPath, coverPath));
                    }


                    @Override public void onError(String msg) {
                        callback.onError(msg);
                    }
                });

            }


            @Override public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    public void uploadVideoCover(String filePath, final ResultCallback<String> callback) {
        String localImageCover = getVideoCover(filePath);
        if (TextUtils.isEmpty(localImageCover)) {
            GlobalUtil.shortToast("获取视频封面失败");
        }
        else {
            mLoadingDialog.show();
            mLoadingDialog.setText("上传封面...");
            UploadPictureController.creater().upload(localImageCover, new ResultCallback<List<String>>() {
                @Override public void onSuccess(List<String> data) {
                    mLoadingDialog.dismiss();
                    // Only the first returned address is used, since a single image was uploaded.
                    callback.onSuccess(data.get(0));
                }


                @Override public void onError(String msg) {
                    mLoadingDialog.dismiss();
                    GlobalUtil.shortToast(msg);
                    callback.onError(msg);
                }
            });
        }
    }

    /**
     * For example, FirstUploadType 0 with SwitchUploadType 1 allows a switch, so a failed upload
     * on type 0 is retried once on type 1. A SwitchUploadType of -1, or one equal to the first
     * type, disables the retry.
     */
    public void uploadVideo(final String fp, final ResultCallback<String> callback) {
        //拿到上传规则
        final EnvironmentEntity.VideoRules videoRules = MimevioEnvironment.getVideoRules();
        //判断是否允许切换线路 备用线路无效或与首选线路相同时不允许切换 直接上传
        final boolean canAllowFailed;
        if(videoRules.SwitchUploadType==-1){
            canAllowFailed = false;
        }else{
            canAllowFailed = videoRules.FirstUploadType == videoRules.SwitchUploadType?false:true;
        }

        ResultCallback<String> resultCallback = new ResultCallback<String>() {
            //是否允许首选线路上传失败之后切换到备用线路上传
            boolean canAllowSwitch = canAllowFailed;

            @Override public void onSuccess(String data) {
                callback.onSuccess(data);
            }


            // The caller's onError runs on every failure, including the one that triggers the
            // switch. Clearing canAllowSwitch before re-uploading with this same callback limits
            // the retry to one.
            @Override public void onError(String msg) {
                callback.onError(msg);
                if (canAllowSwitch) {
                    GlobalUtil.shortToast("已切换上传渠道");
                    //切换上传线路
                    canAllowSwitch = false;
                    YmtVideoUploader.this.upload(fp, videoRules.SwitchUploadType, false, this);
                }
            }
        };
        upload(fp, videoRules.FirstUploadType, canAllowFailed, resultCallback);
    }

    /**
     * Type 0 goes to the Upyun uploader and type 1 to COS; any other type starts nothing and the
     * callback never runs. Only the Upyun path receives canAllowFailed.
     */
    private void upload(String fp, int type, boolean canAllowFailed, ResultCallback resultCallback) {
        if (type == 0) {
            upyunUploadVideo(fp, canAllowFailed, resultCallback);
        }
        else if (type == 1) {
            cosUploadVideo(fp, resultCallback);
        }
    }

    public void upyunUploadVideo(String filePath, boolean canAllowSwitch, ResultCallback<String> callback) {
        UpyunUploader.builder().setContext(mContext).setFilePath(filePath).setCallBack(callback).canAllowFailed(
                canAllowSwitch).start();
    }

    public void cosUploadVideo(String filePath, ResultCallback<String> callback) {
        CosUploader.builder(mContext).setFilePath(filePath).setCallBack(callback).start();
    }

    /**
     * The file name is the MD5 of the video path plus ".png", so the same video always maps to the
     * same cover file under the image root. Returns null when no thumbnail is produced or any step
     * throws; otherwise returns the absolute path.
     */
    public String getVideoCover(String videoPath) {
        String imageName = Encrypter.encryptMD5(videoPath) + ".png";
        String filePath = null;
        File fileImage = new File(MsgUtils.getImageRootPath(), imageName);
        try {
            fileImage.createNewFile();
            fileImage.setWritable(true);
            fileImage.setReadable(true);
            Bitmap videoThumbnail = LiveUtils.getVideoThumbnail(videoPath);
            if(videoThumbnail==null){
                return filePath;
            }
            BitmapUtils.saveBitmap(videoThumbnail, fileImage);
        }
        catch (Exception e) {
            e.printStackTrace();
            return filePath;
        }
        filePath = fileImage.getAbsolutePath();

        return filePath;
    }

    /**
     * 带参数跳转
     */
    public static void setResult(Activity context, String videoPath, String videoUrl, String videoCoverUrl) {
        try {
            // Extras go onto the intent that started the activity, and that intent then becomes
            // its result.
            Intent addShortVideoIntent = context.getIntent();
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                media.setDataSource(videoPath);
                // A value the clip lacks (null) is left out; the screens reading the result take 0 for it.
                String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                String height = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String width = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                // Long.valueOf and Integer.valueOf throw NumberFormatException on a non-numeric
                // value, and that exception reaches the outer catch.
                if (duration != null) {
                    addShortVideoIntent.putExtra("data://VIDEO_TIME_LENGTH", Long.valueOf(duration));
                }
                if (height != null) {
                    addShortVideoIntent.putExtra("data://VIDEO_HEIGHT", Integer.valueOf(height));
                }
                if (width != null) {
                    addShortVideoIntent.putExtra("data://VIDEO_WIDTH", Integer.valueOf(width));
                }
            }
            finally {
                // Releasing in finally frees the retriever even when a value fails to parse.
                media.release();
            }

            // Size is the local file's length in bytes and is left out when the file no longer
            // exists. The two path extras below, by contrast, carry the uploaded addresses rather
            // than the local path.
            File length = new File(videoPath);
            if (length.exists()) {
                addShortVideoIntent.putExtra("data://VIDEO_SIZE", length.length());
            }
            //添加 路径
            addShortVideoIntent.putExtra("data://VIDEO_PATH", videoUrl);
            addShortVideoIntent.putExtra("data://VIDEO_THUMBNAIL_PATH", videoCoverUrl);
            // Setting the result before finishing lets the caller's onActivityResult receive these
            // extras.
            context.setResult(Activity.RESULT_OK, addShortVideoIntent);
            context.finish();
        }
        catch (Throwable e) {
            // Rethrows the original Throwable unchanged, checked or not, without wrapping it.
            throw sneakyThrow(e);
        }

    }


    /**
     * 创建异常日志
     * @param e 日志文件名前缀
     * @param content 异常内容
     */
    public static void writeExceptionLog(String e,String content){
        try {
            // The log file path is this root joined directly to the prefix and "_log.txt", so any
            // separator must already end getRootPath's result.
            String packagePath = MsgUtils.getRootPath("log");
            File exceptionLog = new File(packagePath + e+"_log.txt");
            if (!exceptionLog.exists()) {
                exceptionLog.createNewFile();
            }
            // FileOutputStream without append truncates the file, so each call replaces the
            // previous log for the same prefix.
            FileOutputStream outputStream = new FileOutputStream(exceptionLog);
            PrintWriter printWriter = new PrintWriter(outputStream);

            String nowTime = DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");//获取当前异常发生的时间
            printWriter.println("Exception Time: " + nowTime);
            printWriter.println(content);
            printWriter.flush();
            printWriter.close();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 原样抛出任意异常（包括受检异常），无需在方法签名中声明
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so any
        // Throwable passes through. The RuntimeException return type only lets callers write
        // "throw sneakyThrow(e)", and the method never actually returns.
        throw (T) thrown;
    }
}
