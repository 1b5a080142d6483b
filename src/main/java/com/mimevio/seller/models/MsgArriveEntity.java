/*
 * Banner entry: getBanner matches on PageType, and LinkType 3 marks the entry that
 * removeSellerAgreement deletes.
 */
package com.mimevio.seller.models;

public class MsgArriveEntity {
    public int ShowType;
    public String Content;
    public int ContentType;

    public String Link;
    public String LinkTip;
    public String MessageId;
    public String Title;
    public int LinkType;//3-商家协议
    public int PageType;
}
