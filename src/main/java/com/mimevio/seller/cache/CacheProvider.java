/*
 * Content provider over one SQLite table, cache_content, that indexes cached files by URL along
 * with their path, timestamps, expiry, post hash and auth level. A URI names either the whole
 * table or one row by id, and the row form becomes an "_id=" condition ahead of any caller
 * selection. Query, update and delete call into one another: a query that finds rows stamps their
 * access_time through update, update queries first so a replaced file can be removed, and delete
 * queries first so each row's file goes before the row. Changes are announced through the content
 * resolver.
 */
package com.mimevio.seller.cache;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.tortanix.framework.log.Logger;

import java.io.File;

public class CacheProvider extends ContentProvider {

	private static final String AUTHORITY = CacheConstants.PACKAGE_NAME
			+ ".cache";
	/**
	 * Base content URI for this provider's authority; the matcher patterns below add the
	 * "cache_content" path to it.
	 */
	static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

	private static final int CACHES = 1;
	private static final int CACHE_ID = 2;

	/**
	 * Maps "cache_content" to CACHES and "cache_content/<number>" to CACHE_ID; anything else gives
	 * NO_MATCH, which every entry point rejects with IllegalArgumentException.
	 */
	private static final UriMatcher sUriMatcher;
	static {
		sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		sUriMatcher.addURI(AUTHORITY, "cache_content", CACHES);
		sUriMatcher.addURI(AUTHORITY, "cache_content/#", CACHE_ID);
	}

	private static final String DATABASE_NAME = "cache.db";
	private static final int DATABASE_VERSION = 1;
	/**
	 * Created in onCreate and closed in finalize; each operation opens the writable database
	 * through it.
	 */
	private SQLiteOpenHelper mOpenHelper;

	@Override
	public boolean onCreate() {
		mOpenHelper = new DatabaseHelper(getContext());
		return true;
	}

