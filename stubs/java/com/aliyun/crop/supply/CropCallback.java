// Stand-in for Aliyun crop SDK's CropCallback (progress and outcome of a crop).
package com.aliyun.crop.supply;

public interface CropCallback {

    void onProgress(int percent);

    void onError(int errorCode);

    void onComplete(long outputFileSize);

    void onCancelComplete();
}
