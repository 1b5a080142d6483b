package com.mimevio.seller.util;

import android.app.Activity;

import com.mimevio.seller.Constants;

import java.io.File;

/**
 * 拍照或选图后保存图片的位置：PATH_ROOT/images/ 下以时间命名的 jpg
 */
public class SystemImageUtil {

    public String imageName;
    private final Activity activity;

    public SystemImageUtil(Activity activity) {
        this.activity = activity;
        this.imageName = System.currentTimeMillis() + ".jpg";
    }

    public File getSaveFile() {
        File dir = new File(Constants.PATH_ROOT, "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, imageName);
    }
}
