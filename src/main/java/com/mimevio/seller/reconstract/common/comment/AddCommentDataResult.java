package com.mimevio.seller.reconstract.common.comment;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 类描述：服务器返给前端的comment对象
 */
public class AddCommentDataResult extends BaseResult<CommentDataItem> {

}
