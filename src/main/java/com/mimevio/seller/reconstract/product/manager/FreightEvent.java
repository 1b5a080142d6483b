package com.mimevio.seller.reconstract.product.manager;

/**
 * 
 * @description 运费模板事件
 */
public class FreightEvent {

}
