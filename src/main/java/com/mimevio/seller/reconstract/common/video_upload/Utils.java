/*
 * Builds the remote path used by both uploaders: a GMT+8 day folder under /uploads, a lowercase
 * MD5 of the device token and current millis as the name, and the local file's extension.
 */
package com.mimevio.seller.reconstract.common.video_upload;

import android.text.TextUtils;

import com.upyun.library.utils.UpYunUtils;
import com.mimevio.seller.util.GlobalUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Title: 视频工具类
 */

public class Utils {
    private static final String SIMPLE_DATE_PATTERN = "yyyyMMdd";

    /**
     * 获取GMT+8日期
     */
    public static String getGMTDate() {
        SimpleDateFormat formater = new SimpleDateFormat(SIMPLE_DATE_PATTERN, Locale.getDefault());
        // Fixed to GMT+8, so the folder name does not follow the device's time zone.
        formater.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return formater.format(System.currentTimeMillis());
    }

    /**
     * 获取保存路径及文件名
     */
    public static String getSavePath(String filePath) {
        String nameSuffix = getFileSuffix(filePath,".mp4");

        long currentTimeMillis = System.currentTimeMillis();
        // Mixing in the current millis gives different names to calls made in different
        // milliseconds on the same device.
        String fileName = UpYunUtils.md5(GlobalUtil.getDeviceToken() + currentTimeMillis).toLowerCase();
        String savePath = "/uploads/" + Utils.getGMTDate() + "/" + fileName + nameSuffix;
        return savePath;
    }

    public static String getFileSuffix(String filePath,String defaultSuffix){
        int dotIndex = filePath.lastIndexOf(".");
        // A dot before the last '/' belongs to a directory, so '/a.b/clip' gets the default suffix
        // while '/sd/clip.mov' gives '.mov'. filePath must not be null.
        if (dotIndex < 0 || dotIndex < filePath.lastIndexOf("/")){
            return defaultSuffix;
        }
        String nameSuffix = filePath.substring(dotIndex);
        if (TextUtils.isEmpty(nameSuffix)){
            return defaultSuffix;
        }else{
            return nameSuffix;
        }
    }
}
