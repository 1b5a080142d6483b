package com.mimevio.seller.reconstract.common.album.utils;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.album.model.FloderBean;
import com.mimevio.seller.reconstract.common.album.model.PictureBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 读取系统相册：第一个目录为"所有图片"，其后按图片所在目录分组
 */
public class AlbumFactory {

    private FragmentActivity mActivity;

    public AlbumFactory(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * Queries the media store off the main thread and hands the folders back on it.
     */
    public void builder(final OnInteractionListener<List<FloderBean>> callBack) {
        new AsyncTask<Void, Void, List<FloderBean>>() {
            @Override
            protected List<FloderBean> doInBackground(Void... params) {
                return query();
            }

            @Override
            protected void onPostExecute(List<FloderBean> result) {
                callBack.onInteraction(result);
            }
        }.execute();
    }

    private List<FloderBean> query() {
        FloderBean all = new FloderBean("所有图片");
        Map<String, FloderBean> folders = new LinkedHashMap<String, FloderBean>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = null;
        try {
            cursor = mActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // DATE_ADDED is in seconds; PictureBean compares milliseconds.
                long date = cursor.getLong(1) * 1000;
                String bucket = cursor.getString(2);
                all.getPictureList().add(new PictureBean(path, date));
                FloderBean folder = folders.get(bucket);
                if (folder == null) {
                    folder = new FloderBean(bucket);
                    folders.put(bucket, folder);
                }
                folder.getPictureList().add(new PictureBean(path, date));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        List<FloderBean> result = new ArrayList<FloderBean>();
        if (!all.getPictureList().isEmpty()) {
            result.add(all);
            result.addAll(folders.values());
        }
        return result;
    }
}
