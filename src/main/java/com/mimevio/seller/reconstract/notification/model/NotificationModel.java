/*
 * A BaseResult whose Data holds the server's Total count and one page of announcements.
 */
package com.mimevio.seller.reconstract.notification.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class NotificationModel extends BaseResult<NotificationModel.Data> {
    public static class Data {
        public int Total;

        public List<NotificationEntity> AnnList;
    }
}
