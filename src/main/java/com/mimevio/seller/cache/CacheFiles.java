/*
 * Defines the cache_content table and keeps its rows, each mapping a request to a cached file on
 * disk, through the ContentResolver at CONTENT_URI. A request is identified by its URL, a hash of
 * its parameters and its auth level. getCacheFile and insertCache build that key the same way, so
 * lookups find what inserts wrote. getCacheFile checks freshness as it reads, while
 * removeExpiredEntries sweeps all rows, first by expiry and then down to MAX_CACHES. An expires
 * value of -2 marks an entry that never expires.
 */
package com.mimevio.seller.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.mimevio.seller.util.NetworkUtil;
import com.mimevio.seller.util.SQLUtil;
import com.tortanix.framework.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * 缓存表的列定义及缓存记录的读写
 */
public class CacheFiles implements BaseColumns {
	/**
	 * The URL of the cached request.
	 * <P>
	 * Type: TEXT
	 * </P>
	 */
	public static final String URL = "URL";

	/**
	 * 本地文件路径
	 */
	public static final String FILE_PATH = "file_path";

	/**
	 * 缓存内容更新时间
	 */
	public static final String UPDATE_TIME = "update_time";

	/**
	 * 缓存内容失效时间
	 */
	public static final String EXPIRES = "expires";

	/**
	 * 用户最近访问时间
	 */
	public static final String ACCESS_TIME = "access_time";

	/**
	 * Holds the parameter hash as text: the hashCode of mParams, or of the JSON params' string, or
	 * "0" when the request has neither.
	 */
	public static final String POSTHASH = "post_hash";

	/**
	 * <P>
	 * Type: INTEGER
	 * </P>
	 */
	public static final String AUTHLEVEL = "auth_level";

	/**
	 * The content:// URI for this table
	 */
	public static final Uri CONTENT_URI = Uri.withAppendedPath(
			CacheProvider.CONTENT_URI, "cache_content");

	/**
	 * The MIME type of {@link #CONTENT_URI} providing a directory of cache entries.
	 */
	public static final String CONTENT_TYPE = "vnd.android.cursor.dir/"
			+ CacheConstants.PACKAGE_NAME + ".cache";

	/**
	 * The MIME type of a single cache entry.
	 */
	public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
			+ CacheConstants.PACKAGE_NAME + ".cache";

	public static final String CONTENT_NAME = "cache_content";

	static final String TABLE_NAME = "cache_content";

	/**
	 * Selection that matches one request; every selectionArgs array bound to it holds URL,
	 * parameter hash and auth level, in that order.
	 */
	private static final String WHERE = SQLUtil.getSelectionAnd(new String[] {
			URL, POSTHASH, AUTHLEVEL });

	/**
	 * Selection that deletes a single row by _ID.
	 */
	private static final String WHERE_ID = SQLUtil
			.getSelectionAnd(new String[] { _ID });

