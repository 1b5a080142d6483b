/*
 * Response wrapper for a comment list: Data holds the comments and a separate count.
 */
package com.mimevio.seller.reconstract.msg.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

/**
 * 商品交流的事件，对整个网络结构的封装
 */
public class CommentObjectModel extends BaseResult<CommentObjectModel.Data> {

    /**
     * CommentList stays null unless the response supplies it.
     */
    public class Data {
        /** 评论内容 */
        public List<CommentsEntity> CommentList = null;
        public int                  CommentCount;

    }
}
