package com.mimevio.seller.reconstract.diary.diaryutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 笔记图片的尺寸计算与保存。
 */
public class ImageUtils {

    private static String localPath(String path) {
        if (path != null && path.startsWith("file://")) {
            return path.substring("file://".length());
        }
        return path;
    }

    /**
     * 图片的原始宽高（只读边界，不解码）。
     */
    public static ImageSize getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath(path), options);
        return new ImageSize(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }

    /**
     * 高宽比，按 EXIF 方向旋转 90/270 度的图片宽高互换；读不到尺寸时为 1。
     */
    public static float getRealRate(String path) {
        ImageSize size = getImageSize(path);
        int width = size.getWidth();
        int height = size.getHeight();
        try {
            int orientation = new ExifInterface(localPath(path)).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90
                    || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                int tmp = width;
                width = height;
                height = tmp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (width <= 0 || height <= 0) {
            return 1f;
        }
        return (float) height / width;
    }

    /**
     * 宽不超过 maxWidth 的等比尺寸。
     */
    public static ImageSize getSuitableSize(String path, int maxWidth) {
        ImageSize size = getImageSize(path);
        int width = size.getWidth();
        int height = size.getHeight();
        if (width <= 0 || height <= 0) {
            return new ImageSize(maxWidth, maxWidth);
        }
        if (width > maxWidth) {
            height = Math.round((float) height * maxWidth / width);
            width = maxWidth;
        }
        return new ImageSize(width, height);
    }

    public static String saveToFile(String dirPath, boolean isJpeg, Bitmap bitmap, int quality)
            throws IOException {
        return saveToFile(dirPath, isJpeg, bitmap, quality, false);
    }

    /**
     * 把图片存进 dirPath 下一个新文件，返回文件路径；recycle 为 true 时存完回收图片。
     */
    public static String saveToFile(String dirPath, boolean isJpeg, Bitmap bitmap, int quality,
                                    boolean recycle) throws IOException {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can't create " + dirPath);
        }
        File file = new File(dir, System.currentTimeMillis() + "_" + System.nanoTime()
                + (isJpeg ? ".jpg" : ".png"));
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(isJpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG,
                    quality, out);
            out.flush();
        } finally {
            out.close();
        }
        if (recycle) {
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }
}
