package com.mimevio.seller.reconstract.msg.model;

/**
 * QA留言基类
 */
public class AskEntity {
    /**
     * 留言内容
     */
    public String CommentContent = null;

    /**
     * 留言时间
     */
    public String CreateTime = null;

    /**
     * 留言ID
     */
    public String CommentId = null;

    /**
     * 留言的标志,1为问题,2为回复
     */
    public int QAFlag;
}
