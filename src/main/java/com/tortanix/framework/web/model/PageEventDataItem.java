/*
 * Payload classes that WebPageEvent fills and YmtCallBack serializes with JsonUtil as the data
 * argument of page events.
 */
package com.tortanix.framework.web.model;

public class PageEventDataItem {
    /**
     * The status shared by the event payloads; clickFavoriteEvent sets it to 1 or 0.
     */
    public static class BaseEventItem {
        public int Status;
    }
    /**
     * Filled with "nil" for both fields when no user is logged in.
     */
    public static class UserStatusChangeItem {
        public String UserId;
        public String AccessToken;

    }
    public static class SendCommentItem extends BaseEventItem {
        public String CommentType;
        public Object  Content;
    }
    public static class RefreshPageItem extends BaseEventItem {
        public String PageType;
    }
    public static class PositionItem extends BaseEventItem{
        public String PositionType;
    }
    /**
     * Has both the inherited Status and its own lowercase status; sharedCallbackEvent fills only
     * the lowercase fields, so Status stays 0.
     */
    public static class SharedItem extends BaseEventItem {
        public String msg;

        //分享平台
        public int platform;

        //分享类型
        public int type;

        //分享结果
        public int status;

    }
}
