/*
 * Response wrapper for marking notices read; Data carries a single success flag.
 */
package com.mimevio.seller.reconstract.msg.model;

import com.google.gson.annotations.SerializedName;
import com.tortanix.framework.http.model.BaseResult;

/**
 * 忽略所有通知model
 */
public class SetNoticeReadModel extends BaseResult<SetNoticeReadModel.Data> {
    /**
     * Gson maps the JSON key SetResult onto the lower-case field setResult.
     */
    public class Data {
        /**是否成功忽略 */
        @SerializedName("SetResult")
        public boolean setResult = false;
    }
}
