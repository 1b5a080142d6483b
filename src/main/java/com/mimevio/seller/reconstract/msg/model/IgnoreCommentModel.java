/*
 * Response wrapper for an ignore-all-comments call; Data carries only whether it succeeded.
 */
package com.mimevio.seller.reconstract.msg.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 忽略所有评论model
 */
public class IgnoreCommentModel extends BaseResult<IgnoreCommentModel.Data> {

    public class Data {

        /** 是否忽略成功 */
        public boolean IgnoreResult = false;

    }

}