	/**
	 * 从缓存中获取到对应的缓存文件
	 *
	 * @param context
	 * @param manager
	 * @param request
	 * @return
	 */
	public static File getCacheFile(Context context, CacheManager manager,
			RequestInfo request) {

		// Builds the same key as insertCache; a change here must be mirrored there, or cached
		// entries can no longer be found.
		String[] selectionArgs = new String[3];
		selectionArgs[0] = request.mUri;
		if (request.mParams != null) {
			// Form params take priority over JSON params, and requests whose params have equal
			// hashCode values share one entry.
			selectionArgs[1] = String.valueOf(request.mParams.hashCode());
		} else if (request.mJsonParams != null) {
			selectionArgs[1] = String
					.valueOf(request.mJsonParams.toString().hashCode());
		} else {
			selectionArgs[1] = "0";
		}
		selectionArgs[2] = String.valueOf(request.mAuthLevel);
		File cachefile = null;
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(CacheFiles.CONTENT_URI, null, WHERE,
				selectionArgs, null);
		if (cursor != null) {
			try {

				// Only the first matching row is used.
				if (cursor.moveToFirst()) {
					String filePath = cursor.getString(cursor
							.getColumnIndexOrThrow(FILE_PATH));
					long expire = cursor.getLong(cursor
							.getColumnIndexOrThrow(EXPIRES));
					long updateTime = cursor.getLong(cursor
							.getColumnIndexOrThrow(UPDATE_TIME));
					cachefile = new File(filePath);
					// A row whose file no longer exists is deleted and null is returned, so the
					// caller sees a cache miss.
					if (cachefile != null && cachefile.exists()) {
						// For a never-expiring entry only the access time is refreshed; access
						// time feeds the size-based sweep in removeExpiredEntries.
						if (expire == -2) {
							// 永不过期，只更新访问时间
							ContentValues values = new ContentValues();
							values.put(ACCESS_TIME, System.currentTimeMillis());
							resolver.update(CacheFiles.CONTENT_URI,
									values, WHERE, selectionArgs);
						} else {
							long currentTime = System.currentTimeMillis();
							// Becomes positive once the entry is past its deadline: updateTime
							// 1,000,000 with expire 900,000 gives a deadline of 1,900,000, so at
							// time 2,000,000 deltaTime is 100,000.
							long deltaTime = currentTime
									- (updateTime + expire);
							// An expired entry is dropped only when the network is up; offline,
							// the stale file is still returned and its access time is updated.
							if (deltaTime > 0
									&& NetworkUtil.isNetworkAvailable(context)) {
								resolver.delete(CacheFiles.CONTENT_URI, WHERE,
										selectionArgs);
								cachefile = null;
							} else {
								ContentValues values = new ContentValues();
								values.put(ACCESS_TIME, currentTime);
								resolver.update(CacheFiles.CONTENT_URI,
										values, WHERE, selectionArgs);
							}
						}
					} else {
						resolver.delete(CacheFiles.CONTENT_URI, WHERE,
								selectionArgs);
						cachefile = null;
					}
				}

			} catch (Exception e) {
				// Any error while reading is logged, and whatever cachefile holds at that point is
				// returned.
				Logger.error(CacheConstants.TAG, e.getLocalizedMessage());
			} finally {
				try {
					// Closing in finally releases the cursor on both the success path and the
					// error path.
					if (!cursor.isClosed()) {
						cursor.close();
					}
				} catch (Exception e2) {
				}
			}
		}
		return cachefile;
	}

	/**
	 * 创建新的缓存文件
	 *
	 * @param context
	 * @param request
	 * @param cacheFile
	 */
	static void insertCache(Context context, RequestInfo request,
			File cacheFile) {
		// Same URL, hash and auth-level key as in getCacheFile.
		String[] selectionArgs = new String[3];
		selectionArgs[0] = request.mUri;
		if (request.mParams != null) {
			selectionArgs[1] = String.valueOf(request.mParams.hashCode());
		} else if (request.mJsonParams != null) {
			selectionArgs[1] = String
					.valueOf(request.mJsonParams.toString().hashCode());
		} else {
			selectionArgs[1] = "0";
		}
		selectionArgs[2] = String.valueOf(request.mAuthLevel);
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put(URL, request.mUri);
		values.put(FILE_PATH, cacheFile.getAbsolutePath());
		// The request's expiry is stored as given, so a request carrying -2 creates an entry that
		// never expires.
		values.put(EXPIRES, request.mExpires);
		values.put(POSTHASH, selectionArgs[1]);
		values.put(AUTHLEVEL, request.mAuthLevel);
		Cursor cursor = resolver.query(CacheFiles.CONTENT_URI, null, WHERE,
				selectionArgs, null);
		// Acts as an upsert: an existing row for this key is updated in place, and otherwise a new
		// row is inserted.
		if (cursor != null && cursor.moveToFirst()) {
			resolver.update(CacheFiles.CONTENT_URI, values, WHERE,
					selectionArgs);
		} else {
			resolver.insert(CacheFiles.CONTENT_URI, values);
		}
		if (cursor != null) {
			cursor.close();
		}
	}

	/**
	 * 删除获取一组缓存
	 *
	 * @param context
	 * @param query
	 * @param params
	 */
	static void removeCache(Context context, String query, String[] params) {
		ContentResolver resolver = context.getContentResolver();
		// Removes the matching rows through the provider; the files on disk are not touched here.
		resolver.delete(CacheFiles.CONTENT_URI, query, params);
	}

