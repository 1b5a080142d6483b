/*
 * Serializable market record read from the server and from the local JSON cache; the one-argument
 * constructor builds a custom entry typed "1".
 */
package com.mimevio.seller.reconstract.live.shop_mall.model;

import java.io.Serializable;

/**
 * 市场model
 */
public class MallEntity implements Serializable{
    public String MarketId;
    public String MarketName;
    public String MarketPic;
    public String UseCount;
    public String CreateType;

    public MallEntity() {

    }

    public MallEntity(String marketName) {
        this.MarketName = marketName;
        this.CreateType = "1";
    }
}
