package com.mimevio.seller.reconstract.diary.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 品类，缓存在本地表里供标签搜索。
 */
@DatabaseTable(tableName = "table_category")
public class Category {

    @DatabaseField(columnName = "CategoryId", id = true)
    public int CategoryId;

    @DatabaseField(columnName = "CategoryName")
    public String CategoryName;
}
