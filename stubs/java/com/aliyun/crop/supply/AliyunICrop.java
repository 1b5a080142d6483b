// Stand-in for Aliyun crop SDK's AliyunICrop (a video cropper/compressor).
package com.aliyun.crop.supply;

import com.aliyun.crop.struct.CropParam;

public interface AliyunICrop {

    void setCropCallback(CropCallback callback);

    void setCropParam(CropParam param);

    /** Starts cropping in the background; returns 0, or a negative code when the parameters are unusable. */
    int startCrop();

    /** Duration of the video in ms. */
    long getVideoDuration(String path) throws Exception;

    void cancel();
}
