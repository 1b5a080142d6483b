/*
 * Result wrapper whose payload is a list of FanInfo records, each holding one buyer's picture,
 * name, ids and contact times.
 */
package com.mimevio.seller.reconstract.mine.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class FansModel extends BaseResult<List<FansModel.FanInfo> >{
    public class FanInfo{
        public String BuyerPic;
        public String BuyerName;
        public int RelateId;
        public int BuyerId;
        public String ContactTime;
        public long LongPostTime;
    }
}
