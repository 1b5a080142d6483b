package com.tortanix.framework.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image compression and saving for uploads.
 */
public class ImageUtil {

    /**
     * The image at path as JPEG bytes at quality 90, or null when it cannot be decoded.
     */
    public static InputStream compressImage(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    /**
     * Re-encodes the image with lower JPEG quality until it is at most maxKB kilobytes (or the
     * quality reaches 10); null when in is null or not an image.
     */
    public static InputStream compressImage(InputStream in, int maxKB) {
        if (in == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        if (bitmap == null) {
            return null;
        }
        int quality = 100;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxKB && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return new ByteArrayInputStream(out.toByteArray());
    }

    /**
     * Saves the bitmap as JPEG to dir/name and gives the file's path; "" when it fails.
     */
    public static String saveImage(Bitmap bitmap, String dir, String name) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // nothing to do
                }
            }
        }
    }

    /**
     * The size scaled down, keeping its ratio, so that its longer side is at most max.
     */
    public static ImageSize getZoomInSizeUpload(int width, int height, int max) {
        int longer = Math.max(width, height);
        if (longer <= max || longer == 0) {
            return new ImageSize(width, height);
        }
        float scale = max / (float) longer;
        return new ImageSize(Math.round(width * scale), Math.round(height * scale));
    }
}
