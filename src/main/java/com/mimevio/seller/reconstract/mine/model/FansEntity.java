/*
 * Holds one follower entry: the buyer's id, name and picture, a relation id and two forms of the
 * contact time.
 */
package com.mimevio.seller.reconstract.mine.model;

/**
 * 粉丝列表
 */
public class FansEntity {

    public String ContactTime;
    public int BuyerId;
    public String BuyerName;
    public String BuyerPic;
    public int RelateId;
    public long LongPostTime;

}
