package com.mimevio.seller.ui.setting.model;

import java.util.List;

/**
 * The seller's level (GetSellerLevelAsync) with the description of every level.
 */
public class SellerGradeResult {
    public String LevelName;
    public String Desc;
    public List<SellerGradeTextEntity> LevelDescList;
}
