package com.mimevio.seller.reconstract.diary.model;

/**
 * Declaration order fixes each constant's ordinal(), so reordering changes those values.
 */
public enum TagType {

    COUNTRY, //产地
    BRAND, //品牌
    CATEGORY, //分类
    PRICE,  //价格
    DIARY_BRAND,  //日记本模拟的品牌
}
