/*
 * Numeric page event ids and the JavaScript event names they map to. Only ids that getEventName
 * maps to a name can be delivered by number.
 */
package com.tortanix.framework.web.model;

public class WebEventConsts {
    /**
     * These two ids and the diary ids have no case in getEventName, so sending them by id yields
     * the no-op script.
     */
    public static final int CALL_PAGE_SHARE_EVENT = 1102;
    public static final int PULL_PAGE_EVENT = 1103;
    public static final int REFRESH_PAGE_EVENT = 1001;
    public static final int CLICK_FAVORITE_EVENT = 1002;
    public static final int SEND_COMMENT_EVENT = 1003;
    public static final int USER_STATUS_CHANGE = 1004;
    public static final int SEND_POSITION_EVENT = 1005;

    public static final int DIARY_DETAIL_EVENT = 1110;

    //日记收藏结果
    public static final int DIARY_COLLECT_EVENT = 1111;

    /**
     * Maps the five page event ids to names. Any other id gives "", which notifyCallbackEvent(int,
     * Object) turns into an empty try/catch script.
     */
    public static String getEventName(int id) {
        String name = "";
        switch (id) {
            case REFRESH_PAGE_EVENT:
                name = "refreshPageEvent";
                break;
            case CLICK_FAVORITE_EVENT:
                name = "clickFavoriteEvent";
                break;
            case SEND_COMMENT_EVENT:
                name = "sendCommentEvent";
                break;
            case USER_STATUS_CHANGE:
                name = "userStatusChange";
                break;
            case SEND_POSITION_EVENT:
                name = "sendPositionEvent";
                break;
            default: break;
        }

        return name;
    }
}
