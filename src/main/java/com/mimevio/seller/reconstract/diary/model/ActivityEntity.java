package com.mimevio.seller.reconstract.diary.model;

import java.io.Serializable;

/**
 * 笔记所参加的活动。
 */
public class ActivityEntity implements Serializable {
    public String activityId;
    public String activityName;

    public ActivityEntity(String activityId, String activityName) {
        this.activityId = activityId;
        this.activityName = activityName;
    }
}
