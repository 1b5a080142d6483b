package com.mimevio.seller.reconstract.diary.diaryutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.mimevio.seller.reconstract.diary.model.PhotoItem;
import com.tortanix.framework.utils.FileUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 在后台把选中的照片裁成方图（封面裁成 750x520）或等比压缩，存到 crop 目录，结果交给 onResult（主线程）。
 * 输出与输入同序，处理失败的照片不在结果里。
 */
public class ImageProcessor {

    private static final int COVER_WIDTH = 750;
    private static final int COVER_HEIGHT = 520;

    private final Context context;
    private final List<PhotoItem> inputSource;

    public ImageProcessor(Context context, List<PhotoItem> source) {
        this.context = context;
        this.inputSource = source == null ? new ArrayList<PhotoItem>() : new ArrayList<PhotoItem>(source);
    }

    /** 裁成边长不超过 size 的方图；封面照片裁成 750x520 */
    public void crop(int size) {
        new ProcessTask(true, size).execute();
    }

    /** 等比缩放，长边不超过 size */
    public void compress(int size) {
        new ProcessTask(false, size).execute();
    }

    public void onResult(List<PhotoItem> outPutSource) {}

    private PhotoItem process(PhotoItem item, boolean crop, int size) throws IOException {
        String path = item.getImageUri();
        if (path != null && path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longSide / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            throw new IOException("can't decode " + path);
        }
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap result;
        if (crop) {
            int outW;
            int outH;
            if (item.isCover) {
                outW = COVER_WIDTH;
                outH = COVER_HEIGHT;
            } else {
                outW = outH = Math.min(size, Math.min(w, h));
            }
            float scale = Math.max((float) outW / w, (float) outH / h);
            int cropW = Math.min(w, Math.round(outW / scale));
            int cropH = Math.min(h, Math.round(outH / scale));
            Bitmap cut = Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
            result = Bitmap.createScaledBitmap(cut, outW, outH, true);
            if (cut != source && cut != result) {
                cut.recycle();
            }
        } else {
            float scale = Math.min(1f, (float) size / Math.max(w, h));
            result = scale < 1f ? Bitmap.createScaledBitmap(source, Math.round(w * scale),
                    Math.round(h * scale), true) : source;
        }
        String out = ImageUtils.saveToFile(FileUtil.getCropPath(context), true, result, 90);
        if (result != source) {
            DataHandler.recycleBitmap(result);
        }
        DataHandler.recycleBitmap(source);
        PhotoItem photo = new PhotoItem(out, item.getDate());
        photo.isCover = item.isCover;
        photo.timeFlag = item.timeFlag;
        photo.setChecked(true);
        return photo;
    }

    private class ProcessTask extends AsyncTask<Void, Void, List<PhotoItem>> {
        private final boolean crop;
        private final int size;

        ProcessTask(boolean crop, int size) {
            this.crop = crop;
            this.size = size;
        }

        @Override
        protected List<PhotoItem> doInBackground(Void... params) {
            List<PhotoItem> result = new ArrayList<PhotoItem>();
            for (PhotoItem item : inputSource) {
                try {
                    result.add(process(item, crop, size));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(List<PhotoItem> result) {
            onResult(result);
        }
    }
}
