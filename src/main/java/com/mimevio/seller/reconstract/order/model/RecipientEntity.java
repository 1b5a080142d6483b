/*
 * Plain public-field holder for one order's recipient: name, address split into province, city,
 * area and zip, phone, the order, buyer, product and seller ids, and a nested province list;
 * clone() copies it through Object.clone.
 */
package com.mimevio.seller.reconstract.order.model;

import java.util.List;

/**
 * @description 收件人实体
 */

public class RecipientEntity implements Cloneable {
    public String OrderId;
    // 收货人
    public String RecipientName;
    // 收货人地址
    public String Address;
    // 省份
    public String Province;
    // 城市
    public String City;
    // 地区
    public String Area;
    // 编码
    public String ZipCode;
    // 收货人电话
    public String Mobile;
    public String BuyerId;
    public String ProductId;
    public String SellerId;
    // 省份列表
    public Data ProvinceItems;

    /**
     * A non-static inner class, so each instance needs an enclosing RecipientEntity to be created.
     */
    public class Data {
        public List<ProvinceEntity> Province;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the same ProvinceItems object and its list with the
        // original.
        return super.clone();
    }
}
