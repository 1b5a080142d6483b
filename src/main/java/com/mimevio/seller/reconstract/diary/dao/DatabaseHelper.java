package com.mimevio.seller.reconstract.diary.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.mimevio.seller.reconstract.diary.model.Branch;
import com.mimevio.seller.reconstract.diary.model.Category;
import com.mimevio.seller.reconstract.diary.model.Country;
import com.mimevio.seller.reconstract.diary.model.DiaryBrand;
import com.mimevio.seller.reconstract.diary.model.DraftModel;

import java.sql.SQLException;

/**
 * 笔记的本地库：草稿表和标签搜索用的品牌、国家、品类缓存表。全应用一个实例。
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "diary.db";
    private static final int DB_VERSION = 1;

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, DraftModel.class);
            TableUtils.createTable(connectionSource, Branch.class);
            TableUtils.createTable(connectionSource, Category.class);
            TableUtils.createTable(connectionSource, Country.class);
            TableUtils.createTable(connectionSource, DiaryBrand.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
