/*
 * Lists the device's videos from the MediaStore through the activity's support LoaderManager and
 * hands them to a listener as VideoEntity objects, newest first. loadAllImage registers loader
 * callbacks under the id TYPE_VIDEO. onCreateLoader builds a CursorLoader over the external video
 * table, and onLoadFinished turns each cursor row into an entity before calling loadComplete. The
 * listener always receives a list, which is empty when there are no rows or reading fails.
 */
package com.mimevio.seller.reconstract.live.manager;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.mimevio.seller.reconstract.live.models.VideoEntity;

import java.util.ArrayList;
import java.util.List;

public class VideoLoader {

	/**
	 * Serves both as the loader id and as the value onCreateLoader checks to build the query.
	 */
	public static final int TYPE_VIDEO = 2;

	private FragmentActivity activity = null;
	private int type = TYPE_VIDEO;
	/**
	 * Column order matters, because the sort order and onLoadFinished read columns by index into
	 * this array: 2 is DATE_ADDED, 3 _ID, 4 DURATION, 5 HEIGHT, 6 WIDTH, 7 SIZE.
	 */
	private static final String[] VIDEO_PROJECTION = {
			MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
			MediaStore.Video.Media.DATE_ADDED,
			MediaStore.Video.Media._ID,
			MediaStore.Video.Media.DURATION,
			MediaStore.Video.Media.HEIGHT,
			MediaStore.Video.Media.WIDTH,
			MediaStore.Video.Media.SIZE };

	public VideoLoader(FragmentActivity activity) {
		this.activity = activity;
	}


	/**
	 * 遍历所有的视频 并回调给监听器
	 */
	public void loadAllImage(final VideoLoaderListener imageLoadListener) {
		// initLoader reuses an existing loader with the same id, so a repeat call on the same
		// activity can deliver already-loaded data to the new callbacks instead of querying again.
		activity.getSupportLoaderManager().initLoader(type, null, new LoaderManager.LoaderCallbacks<Cursor>() {
			@Override public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
				CursorLoader cursorLoader = null;
				// Any other id yields a null loader.
				if (i == TYPE_VIDEO) {
					// With no selection, every video row is returned, sorted by DATE_ADDED
					// descending so the most recently added video comes first.
					cursorLoader = new CursorLoader(activity,
							MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
							VIDEO_PROJECTION,
							null,
							null,
							VIDEO_PROJECTION[2] + " DESC");
				}
				return cursorLoader;
			}


			@Override public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
				try {
					ArrayList<VideoEntity> videoList = new ArrayList<>();
					if (cursor != null) {
						int count = cursor.getCount();
						if (count > 0) {
							// The cursor must be moved to the first row before reading; the
							// do-while then visits each row once.
							cursor.moveToFirst();
							do {
								String path = cursor.getString(cursor.getColumnIndexOrThrow(VIDEO_PROJECTION[0]));
								String displayName = cursor.getString(cursor.getColumnIndexOrThrow(VIDEO_PROJECTION[1]));
								long id = cursor.getLong(cursor.getColumnIndexOrThrow(VIDEO_PROJECTION[3]));

								int duration = cursor.getInt(cursor.getColumnIndexOrThrow(VIDEO_PROJECTION[4]));
								int height = cursor.getInt(cursor.getColumnIndexOrThrow(VIDEO_PROJECTION[5]));
								int width = cursor.getInt(cursor.getColumnIndexOrThrow(VIDEO_PROJECTION[6]));
								long size = cursor.getLong(cursor.getColumnIndexOrThrow(VIDEO_PROJECTION[7]));
								// Rows without a file path are skipped, so the list can be shorter
								// than count.
								if (!TextUtils.isEmpty(path)) {
									VideoEntity imageEntity = new VideoEntity();

									imageEntity.setId(id);
									imageEntity.setHeight(height);
									imageEntity.setWidth(width);
									imageEntity.setPath(path);
									imageEntity.setDisplayname(displayName);
									imageEntity.setDuration(duration);
									imageEntity.setSize(size);

									videoList.add(imageEntity);
								}


							} while (cursor.moveToNext());
						}

					}
					imageLoadListener.loadComplete(videoList);
				}
				catch (Exception e) {
					// Any read failure, such as a column missing for getColumnIndexOrThrow,
					// discards partial results and reports an empty list instead.
					imageLoadListener.loadComplete(new ArrayList<VideoEntity>());
				}

			}


			// Nothing needs releasing here, because the entities hold values read out of the
			// cursor rather than the cursor itself.
			@Override public void onLoaderReset(Loader<Cursor> loader) {

			}
		});
	}


	public interface VideoLoaderListener {
		void loadComplete(List<VideoEntity> videoList);
	}
}
