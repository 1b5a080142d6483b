package com.mimevio.seller.reconstract.comment;

import com.tortanix.framework.http.model.BaseResult;

/**
 *
 * 添加留言成功后的返回
 */
public class AddCommentDataResult extends BaseResult<CommentDataItem> {
}
