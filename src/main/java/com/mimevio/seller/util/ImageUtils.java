package com.mimevio.seller.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片保存、拍照与裁剪
 */
public class ImageUtils {

    public static final int REQUEST_CODE_CAMERA = 801;

    /**
     * 以 JPEG 保存到 dir/fileName，失败时只打印
     */
    public static void saveImage(Bitmap bitmap, String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(folder, fileName));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 打开相机拍照，结果以 REQUEST_CODE_CAMERA 返回
     */
    public static void getFromCamara(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 图片宽高是否都不小于 minSize
     */
    public static boolean checkImageSize(String path, int minSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth >= minSize && options.outHeight >= minSize;
    }

    /**
     * 以系统裁剪将图片裁成 1:1 的小图，结果（"data" 中的 Bitmap）以 requestCode 返回
     */
    public static void crop2smallPicture(Activity activity, String path, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, requestCode);
    }
}
