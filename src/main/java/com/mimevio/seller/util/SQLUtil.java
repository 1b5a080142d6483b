package com.mimevio.seller.util;

import android.database.sqlite.SQLiteDatabase;

public class SQLUtil {

    /**
     * "a=? AND b=?" 形式的条件
     */
    public static String getSelectionAnd(String[] columns) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                builder.append(" AND ");
            }
            builder.append(columns[i]).append("=?");
        }
        return builder.toString();
    }

    public static void createTable(SQLiteDatabase db, String table, String columns) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
    }
}
