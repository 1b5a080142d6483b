/*
 * Wraps the upload-signature response, and getSignature reads the signature out of the Result
 * payload.
 */
package com.mimevio.seller.reconstract.diary.video.model;

import android.text.TextUtils;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 上传视频签名
 *
 */
public class UpSignatureBean extends BaseResult<UpSignatureBean.Data> {
    public class Data {
        public String Signature;
    }

    /**
     * Returns "" when Result is null or the signature is null or empty, so callers never get null.
     */
    public String getSignature(){
        if (Result != null && !TextUtils.isEmpty(Result.Signature)) {
            return Result.Signature;
        }
        return "";
    };
}
