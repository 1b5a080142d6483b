/*
 * Cleans cache storage on disk in two ways. cleanLimitFile measures a directory in megabytes and,
 * when it is over a limit, deletes files starting with the oldest modified until the size drops
 * below that limit. cleanCacheGarbage rewrites a JSON cache index, keeping only the entries whose
 * file still exists. The class holds no state, so any instance behaves the same.
 */
package com.tortanix.framework.http.proxy;

import com.google.gson.reflect.TypeToken;
import com.tortanix.framework.web.cache.model.HttpCacheItem;
import com.tortanix.framework.utils.FileUtil;
import com.tortanix.framework.utils.JsonUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @description：缓存管理功能
 */
public class HttpCacheMgr {

    /**
     * 按指定大小及修改时间清除文件
     *
     * @param destDir     缓存目录
     * @param limitedSize 比较上限 单位M
     */
    public boolean cleanLimitFile(String destDir, int limitedSize) {
        File dirFile = new File(destDir);
        if (!dirFile.exists()) {
            return false;
        }

        try {
            List fileList = new ArrayList();
            // The list is passed in empty and receives the directory's files from getDirMBSize. It
            // is sorted before any deletion, and the sort casts each entry to File.
            double cacheSize = FileUtil.getDirMBSize(dirFile, fileList);
            reSortFileList(fileList);

            // Being equal to the limit does not count as over it. With a limit of 10, a 10.0 MB
            // directory is left alone, while 10.1 MB triggers removal.
            if (cacheSize > limitedSize) {
                removeFromFilePool(dirFile, fileList, limitedSize);
            }
            // The method returns true even when nothing needed removing, and false only for a
            // missing directory or a caught exception.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 自动清除无用缓存
     *
     * @param destFileName
     * @return
     */
    public boolean cleanCacheGarbage(String destFileName) {
        File dir = new File(destFileName);
        if (!dir.exists()) {
            return false;
        }

        try {
            String response = FileUtil.readFileByLines(destFileName);
            Map<String, HttpCacheItem> maps = JsonUtil.fromJsonToMap(response, new TypeToken<Map<String, HttpCacheItem>>() {
            }.getType());
            // A null parse result leaves the index file untouched and reports false.
            if (maps == null) {
                return false;
            }

            // 校验
            Map<String, HttpCacheItem> copyMaps = new HashMap<String, HttpCacheItem>();
            // For example, an index of three entries, one of whose files is gone, is rewritten
            // with two entries. The file is rewritten even when every file still exists.
            for (Map.Entry<String, HttpCacheItem> entry : maps.entrySet()) {
                final File cacheFile = new File(entry.getValue().aPath);
                if (cacheFile.exists()) {
                    copyMaps.put(entry.getKey(), entry.getValue());
                }
            }

            String cacheBody = JsonUtil.toJson(copyMaps);
            FileUtil.writeText(new File(destFileName), cacheBody);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 文件重排序
     *
     * @param files
     */
    private void reSortFileList(List files) {
        Collections.sort(files, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                File f1 = (File) o1;
                File f2 = (File) o2;

                // Returning the sign instead of the long difference avoids truncating it to an
                // int, and the resulting order is ascending by modification time, oldest first.
                long diff = f1.lastModified() - f2.lastModified();

                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * @param files
     * @param limitedSize
     */
    private void removeFromFilePool(File destDir, List files, int limitedSize) {
        // Deletes one file at a time, oldest first, and measures the whole directory again after
        // each deletion. It stops once the size is strictly below the limit. For example, 12 MB
        // with a limit of 10 and 1 MB oldest files deletes three: 12 to 11, then 10, then 9. If
        // the list runs out first, the directory stays over the limit.
        Iterator itFiles = files.iterator();
        while (itFiles.hasNext()) {
            File f = (File) itFiles.next();
            try {
                f.delete();
                itFiles.remove();

                double cacheSize = FileUtil.getDirMBSize(destDir);
                if (cacheSize < limitedSize) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
