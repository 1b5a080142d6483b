package com.mimevio.seller.reconstract.msg.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 对回复评论的model
 */
public class AddCommentModel extends BaseResult<CommentModel.CommentEntity> {

}
