/*
 * Plain holder of six flags, all false by default, plus a product reference for a single selection
 * change; it has no behaviour of its own.
 */
package com.mimevio.seller.reconstract.productsbylive.models;

import com.mimevio.seller.models.Product;

public class ProductsByLiveEvent {

    public boolean isAllChecked = false;// 全部被选中
    public boolean isAllUnChecked = false;// 全部未被选中
    public boolean isTimeOutCloseLive = false;// 直播时间到
    public boolean isReplayTimeOutCloseLive = false;// 回播时间到
    public boolean isCloseLive = false;//关闭直播
    public boolean isCloseReplayLive = false;//关闭回播
    public Product product;// 商品选中操作
}
