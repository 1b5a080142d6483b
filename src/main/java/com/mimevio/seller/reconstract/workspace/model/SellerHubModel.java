/*
 * Holds a server reply with a status code and a list of hub entrances. getBannes is the null-safe
 * accessor that the other two methods build on. getDefaultSellerHub returns the first entrance, or
 * null when the list is empty.
 */
package com.mimevio.seller.reconstract.workspace.model;

import java.util.ArrayList;
import java.util.List;

public class SellerHubModel {
    public boolean Success;
    public String ErrorMessage;
    public String ServerTime;

    /**
     * 关闭买手中心首页banner时候需改值为0，返回值为int类型
     */
    public int SellerHubStatus;

    public List<SellerHubEntity> SellerHubAppEntrances;

    public List<SellerHubEntity> getBannes() {
        if (SellerHubAppEntrances == null) {
            SellerHubAppEntrances = new ArrayList<>();
        }
        return SellerHubAppEntrances;
    }

    public SellerHubEntity getDefaultSellerHub() {
        SellerHubEntity entity = null;
        if (!getBannes().isEmpty()) {
            entity = getBannes().get(0);
        }
        return entity;
    }

    /**
     * 关闭买手中心首页banner,如果返回数据空或者为0则关闭hub首页banner活动
     *
     * @return
     */
    public boolean isCloseSellerHubBanner() {
        // Closes when either condition holds: two entrances with status 1 keep the banner, while
        // status 0 or an empty list closes it.
        return getBannes().isEmpty() || SellerHubStatus == 0;
    }

    public class SellerHubEntity {
        public String TaskEntranceurl;
        public String BigImageurl;

        /**
         * 标题
         */
        public String DocumentTitle;
        public String LittleImageurl;
    }
}
