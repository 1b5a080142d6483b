/*
 * Keeps the on-disk HTTP cache in bounds and its index consistent. cleanLimitFile measures a
 * directory through WebUtil, collecting its files, then sorts them oldest first and deletes from
 * the front while over the limit. cleanCacheGarbage rewrites a JSON index, keeping only entries
 * whose file exists. limitedSize and sumCacheSize are instance fields shared by cleanLimitFile and
 * removeFromFilePool, so two cleanups on one instance at once would share them.
 */
package com.tortanix.framework.web.cache;

import com.google.gson.reflect.TypeToken;
import com.tortanix.framework.log.Loggers;
import com.tortanix.framework.utils.JsonUtil;
import com.tortanix.framework.web.WebUtil;
import com.tortanix.framework.web.cache.model.HttpCacheItem;
import com.tortanix.framework.web.cache.model.YmtFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HotPatch related function here
 * <p/>
 * 1. http cache file clean
 */
public class HttpCacheMgr {
    private long limitedSize;
    private long sumCacheSize;

    /**
     * 清理文件
     */
    public boolean cleanLimitFile(String fileName, long limitedSize) {

        File rootPath = new File(fileName);
        if (!rootPath.exists()) {
            return false;
        }

        try {

            List<YmtFile> filePool = new ArrayList<>();
            this.limitedSize = limitedSize;
            sumCacheSize = WebUtil.getYmtDirSize(rootPath, filePool);

            if (sumCacheSize > limitedSize) {
                reSortFileList(filePool);
                removeFromFilePool(filePool);
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Each file's size is subtracted before the check, so a file is deleted only if the size left
     * after it is still at or above the limit. The loop stops at the first file that would take
     * the total below the limit. Example: limit 100, total 150, oldest sizes 30, 30, 40.
     * 150-30=120 is at least 100, so the first file is deleted. 120-30=90 is under 100, so the
     * loop returns and the remaining files stay.
     */
    private void removeFromFilePool(List<YmtFile> filePool) {
        for (YmtFile cache : filePool) {
            // a failure on one file does not stop the cleanup of the rest
            try {
                Loggers.d("removeFromFilePool", "limited:" + limitedSize + ", left:" + sumCacheSize);
                sumCacheSize -= WebUtil.getYmtFileSize(cache);
                if (sumCacheSize >= limitedSize) {
                    if (cache.exist) {
                        cache.exist = false;
                        cache.file.delete();
                    }
                } else {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * remove garbage cache
     *
     * @param fileName
     */
    public boolean cleanCacheGarbage(String fileName) {
        File rootPath = new File(fileName);
        if (!rootPath.exists()) {
            return false;
        }

        try {
            String content = WebUtil.readFileByLines(fileName);
            Map<String, HttpCacheItem> maps = JsonUtil.fromJsonToMap(content,
                    new TypeToken<Map<String, HttpCacheItem>>() {
                    }.getType());

            if (maps == null) {
                return false;
            }

            Map<String, HttpCacheItem> copyMaps = new HashMap<>();
            for (Map.Entry<String, HttpCacheItem> entry : maps.entrySet()) {
                File cacheFile = new File(entry.getValue().aPath);
                if (cacheFile.exists()) {
                    copyMaps.put(entry.getKey(), entry.getValue());
                }
            }

            String cacheBody = JsonUtil.toJson(copyMaps);
            File cacheFi = new File(fileName);
            WebUtil.writeText(cacheFi, cacheBody);

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    /**
     * 按修改时间的文件升序排序
     */
    private void reSortFileList(List<YmtFile> filePool) {

        Collections.sort(filePool, new Comparator<YmtFile>() {

            @Override
            public int compare(YmtFile file1, YmtFile file2) {
                long diff = file1.file.lastModified() - file2.file.lastModified();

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

}
