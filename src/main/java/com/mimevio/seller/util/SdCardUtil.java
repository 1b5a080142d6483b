package com.mimevio.seller.util;

import android.os.Environment;

import com.tortanix.framework.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * sdcard工具类
 * 
 */
public class SdCardUtil {

    // 根目录
    public static final String PATH_ROOT = Environment
            .getExternalStorageDirectory().getAbsolutePath();
    // ymt目录
    public static final String YMT_DIR = "/ymt";
    // 文件目录
    public static final String FILE_DIR = "/file";
    // 服务常用品牌目录
    public static final String PATH_YMT_FILE_SERVICE_COMMON_BRAND_DIR = "serviceCommonBrand";
    //保存根目录
    public static final String YMT_ROOT = PATH_ROOT + YMT_DIR;

    /**
     * 判断是否有挂载sd卡
     * 
     * @return
     */
    public static boolean isMediaMounted() {
        return FileUtil.checkSaveLocationExists();
    }

    /**
     * 判断文件是否存在
     * 
     * @param fileDir 文件目录 例如(serviceCommonBrand)
     * @param fileName  文件名
     */
    public static boolean isFileExists(String fileDir, String fileName) {
        // This path starts at YMT_DIR, not YMT_ROOT. Example: fileDir "serviceCommonBrand" and
        // fileName "a" give "/ymt/file/serviceCommonBrand/a".
        return FileUtil.checkFileExists(YMT_DIR + FILE_DIR + "/"+ fileDir + "/"+ fileName);
    }

    /**
     * 判断文件目录是否存在
     * 
     * @param fileDir 文件目录 例如(serviceCommonBrand)
     */
    public static boolean isFileExists(String fileDir) {
        return FileUtil.checkFileExists(YMT_DIR + FILE_DIR + "/"+ fileDir);
    }

    /**
     * 将JSONObject写入sdcard
     * 
     * @param fileDir 文件目录 例如(serviceCommonBrand)
     * @param fileName 文件名(自己定义随意起)
     * @param person 要写入的内容
     */
    public static void writeJSONObjectToSdCard(String fileDir, String fileName,
            String person) {
        // The full path is built from YMT_ROOT, e.g. PATH_ROOT + "/ymt/file/serviceCommonBrand/a".
        String destFile = YMT_ROOT + FILE_DIR + "/" + fileDir + "/"+ fileName;
        // Any existing file is deleted before writing, so no earlier content is kept alongside the
        // new content.
        if (isFileExists(fileDir, fileName))
            delectFile(fileDir, fileName);
        FileUtil.writeFile(person, destFile, false);
    }

    /**
     * 删除文件
     * 
     * @param fileDir 文件目录 例如(serviceCommonBrand)
     * @param fileName  文件名
     */
    static public void delectFile(String fileDir, String fileName) {
        // The existence check makes deleting a missing file do nothing.
        if (isFileExists(fileDir, fileName))
            FileUtil.deleteFile(YMT_DIR + FILE_DIR + "/"+ fileDir + "/"+ fileName);
    }

    /**
     * 获取文件名称
     * 
     * @param fileDir 文件目录 例如(serviceCommonBrand)
     * @return
     */
    public static String getFileNameNoFormat(String fileDir, String fileName) {
        return FileUtil.getFileNameNoFormat(YMT_ROOT+ FILE_DIR +  "/" + fileDir + "/"+ fileName);
    }

    /**
     * 读取
     * 
     * @param fileDir 文件目录 例如(serviceCommonBrand)
     * @param fileName  文件名
     * @return String
     */
    public static String readText(String fileDir, String fileName) {
        String strage = YMT_ROOT + FILE_DIR + "/" + fileDir + "/"+ fileName;
        File file = new File(strage);

        // The method returns "" when the read throws IOException, so callers cannot tell a failed
        // read from an empty file.
        String temp = "";
        try {
            temp =  FileUtil.readText(file, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return temp;
    }
    
    /**
     * 
     * 遍历文件夹下所有文件
     * 
     * @return list
     */
    public static List<File> listPathFiles(String fileDir) {
        // Lists the directory YMT_ROOT/file/fileDir.
        String strage = YMT_ROOT + FILE_DIR + "/" + fileDir;
        return FileUtil.listPathFiles(strage);
    }    
}
