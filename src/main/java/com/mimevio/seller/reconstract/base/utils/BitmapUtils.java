package com.mimevio.seller.reconstract.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 图片压缩与保存
 */
public class BitmapUtils {

    /**
     * 按最长边缩放到不超过 maxEdge 像素；无法解码时返回 null
     */
    public static Bitmap compressMaxEdgeBitmap(String path, int maxEdge) {
        Bitmap bitmap = decodeSampled(path, maxEdge, true);
        return bitmap == null ? null : scaleBitmap(bitmap, (float) maxEdge);
    }

    /**
     * 按最短边缩放到不超过 minEdge 像素；无法解码时返回 null
     */
    public static Bitmap compressMinEdgeBitmap(String path, int minEdge) {
        Bitmap bitmap = decodeSampled(path, minEdge, false);
        if (bitmap == null) {
            return null;
        }
        int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
        if (min <= minEdge) {
            return bitmap;
        }
        float scale = minEdge * 1f / min;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    private static Bitmap decodeSampled(String path, int edge, boolean byMaxEdge) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int size = byMaxEdge ? Math.max(options.outWidth, options.outHeight)
                : Math.min(options.outWidth, options.outHeight);
        int sample = 1;
        while (size / (sample * 2) >= edge) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 等比缩放，最长边不超过 maxEdge
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float maxEdge) {
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (max <= maxEdge) {
            return bitmap;
        }
        float scale = maxEdge / max;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    public static Bitmap shrinkBitmap(Bitmap bitmap, float maxEdge) {
        return scaleBitmap(bitmap, maxEdge);
    }

    /**
     * JPEG 压缩，质量逐级降低直到不超过 maxSizeKB（质量最低 10）
     */
    public static InputStream compressBitmapToStream(Bitmap bitmap, long maxSizeKB) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxSizeKB && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return new ByteArrayInputStream(out.toByteArray());
    }

    public static InputStream compressImage(Bitmap bitmap, int maxSizeKB) {
        return compressBitmapToStream(bitmap, maxSizeKB);
    }

    public static Bitmap base64ToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 以 JPEG 保存，成功返回 true
     */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
