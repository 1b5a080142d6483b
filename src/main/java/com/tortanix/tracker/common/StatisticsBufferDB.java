package com.tortanix.tracker.common;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The records waiting for upload, one text line per row of a table, oldest first.
 */
public class StatisticsBufferDB {

    private static final String TABLE = "statistics_buffer";
    private final SQLiteDatabase db;

    public StatisticsBufferDB(SQLiteDatabase db) {
        this.db = db;
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (line TEXT)");
    }

    public synchronized int count() {
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + TABLE, null);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    /**
     * Stores the line; the new row id, or -1 when it failed.
     */
    public synchronized long push(String line) {
        ContentValues values = new ContentValues();
        values.put("line", line);
        return db.insert(TABLE, null, values);
    }

    /**
     * Fills rowIds and lines with the oldest rows (as many as the arrays hold); the count read.
     */
    public synchronized int read(int[] rowIds, String[] lines) {
        int max = Math.min(rowIds.length, lines.length);
        Cursor c = db.rawQuery("SELECT rowid, line FROM " + TABLE + " ORDER BY rowid LIMIT ?",
                new String[] {String.valueOf(max)});
        try {
            int n = 0;
            while (c.moveToNext() && n < max) {
                rowIds[n] = c.getInt(0);
                lines[n] = c.getString(1);
                n++;
            }
            return n;
        } finally {
            c.close();
        }
    }

    /**
     * The ids of the count oldest rows, the first to go when the buffer is full.
     */
    public synchronized int[] getLastRows(int count) {
        Cursor c = db.rawQuery("SELECT rowid FROM " + TABLE + " ORDER BY rowid LIMIT ?",
                new String[] {String.valueOf(count)});
        try {
            int[] ids = new int[c.getCount()];
            int n = 0;
            while (c.moveToNext()) {
                ids[n++] = c.getInt(0);
            }
            return ids;
        } finally {
            c.close();
        }
    }

    /**
     * Deletes the rows whose ids are rowIds[from] to rowIds[from + count - 1] (within the array).
     */
    public synchronized void delete(int[] rowIds, int from, int count) {
        int end = Math.min(rowIds.length, from + count);
        db.beginTransaction();
        try {
            for (int i = from; i < end; i++) {
                db.delete(TABLE, "rowid = ?", new String[] {String.valueOf(rowIds[i])});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void close() {
        // the database is closed by its owner
    }
}
