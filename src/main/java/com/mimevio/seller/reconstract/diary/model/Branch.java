/*
 * ORMLite entity for table_branch holding a brand's id, name, alias and key; BrandId is the id
 * column, so it must be unique per row.
 */
package com.mimevio.seller.reconstract.diary.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "table_branch")
public class Branch {

    @DatabaseField(columnName = "BrandId", id = true)
    public int BrandId;

    @DatabaseField(columnName = "BrandName")
    public String BrandName;

    @DatabaseField(columnName = "BrandAlias")
    public String BrandAlias;

    @DatabaseField(columnName = "Key")
    public String Key;
}
