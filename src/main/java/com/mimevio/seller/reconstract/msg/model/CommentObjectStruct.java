/*
 * Pairs an untyped payload with a type tag so one list can hold both comment rows and a load-more
 * row.
 */
package com.mimevio.seller.reconstract.msg.model;

/**
 * Header数据结构
 */
public class CommentObjectStruct {

    /** 评论结构体 */
    public static final int COMMENT_DATA = 0;
    /** 加载更多的数据布局 */
    public static final int LOAD_MORE = 3;

    public int type = -1;

    public Object data = null;

    public CommentObjectStruct(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
