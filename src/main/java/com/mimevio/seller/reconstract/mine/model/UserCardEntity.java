/*
 * Holds a user card: a description and its parameters (login id, registration length, DSR point,
 * fans, country), page and image URLs, and brand category tags. Both the card and UserDescParas
 * implement Serializable.
 */
package com.mimevio.seller.reconstract.mine.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserCardEntity implements Serializable{
    /**
     * UserDesc
     * 用户UserDescParas
     */
    public String UserDesc;
    public UserDescParas UserDescParas;

    public class UserDescParas implements Serializable{
        /**
         * LoginId
         */
        public String LoginId;
        /**
         * RegisterTimeLen
         */
        public String RegisterTimeLen;
        /**
         * DSRPoint
         */
        public String DSRPoint;
        /**
         * Fans
         */
        public String Fans;
        /**
         * Country
         */
        public String Country;
    }

    public String UserPage;
    public String HomeBackgroundImage;
    /**
     * 商品图片
     */
    public String PictureUrl;
    /**
     * 推荐品牌分类标签
     */
    public ArrayList<String> BrandCatagoryTags;

    /**
     * Never returns null: when BrandCatagoryTags is null it returns a new empty list, so adding to
     * that list leaves the entity unchanged.
     */
    public List<String> getBrandCatagoryTags() {
        return BrandCatagoryTags == null ? new ArrayList<String>() : BrandCatagoryTags;
    }
}
