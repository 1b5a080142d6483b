/*
 * Response wrapper for a page of live activities.
 */
package com.mimevio.seller.reconstract.live.models;

import com.google.gson.Gson;
import com.mimevio.seller.models.LiveInfoGeneric;
import com.tortanix.framework.http.model.BaseResult;

/***
 * 直播列表 Model
 */

public class LivesModel extends BaseResult<LivesInfor> {

    /**
     * 直播列表条目，供旧的直播操作页面使用
     */
    public static class LiveEntity extends com.mimevio.seller.reconstract.live.models.LiveEntity {

        /**
         * 转为旧页面使用的直播信息（两者的字段名都是服务端的 JSON 名）
         */
        public LiveInfoGeneric toLiveInfoGeneric() {
            // Serializes this entity to JSON and reads it back as LiveInfoGeneric. Only fields
            // whose JSON names match carry over; the rest are dropped or keep their default
            // values.
            Gson gson = new Gson();
            return gson.fromJson(gson.toJson(this), LiveInfoGeneric.class);
        }
    }
}
