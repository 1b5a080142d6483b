package com.mimevio.seller.reconstract.msg.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 回复评论
 */
public class ReplyCommentModel extends BaseResult<CommentsEntity> {

}
