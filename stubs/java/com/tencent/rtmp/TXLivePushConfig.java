// Stand-in for Tencent live SDK's TXLivePushConfig (settings of the live pusher; kept, not applied to any device).
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {

    Bitmap pauseImg;
    int pauseFlag;
    int beautyLevel;
    int whitenessLevel;
    int ruddyLevel;
    boolean highResolutionCapture;
    int hardwareAcceleration = 2;

    public void setPauseImg(Bitmap bitmap) {
        pauseImg = bitmap;
    }

    public void setPauseFlag(int flag) {
        pauseFlag = flag;
    }

    public void setBeautyFilter(int beautyLevel, int whitenessLevel, int ruddyLevel) {
        this.beautyLevel = beautyLevel;
        this.whitenessLevel = whitenessLevel;
        this.ruddyLevel = ruddyLevel;
    }

    public void enableHighResolutionCaptureMode(boolean enable) {
        highResolutionCapture = enable;
    }

    public void setHardwareAcceleration(int mode) {
        hardwareAcceleration = mode;
    }
}
