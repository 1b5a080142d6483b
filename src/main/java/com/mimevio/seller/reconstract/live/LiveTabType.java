/*
 * Lists the product tabs of a live session, each with a title, a description and a server value;
 * Soldout carries 4 and Putout carries 3.
 */
package com.mimevio.seller.reconstract.live;

public enum LiveTabType {

    ReadyPutaway("待销售", "待销售：尚未在本场中开始售卖", 1),//待销售上架
    Putaway("销售中", "销售中：正在本场中进行售卖，请随时关注销量哦", 2),//销售中上架
    Soldout("已售罄", "已售罄：补充库存后可在本场中继续销售", 4),//已售罄
    Putout("暂停销售", "暂停销售：已经暂时停止在本场中的销售", 3),//下架
    OTHER("其它", "其它:", -1);

    public String title = null;
    public String describe = null;
    /**
     * count is mutable on a shared enum constant, so every user of that tab sees each write.
     */
    public int count = 0;
    public int value;


    LiveTabType(String title, String describe, int value) {
        this.title = title;
        this.describe = describe;
        this.value = value;
    }
}
