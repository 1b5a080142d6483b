/*
 * Notification tab categories, each pairing a numeric index with a display label. getType finds
 * the category by a linear search over the values, and any unknown index falls back to
 * All_NOTIFICATION.
 */
package com.mimevio.seller.reconstract.notification;

/**
 * 消息类型
 */
public enum NotificationTabType {
    All_NOTIFICATION(0,"所有通知"),
    SELLER_TRAIN(1,"买手培训"),
    PLATFORM_RULES(2,"平台规则"),
    NEW_FEATURE(3,"功能变更"),
    OTHER(99,"其它")
    ;

    public int index = -1;
    public String name = null;

    NotificationTabType(int index,String name){
        this.index = index;
        this.name = name;
    }

    public static NotificationTabType getType(int index){
        for(NotificationTabType type : values()){
            if(index == type.index){
                return type;
            }
        }
        // Example: getType(4) and getType(-1) both give All_NOTIFICATION, while 99 gives OTHER.
        return All_NOTIFICATION;
    }
}
