/*
 * Server result whose data payload is a list of FansEntity, each describing one fan by buyer id,
 * name, picture address, relation id and contact times.
 */
package com.mimevio.seller.reconstract.workspace.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class TodayAddFans extends BaseResult<List<TodayAddFans.FansEntity>> {


    public static class FansEntity {
        public int BuyerId;

        /**
         * 粉丝名字
         */
        public String BuyerName;

        /**
         * 头像图片地址
         */
        public String BuyerPic;
        public String RelateId;
        public String ContactTime;
        public int LongPostTime;
    }
}
