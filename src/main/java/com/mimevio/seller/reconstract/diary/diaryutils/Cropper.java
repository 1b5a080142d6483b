/*
 * Resizes a list of photos in the background and hands the resized copies back. crop() starts a
 * CropperTask on the list given to the constructor, and each item is loaded, scaled and saved as a
 * JPEG-style file under a "crop" folder in the external cache. The new PhotoItems are then
 * delivered to onResult on the main thread, which callers override.
 */
package com.mimevio.seller.reconstract.diary.diaryutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.squareup.picasso.Picasso;
import com.mimevio.seller.reconstract.diary.model.PhotoItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Cropper {

    private String rootPath;
    public Context context;
    private List<PhotoItem> inputSource;

    public Cropper(Context context, List<PhotoItem> source) {
        this.context = context;
        this.inputSource = source;
        // The folder path ends with a separator, so saveToFile receives a directory rather than a
        // file name.
        rootPath = context.getExternalCacheDir() + File.separator + "crop" + File.separator;
    }

    public void crop() {
        // Each call starts a new task; the list given to the constructor is passed by reference,
        // not copied.
        new CropperTask().execute(inputSource);
    }

    /**
     * Empty hook that receives the cropped items once the task finishes; subclasses override it to
     * use them.
     */
    public void onResult(List<PhotoItem> outPutSource) {}

    /**
     * 分析图片裁切尺寸，取得合适尺寸
     */
    private void cropImage(PhotoItem data, List<PhotoItem> array) {
        try {
            String url = data.getImageUri();
            Bitmap bitmap;
            ImageSize imageSize;
            // Covers are always cut to a fixed 750×520; other photos take their size from
            // ImageUtils.getSuitableSize with 1080 as the bound.
            if (data.isCover) {
                imageSize = new ImageSize(750, 520);
            } else {
                imageSize = ImageUtils.getSuitableSize(url, 1080);
            }
            // Picasso's get() loads synchronously, which is why this runs inside doInBackground;
            // centerCrop with resize scales the image to fill the box and trims whatever
            // overflows.
            bitmap = Picasso.with(context)
                    .load(DiaryUtils.getFullPath(url))
                    .centerCrop().resize(imageSize.getWidth(), imageSize
                            .getHeight())
                    .get();
            array.add(new PhotoItem(ImageUtils.saveToFile(rootPath, true, bitmap,
                    80, false)));
            DataHandler.recycleBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public class CropperTask extends AsyncTask<List<PhotoItem>, Void, List<PhotoItem>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<PhotoItem> doInBackground(List<PhotoItem>... params) {
            List<PhotoItem> resultItems = new ArrayList<>();
            for (PhotoItem item : params[0]) {
                cropImage(item, resultItems);
            }
            return resultItems;
        }

        @Override
        protected void onPostExecute(List<PhotoItem> result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread, so onResult overrides may touch views.
            onResult(result);
        }
    }
}