	@Override
	protected void finalize() throws Throwable {
		if (mOpenHelper != null) {
			mOpenHelper.close();
			mOpenHelper = null;
		}
		super.finalize();
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("cache_content");

		switch (sUriMatcher.match(uri)) {
		case CACHES:
			break;

		case CACHE_ID:
			// Path segment 1 is the row id matched by "#", so this condition is always numeric.
			qb.appendWhere("_id" + "=" + uri.getPathSegments().get(1));
			break;

		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		// A writable handle is needed even for reads, because a non-empty result triggers an
		// access_time update below.
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		Cursor ret = qb.query(db, projection, selection, selectionArgs, null,
				null, sortOrder);

		if (ret != null) {
			ret.setNotificationUri(getContext().getContentResolver(), uri);
			// Only non-empty results refresh access_time. The same uri, selection and args are
			// passed, so update rebuilds the identical row filter, and since the values carry no
			// file_path that update writes access_time alone.
			if (ret.getCount() > 0) {
				// 更新访问时间
				ContentValues values = new ContentValues();
				values.put("access_time", System.currentTimeMillis());
				update(uri, values, selection, selectionArgs);
			}
		}

		return ret;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {

		int count = 0;
		// For CACHES the caller's selection is used unchanged, so a null selection updates every
		// row. For CACHE_ID, id 7 with selection "URL=?" becomes "_id=7 AND (URL=?)".
		switch (sUriMatcher.match(uri)) {
		case CACHES:
			break;

		case CACHE_ID:
			String id = uri.getPathSegments().get(1);
			selection = "_id"
					+ "="
					+ id
					+ (!TextUtils.isEmpty(selection) ? " AND (" + selection
							+ ')' : "");
			break;

		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		// Only the columns named below are copied from the caller's values; any other key is
		// ignored.
		ContentValues cv = new ContentValues();
		String suri = values.getAsString("URL");
		if (suri != null) {
			cv.put("URL", suri);
		}

		String filePath = values.getAsString("file_path");
		// File columns change only when the new path exists on disk; otherwise the row keeps its
		// old path and update_time, and only URL and access_time are written.
		if (filePath != null) {
			File file = new File(filePath);
			if (file.exists()) {
				cv.put("file_path", filePath);
				cv.put("update_time", System.currentTimeMillis());
				// A missing post_hash, expires or auth_level is written as 0, so a refresh clears
				// values the caller leaves out.
				Integer postHash = values.getAsInteger("post_hash");
				if (postHash != null) {
					cv.put("post_hash", postHash);
				} else {
					cv.put("post_hash", 0);
				}
				Long expires = values.getAsLong("expires");
				if (expires != null) {
					cv.put("expires", expires);
				} else {
					cv.put("expires", 0);
				}
				Integer authLevel = values.getAsInteger("auth_level");
				if (authLevel != null) {
					cv.put("auth_level", authLevel);
				} else {
					cv.put("auth_level", 0);
				}

				// 记下原来的文件名称，后续删除
				Cursor cursor = this.query(uri, null, selection, selectionArgs,
						null);
				// The lookup runs before db.update so it still sees the old file_path; it also
				// triggers the query's own access_time update.
				if (cursor != null) {
					String fpath = null;
					int pathColumn = cursor
							.getColumnIndex("file_path");
					try {
						int totals = cursor.getCount();
						// The last matched row supplies the old path. With no match, position -1
						// makes getString throw, which is logged and leaves fpath null.
						cursor.moveToPosition(totals - 1);
						fpath = cursor.getString(pathColumn);
					} catch (Exception e) {
						Logger.error("mimevio",
								"Unknow error:" + e.getMessage());
					} finally {
						cursor.close();
					}

					// The old file is deleted only when the path really changes, so saving again
					// to the same path keeps the file.
					if (fpath != null && !filePath.equals(fpath)) {
						try {
							File oldFile = new File(fpath);
							oldFile.delete();
						} catch (Exception e) {
							Logger.error("CacheLib",
									"Meet some error when delete expired file."
											+ e.getMessage());
						}
					}
				}
			}
		}
		// access_time is stamped on every update, including the file-less one issued from query.
		cv.put("access_time", System.currentTimeMillis());

		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		count = db.update("cache_content", cv, selection, selectionArgs);

		// Observers are notified only when a row actually changed.
		if (count > 0) {
			getContext().getContentResolver().notifyChange(uri, null);
		}

		return count;

	}

	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {
		// Inserts go only to the table URI; a row-id URI is rejected too.
		if (sUriMatcher.match(uri) != CACHES) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		ContentValues values = new ContentValues();
		values.put("URL", initialValues.getAsString("URL"));

		String filePath = initialValues.getAsString("file_path");
		try {
			File file = new File(filePath);
			// A path that does not exist on disk is dropped, leaving file_path unset in the new
			// row.
			if (file.exists()) {
				values.put("file_path", filePath);
			}
		} catch (Exception e) {
			// 文件名为null时抛出异常
			Logger.error("mimevio",
					"Cached File path is null." + e.getMessage());
		}

		Integer postHash = initialValues.getAsInteger("post_hash");
		if (postHash == null) {
			values.put("post_hash", 0);
		} else {
			values.put("post_hash", postHash);
		}

		Long expires = initialValues.getAsLong("expires");
		if (expires == null) {
			values.put("expires", 0);
		} else {
			values.put("expires", expires);
		}

		// update_time and access_time share one timestamp, so a new row counts as both fresh and
		// just used.
		long time = System.currentTimeMillis();
		values.put("update_time", time);
		values.put("access_time", time);

		Integer authLevel = initialValues.getAsInteger("auth_level");
		if (authLevel == null) {
			values.put("auth_level", 0);
		} else {
			values.put("auth_level", authLevel);
		}

		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		long rowId = db.insert("cache_content", null, values);

		// SQLiteDatabase.insert returns -1 on failure, so only a positive id yields a result; the
		// returned URI is CacheFiles.CONTENT_URI with that id appended.
		if (rowId > 0) {
			Uri cacheUri = ContentUris
					.withAppendedId(CacheFiles.CONTENT_URI, rowId);
			getContext().getContentResolver().notifyChange(cacheUri, null);
			return cacheUri;
		}

		throw new SQLException("Failed to insert row into " + uri);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = 0;

		switch (sUriMatcher.match(uri)) {
		case CACHES:
			break;

		case CACHE_ID:
			String id = uri.getPathSegments().get(1);
			selection = "_id"
					+ "="
					+ id
					+ (!TextUtils.isEmpty(selection) ? " AND (" + selection
							+ ')' : "");
			break;

		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		// 先删除记录对应的本地文件
		Cursor cursor = this.query(uri, null, selection, selectionArgs, null);
		// Paths are only readable from the rows, so files are removed before the rows; this query
		// also stamps access_time on rows about to go. Rows with a null path are skipped.
		if (cursor != null && cursor.moveToFirst()) {
			int pathColumn = cursor.getColumnIndex("file_path");
			int totals = cursor.getCount();

			for (int i = 0; i < totals; i++) {
				cursor.moveToPosition(i);
				String fpath = cursor.getString(pathColumn);
				if (fpath != null) {
					try {
						File file = new File(fpath);
						file.delete();
					} catch (Exception e) {
						Logger.error("mimevio", "Meet some error when delete expired file." + e.getMessage());
					}
				}
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		count = db.delete("cache_content", selection, selectionArgs);

		// The change is announced even when no row was deleted.
		getContext().getContentResolver().notifyChange(uri, null);

		return count;
	}

	@Override
	public String getType(Uri uri) {
		String s;
		// Table and single-row URIs map to CacheFiles' directory and item MIME types.
		switch (sUriMatcher.match(uri)) {
		case CACHES:
			s = CacheFiles.CONTENT_TYPE;
			break;

		case CACHE_ID:
			s = CacheFiles.CONTENT_ITEM_TYPE;
			break;

		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		return s;
	}

	/**
	 * Opens cache.db at version 1; the schema comes from CacheFiles.createTable.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			CacheFiles.createTable(db);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Logger.debug("mimevio", "Upgrading database from version "
					+ oldVersion + " to " + newVersion
					+ ", which will destroy all old data");
			// Any version change drops cache_content and recreates it, discarding every cached
			// row.
			db.execSQL("DROP TABLE IF EXISTS cache_content");
			onCreate(db);
		}
	}
}
