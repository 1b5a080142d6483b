package com.mimevio.seller.reconstract.common.selector_pictures.utils;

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

}
