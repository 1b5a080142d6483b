package com.mimevio.seller.reconstract.product.manager;

/**
 * 信息数量变更事件
 */
public class ProductCountEvent {
   //仅用于发送event 更新信息数量信息
}
