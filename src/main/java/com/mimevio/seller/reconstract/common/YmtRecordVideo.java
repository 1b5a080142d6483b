/*
 * Starts the video recorder screen with per-scene duration limits and a ratio mode, and re-encodes
 * an existing video to a given size. A static block loads the native libraries and sets up the
 * HTTP client once, when the class is first used, before any method here runs. Each start method
 * picks a ratio mode and a minimum and maximum length in seconds, then calls startRecordActivity.
 * startRecordActivity builds the recorder parameters and launches the recorder for a result under
 * QUPAI_RECORD_REQUEST. compressVideo configures a cropper over the whole clip, starts it and
 * hands results to the caller's callback.
 */
package com.mimevio.seller.reconstract.common;

import android.app.Activity;
import android.content.Context;

import com.aliyun.common.httpfinal.QupaiHttpFinal;
import com.aliyun.crop.AliyunCropCreator;
import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;
import com.aliyun.demo.recorder.AliyunVideoRecorder;
import com.aliyun.struct.common.ScaleMode;
import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;
import com.aliyun.struct.snap.AliyunSnapVideoParam;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;

/**
 * 录制视频
 */
public class YmtRecordVideo {
    public static final String KEY_VIDEO_LOCAL_PATH = "video_local_path";
    public static final String KEY_VIDEO_SERVER_PATH = "video_server_path";
    public static final String KEY_VIDEO_LOCAL_THUMB_PATH = "video_local_thumb_path";

    /**
     * Request code for every launch made by startRecordActivity; the calling Activity's
     * onActivityResult must compare against this value to pick up the recording.
     */
    public static int QUPAI_RECORD_REQUEST = 342;

    static {
        // If any library is missing, loadLibrary throws UnsatisfiedLinkError and class
        // initialisation fails, so every later use of this class throws NoClassDefFoundError.
        System.loadLibrary("QuCore-ThirdParty");
        System.loadLibrary("QuCore");
        System.loadLibrary("openh264");
        System.loadLibrary("encoder");

        QupaiHttpFinal.getInstance().initOkHttpFinal();
    }

    /**
     * 聊天录视频
     *
     */
    public static void startChatRecord(Activity context){
        // Chat bounds come from the environment in seconds; startRecordActivity converts them to
        // milliseconds.
        startRecordActivity(context, 2, MimevioEnvironment.getMinChatVieoTimeLen(), MimevioEnvironment.getManChatVieoTimeLen());
    }

    public static void startApplyVideoLiveRecord(Activity context) {
        // Fixed 60 to 300 seconds, which startRecordActivity turns into 60000 to 300000 ms.
        startRecordActivity(context, 2, 60, 300);
    }

    public static void startProductRecord(Activity context) {
        startRecordActivity(context, 1, MimevioEnvironment.getProductVideoMinLength(), MimevioEnvironment.getProductVideoMaxLength());
    }

    public static void startDiaryRecord(Activity context) {
        // 15 to 30 seconds, passed on as 15000 to 30000 ms.
        startRecordActivity(context, 4, 15, 30);
    }

    public static void startLiveRecord(Activity context, boolean isBoutique) {
        // Both branches use ratio mode 3; only the source of the min and max lengths differs.
        if (isBoutique) {
            startRecordActivity(context, 3, MimevioEnvironment.getBoutiqueLiveVideoMinTimeLen(), MimevioEnvironment.getBoutiqueLiveVideoMaxTimeLen());
        } else {
            startRecordActivity(context, 3, MimevioEnvironment.getNomalVideoMinTimeLen(), MimevioEnvironment.getNomalVideoMaxTimeLen());
        }
    }

    /**
     * 互动直播预告视频
     *
     * @param context
     */
    public static void startInteractiveLive(Activity context) {
        startRecordActivity(context, 3, MimevioEnvironment.getInteractiveLiveVideoMinTimeLen(), MimevioEnvironment.getInteractiveLiveVideoMaxTimeLen());
    }

    // 安检
    public static void startAnCheck(Activity context){
        // Same ratio and bounds as startPersonRegister: 30 to 120 seconds.
        startRecordActivity(context, 3, 30, 120);
    }

    public static void startPersonRegister(Activity context){
        startRecordActivity(context, 3, 30, 120);
    }

    /**
     * 配置录制界面，并开始录视频
     *
     * @param context
     * @param retio
     * @param minTimeLen
     * @param maxTimeLen
     */
    public static void startRecordActivity(Activity context, int retio, int minTimeLen, int maxTimeLen) {
        // Lengths arrive in seconds and are multiplied by 1000, e.g. 30 and 120 become 30000 and
        // 120000 ms; values above 2147483 seconds would overflow int.
        AliyunSnapVideoParam recordParam = new AliyunSnapVideoParam.Builder()
                .setResulutionMode(2)
                .setRatioMode(retio)
                .setRecordMode(2)
                .setBeautyLevel(80)
                .setBeautyStatus(true)
                .setCameraType(CameraType.BACK)
                .setFlashType(FlashType.OFF)
                .setNeedClip(true)
                .setMaxDuration(maxTimeLen * 1000)
                .setMinDuration(minTimeLen * 1000)
                .setVideQuality(VideoQuality.HD)
                .setGop(0x05)
                .build();

        // The recording comes back through context's onActivityResult with QUPAI_RECORD_REQUEST,
        // not through a return value.
        AliyunVideoRecorder.startRecordForResult(context, QUPAI_RECORD_REQUEST, recordParam);
    }

    /**
     * Returns the cropper so the caller keeps a reference to it after startCrop; progress,
     * completion and errors reach the caller only through callback.
     */
    public static AliyunICrop compressVideo(String inputFile, String outputFile,int width,int height,Context context,CropCallback callback){
        // The application context keeps the cropper from holding on to an Activity that passed
        // itself as context.
        AliyunICrop mCropper = AliyunCropCreator.getCropInstance(context.getApplicationContext());
        mCropper.setCropCallback(callback);
        CropParam mCropParam = new CropParam();
        mCropParam.setOutputPath(outputFile);
        mCropParam.setVideoPath(inputFile);
        mCropParam.setOutputWidth(width);
        mCropParam.setOutputHeight(height);
        // Start at 0 and end at the clip's duration, so the whole clip is re-encoded rather than
        // trimmed.
        mCropParam.setStartTime(0l);
        // If reading the duration throws, the error is only printed; the end time keeps
        // CropParam's default and the crop still starts.
        try {
            mCropParam.setEndTime(mCropper.getVideoDuration(inputFile));
        }catch (Exception e){
            e.printStackTrace();
        }
        mCropParam.setScaleMode(ScaleMode.LB);
        // 25 fps with GOP 5, the same GOP the recorder uses.
        mCropParam.setFrameRate(25);
        mCropParam.setGop(0x05);
        mCropParam.setQuality(VideoQuality.HD);
        mCropper.setCropParam(mCropParam);
        mCropper.startCrop();
        return mCropper;
    }

}
