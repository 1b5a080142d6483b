package com.mimevio.seller.util;

import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 外部存储根目录
     */
    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 删除文件或整个目录
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }

    /**
     * 文件或目录（含子目录）的总字节数
     */
    public static long getFileTotalSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileTotalSize(child);
            }
        }
        return size;
    }

    /**
     * 如 1536 -> "1.50KB"
     */
    public static String formatFileSize(long size) {
        DecimalFormat format = new DecimalFormat("#0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
