package com.mimevio.seller.reconstract.diary.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 国家，缓存在本地表里供标签搜索；按英文名和中文名都可查。
 */
@DatabaseTable(tableName = "table_country")
public class Country {

    @DatabaseField(columnName = "CountryId", id = true)
    public int CountryId;

    @DatabaseField(columnName = "CountryName")
    public String CountryName;

    @DatabaseField(columnName = "CountryNameZh")
    public String CountryNameZh;
}