	/**
	 * 清除过期的缓存文件
	 *
	 * @param context
	 */
	static void removeExpiredEntries(final Context context) {
		// Makes concurrent sweeps in this process run one after another.
		synchronized (CacheFiles.class) {

			String[] projection = new String[] { _ID, FILE_PATH, UPDATE_TIME,
					ACCESS_TIME, EXPIRES };
			ContentResolver resolver = context.getContentResolver();
			Cursor cursor = resolver.query(CacheFiles.CONTENT_URI, projection,
					null, null, null);
			if (cursor != null) {
				int count = cursor.getCount();

				// Every row is copied into memory first, so the cursor can be closed before any
				// deletes run.
				ArrayList<CacheInfo> list = new ArrayList<CacheInfo>(count);
				for (int i = 0; i < count; i++) {
					cursor.moveToPosition(i);
					CacheInfo info = new CacheInfo();
					info.id = cursor.getInt(cursor.getColumnIndex(_ID));
					info.filePath = cursor.getString(cursor
							.getColumnIndex(FILE_PATH));
					info.updateTime = cursor.getLong(cursor
							.getColumnIndex(UPDATE_TIME));
					info.accessTime = cursor.getLong(cursor
							.getColumnIndex(ACCESS_TIME));
					info.expires = cursor.getLong(cursor
							.getColumnIndex(EXPIRES));
					list.add(info);
				}
				cursor.close();
				// 按过期时间排序
				Collections.sort(list,
						new ListSortor.CacheExpiredSortor());
				long now = System.currentTimeMillis();
				// 从过期时间比较早的开始删除
				for (Iterator<CacheInfo> itor = list.iterator(); itor
						.hasNext();) {
					CacheInfo info = itor.next();
					// A permanent entry is skipped and does not end the run of expired entries.
					if (info.expires == -2) {
						continue;
					}
					// Stopping at the first live entry is correct only if CacheExpiredSortor
					// orders entries by updateTime + expires, earliest first.
					if (info.updateTime + info.expires > now)
						break;
					// If deleting one entry fails, the error is logged and the loop goes on; the
					// entry is still removed from the list.
					try {
						if (!TextUtils.isEmpty(info.filePath))
							new File(info.filePath).delete();
						resolver.delete(CacheFiles.CONTENT_URI, WHERE_ID,
								new String[] { String.valueOf(info.id) });
					} catch (Throwable t) {
						Logger.error(t);
					}
					itor.remove();
				}// end for
				// When more than MAX_CACHES (2000) entries remain, the list is trimmed back to
				// 2000 in CacheAccessSortor order. With 2005 entries, indices 2004 down to 2000
				// are deleted, five in all. Permanent entries are not spared in this step.
				if (list.size() > CacheConstants.MAX_CACHES) {// 按访问时间排序并删除最少使用的缓存
					Collections.sort(list,
							new ListSortor.CacheAccessSortor());
					for (int k = list.size() - 1; k >= CacheConstants.MAX_CACHES; k--) {
						CacheInfo info = list.get(k);
						if (!TextUtils.isEmpty(info.filePath))
							new File(info.filePath).delete();
						resolver.delete(CacheFiles.CONTENT_URI, WHERE_ID,
								new String[] { String.valueOf(info.id) });
						list.remove(k);
					}
				}
			}
		}
	}

	/**
	 * Builds the column list for cache_content and passes it to SQLUtil.createTable; the column
	 * names are the same constants used by every query in this class.
	 */
	static final void createTable(final SQLiteDatabase db) {
		StringBuilder content = new StringBuilder();
		content.append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
		content.append(URL).append(" TEXT NOT NULL, ");
		content.append(FILE_PATH).append(" TEXT NOT NULL, ");
		content.append(UPDATE_TIME).append(" LONG NOT NULL, ");
		content.append(EXPIRES).append(" LONG NOT NULL, ");
		content.append(ACCESS_TIME).append(" LONG NOT NULL, ");
		// post_hash and auth_level take 0 when a row leaves them out.
		content.append(POSTHASH).append(" INTEGER NOT NULL DEFAULT 0, ");
		content.append(AUTHLEVEL).append(" INTEGER NOT NULL DEFAULT 0");
		SQLUtil.createTable(db, TABLE_NAME, content.toString());
	}
}
