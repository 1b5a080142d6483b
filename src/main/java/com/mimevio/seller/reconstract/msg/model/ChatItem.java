/*
 * One row of a chat list: a CHAT_TYPE_* code saying what kind of row it is, plus an untyped data
 * payload that the reader must cast itself.
 */
package com.mimevio.seller.reconstract.msg.model;

public class ChatItem {

    public int chatType = -1;

    public Object data = null;

    public ChatItem(int type, Object data) {
        this.chatType = type;
        this.data = data;
    }

    /**
     * Leaves data null; both constructors set chatType, so the -1 default never survives
     * construction.
     */
    public ChatItem(int type) {
        this.chatType = type;
    }

    public static final int CHAT_TYPE_TIME = 0;
    public static final int CHAT_TYPE_ORDER = 1;
    public static final int CHAT_TYPE_TIP = 2;
    public static final int CHAT_TYPE_FROM_TEXT = 3;
    public static final int CHAT_TYPE_TO_TEXT = 4;
    public static final int CHAT_TYPE_PRODUCT = 5;
    public static final int CHAT_TYPE_FROM_IMAGE = 6;
    public static final int CHAT_TYPE_TO_IMAGE = 7;
    public static final int CHAT_TYPE_NEW_ORDER = 8;
    public static final int CHAT_TYPE_SERVICE_GRADE = 9;
    public static final int CHAT_TYPE_FROM_VIDEO = 10;
    public static final int CHAT_TYPE_TO_VIDEO = 11;
    /**
     * Equals the number of distinct types, 0 through 11, above.
     */
    public static final int CHAT_TYPE_COUNT = 12;
}
