// Stand-in for Aliyun short-video SDK's AliyunSnapVideoParam (settings of the recording screen).
package com.aliyun.struct.snap;

import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;

import java.io.Serializable;

public class AliyunSnapVideoParam implements Serializable {

    int resolutionMode;
    int ratioMode;
    int recordMode;
    int beautyLevel;
    boolean beautyStatus;
    CameraType cameraType;
    FlashType flashType;
    boolean needClip;
    int maxDuration;
    int minDuration;
    VideoQuality videoQuality;
    int gop;

    public static class Builder {
        private final AliyunSnapVideoParam p = new AliyunSnapVideoParam();

        public Builder setResulutionMode(int mode) {
            p.resolutionMode = mode;
            return this;
        }

        public Builder setRatioMode(int mode) {
            p.ratioMode = mode;
            return this;
        }

        public Builder setRecordMode(int mode) {
            p.recordMode = mode;
            return this;
        }

        public Builder setBeautyLevel(int level) {
            p.beautyLevel = level;
            return this;
        }

        public Builder setBeautyStatus(boolean on) {
            p.beautyStatus = on;
            return this;
        }

        public Builder setCameraType(CameraType type) {
            p.cameraType = type;
            return this;
        }

        public Builder setFlashType(FlashType type) {
            p.flashType = type;
            return this;
        }

        public Builder setNeedClip(boolean needClip) {
            p.needClip = needClip;
            return this;
        }

        public Builder setMaxDuration(int ms) {
            p.maxDuration = ms;
            return this;
        }

        public Builder setMinDuration(int ms) {
            p.minDuration = ms;
            return this;
        }

        public Builder setVideQuality(VideoQuality quality) {
            p.videoQuality = quality;
            return this;
        }

        public Builder setGop(int gop) {
            p.gop = gop;
            return this;
        }

        public AliyunSnapVideoParam build() {
            return p;
        }
    }
}
