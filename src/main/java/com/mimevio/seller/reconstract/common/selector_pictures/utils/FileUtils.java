package com.mimevio.seller.reconstract.common.selector_pictures.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.mimevio.seller.reconstract.msg.MsgUtils;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtils {


    /**
     * 创建临时图片文件
     */
    public static File createTmpFile() {
        String cameraPath  = MsgUtils.getImageRootPath();

        // Named by the current milliseconds, e.g. "1500000000000.jpg". Only the File object is
        // made, not the file on disk.
        File file = new File(cameraPath , System.currentTimeMillis() + ".jpg");
        return file;
    }

    /**
     * Starts the camera app for a photo written to a new temporary picture file (its folder made); the file.
     */
    public static File takePicture(Activity activity, int requestCode) {
        File file = createTmpFile();
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, requestCode);
        return file;
    }

}
