package com.mimevio.seller.ui.setting.model;

/**
 * One level of the seller grade list.
 */
public class SellerGradeTextEntity {
    public String LevelName;
    public String LevelDesc;
}
