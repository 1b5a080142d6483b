/*
 * One page of live activities with its page index, page size and ActivityCount.
 */
package com.mimevio.seller.reconstract.live.models;

import java.util.List;

/***
 * 直播列表
 */

public class LivesInfor {

    public int PageIndex;
    public int PageSize;
    public int ActivityCount;
    public List<LiveEntity> ActivityList;

}
