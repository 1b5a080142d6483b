package com.mimevio.seller.reconstract.diary.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 有笔记的品牌，Key 是按字母分组的首字母。
 */
@DatabaseTable(tableName = "table_diary_brand")
public class DiaryBrand {

    @DatabaseField(columnName = "BrandId", id = true)
    public int BrandId;

    @DatabaseField(columnName = "BrandName")
    public String BrandName;

    @DatabaseField(columnName = "Key")
    public String Key;
}
