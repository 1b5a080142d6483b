/*
 * Queries the device's external image store through a support LoaderManager, keeps rows whose
 * files still exist, and groups them into albums by parent folder, plus one leading album holding
 * every photo. The constructor registers the whole-library loader and startLoad starts it. Each
 * finished cursor is turned into the shared mResultFolder list, which is handed to the
 * OnLoadResult callback. Folder albums are built only on the first non-empty load; later loads
 * only replace the leading all-photos album.
 */
package com.mimevio.seller.reconstract.diary.manager;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.mimevio.seller.reconstract.diary.model.Album;
import com.mimevio.seller.reconstract.diary.model.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureLoadMgr {
    /**
     * Loader ids that onCreateLoader maps to the whole-library query and to the path-filtered
     * query.
     */
    private static final int LOADER_ALL = 0x0;
    private static final int LOADER_CATEGORY = 0x1;

    LoaderManager supportLoaderManager;
    Loader loader;

    private OnLoadResult onLoadResult;
    /**
     * Set after the first load that has rows; from then on the folder grouping is skipped, so
     * albums in mResultFolder are not filled twice.
     */
    private boolean hasFolderGened = false;
    private ArrayList<Album> mResultFolder = new ArrayList<Album>();

    private Context context;

    public PictureLoadMgr(FragmentActivity fragmentActivity){
        this.context = fragmentActivity;
        supportLoaderManager = fragmentActivity.getSupportLoaderManager();
        init();
    }

    private void init(){

        // initLoader reuses a loader with id LOADER_ALL if the LoaderManager already holds one;
        // otherwise it creates one through DiaryLoadCallback.
        loader = supportLoaderManager.initLoader(LOADER_ALL, null, new DiaryLoadCallback());
    }

    public void startLoad(){
        loader.startLoading();
    }

    private void stopLoad(){
        loader.stopLoading();
    }

    public void setLoadCallback(OnLoadResult loadResult){
        this.onLoadResult = loadResult;
    }

    private class DiaryLoadCallback implements LoaderManager.LoaderCallbacks<Cursor> {
        /**
         * Columns are read by index elsewhere, so 0 is the file path, 1 the display name and 2 the
         * date added.
         */
        private final String[] IMAGE_PROJECTION = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media._ID };

        @Override
        public Loader onCreateLoader(int id, Bundle args) {

            if(id == LOADER_ALL){

                // Every image whose SIZE column exceeds 10000, newest DATE_ADDED first.
                CursorLoader cursorLoader = new CursorLoader(
                        context,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        IMAGE_PROJECTION,
                        MediaStore.Images.Media.SIZE + ">?",
                        new String[] { "10000" },
                        IMAGE_PROJECTION[2] + " DESC");


                return cursorLoader;

            }else if(id == LOADER_CATEGORY){

                // Images whose file path contains the "path" string from args anywhere, newest
                // first.
                CursorLoader cursorLoader = new CursorLoader(
                        context,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        IMAGE_PROJECTION,
                        IMAGE_PROJECTION[0] + " like ?",
                        new String[] { "%" + args.getString("path") + "%" },
                        IMAGE_PROJECTION[2] + " DESC");
                return cursorLoader;
            }

            return null;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            if(cursor == null){
                return;
            }

            List<PhotoItem> images = new ArrayList<PhotoItem>();
            int count = cursor.getCount();
            // An empty cursor builds nothing and does not call the callback.
            if (count > 0) {
                cursor.moveToFirst();
                do {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                    long dateTime = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                    File file = new File(path);

                    // Rows whose file no longer exists on disk are dropped from both the
                    // all-photos list and the folder albums.
                    if(file.exists()) {
                        PhotoItem image = new PhotoItem(path, dateTime);
                        images.add(image);
                        if (!hasFolderGened) {
                            File imageFile = new File(path);
                            File folderFile = imageFile.getParentFile();
                            Album album = new Album();
                            album.setTitle(folderFile.getName());
                            album.setAlbumUri(folderFile.getAbsolutePath());

                            // Matching relies on Album's equals. A new folder gets its own album
                            // holding this image, and a known folder just gains the image.
                            // Example: two images in one folder give one album holding both, in
                            // cursor order.
                            if (!mResultFolder.contains(album)) {
                                ArrayList<PhotoItem> imageList = new ArrayList<PhotoItem>();
                                imageList.add(image);
                                album.setPhotos(imageList);
                                mResultFolder.add(album);
                            } else {
                                Album f = mResultFolder.get(mResultFolder.indexOf(album));
                                f.getPhotos().add(image);
                            }
                        }
                    }
                } while (cursor.moveToNext());

                Album allPhotoAlbum = null;
                if (images != null) {
                    allPhotoAlbum = new Album();
                    allPhotoAlbum.setPhotos(images);
                    allPhotoAlbum.setTitle("所有照片");
                }

                // After this step index 0 holds the all-photos album: it is inserted when absent,
                // or swapped in when the fixed title is already at the front.
                if(mResultFolder.isEmpty() || !TextUtils.equals(mResultFolder.get(0).getTitle(), "所有照片")) {
                    mResultFolder.add(0, allPhotoAlbum);
                } else {
                    mResultFolder.remove(0);
                    mResultFolder.add(0, allPhotoAlbum);
                }
                // Without a callback the result is dropped, yet hasFolderGened is still set below,
                // so set the callback before data arrives.
                if(onLoadResult != null) {
                    onLoadResult.albumResult(mResultFolder);
                    stopLoad();
                }
                hasFolderGened = true;
            }
        }

        @Override
        public void onLoaderReset(Loader loader) {

        }
    }

    public interface OnLoadResult{
        public void albumResult(List<Album> list);
    }
}
