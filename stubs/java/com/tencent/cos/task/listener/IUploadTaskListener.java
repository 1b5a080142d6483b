// Stand-in for Tencent COS SDK's IUploadTaskListener (progress and outcome of an upload).
package com.tencent.cos.task.listener;

import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;

public interface IUploadTaskListener {

    void onProgress(COSRequest cosRequest, long currentSize, long totalSize);

    void onCancel(COSRequest cosRequest, COSResult cosResult);

    void onSuccess(COSRequest cosRequest, COSResult cosResult);

    void onFailed(COSRequest cosRequest, COSResult cosResult);
}
