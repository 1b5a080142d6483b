/*
 * ORMLite row for a saved diary draft, keyed by its timestamp and owning user id, with the diary
 * stored as JSON text in content.
 */
package com.mimevio.seller.reconstract.diary.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.tortanix.framework.utils.JsonUtil;

import java.io.Serializable;

@DatabaseTable(tableName = "draft_table")
public class DraftModel implements Serializable{

    @DatabaseField(columnName = "time_stamp", id = true)
    public long timeStamp;

    @DatabaseField(columnName = "UserId")
    public String userId;

    @DatabaseField(columnName = "content")
    public String content;


    public Diary getDiary() {
        Diary diary = JsonUtil.fromJson(content, Diary.class);
        // The row key doubles as the diary's save time.
        diary.saveTime = timeStamp;
        return diary;
    }
}
