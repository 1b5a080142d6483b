/*
 * Holds a top banner and the latest notifications; getNews is the null-safe way to read the
 * notification list.
 */
package com.mimevio.seller.reconstract.workspace.model;

import com.mimevio.seller.reconstract.notification.model.NotificationEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsResult{
    public BannerEntity TopAnn;
    public List<NotificationEntity> LastAnn;

    /**
     * Stores the new empty list back into LastAnn, so items a caller adds to it stay in the model.
     */
    public List<NotificationEntity> getNews() {
        if (LastAnn == null) {
            LastAnn = new ArrayList<>();
        }
        return LastAnn;
    }

    public static class BannerEntity{
        /**
         * TopType : 1 公告 2 链接
         */

        public String ImageUrl;
        public int TopType;
        public String TopUrl;

    }
}
