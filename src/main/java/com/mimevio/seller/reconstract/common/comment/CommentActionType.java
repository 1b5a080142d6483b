package com.mimevio.seller.reconstract.common.comment;

/**
 * 类描述:评论行为类型(添加评论或者回复评论)
 */
public enum CommentActionType {
    /**
     * Chooses whether the send button calls addComment or replyComment.
     */
    ADD,// 添加
    REPLY// 回复
}
