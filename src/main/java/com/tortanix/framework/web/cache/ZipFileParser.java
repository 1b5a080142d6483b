/*
 * Unpacks a zip of web resources, taken from a file path or a stream, into the output directory,
 * then reads its JSON config of entries. For each entry it computes a cache key and a target path,
 * copies the extracted file there, clears the output directory and merges the entries into the
 * JSON cache index. execute runs unZip, parse and syncCache in that order. parse stores zipItems
 * and writes each entry's resPath, and syncCache depends on both.
 */
package com.tortanix.framework.web.cache;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.tortanix.framework.security.Encrypter;
import com.tortanix.framework.utils.FileUtil;
import com.tortanix.framework.utils.JsonUtil;
import com.tortanix.framework.utils.ZipUtil;
import com.tortanix.framework.web.cache.model.HttpCacheItem;
import com.tortanix.framework.web.cache.model.ZipConfigItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZipFileParser extends AbstractCacheParser {

    /**
     * Only records the zip path; unZip opens it later.
     */
    public ZipFileParser(String customerPath, String outPutPath) {
        this.zipInPath = customerPath;
        this.zipOutPath = outPutPath;
    }

    public ZipFileParser(InputStream zipInPutStream, String outPutPath) {
        this.zipStream = zipInPutStream;
        this.zipOutPath = outPutPath;
    }

    @Override
    protected String getConfigFile() {
        // zipOutPath is joined directly, so it must end with a separator. A missing config yields
        // "" rather than null.
        String path = zipOutPath + zipConfigName;
        if (!FileUtil.checkFileExist(path)) return "";
        return FileUtil.readFileByLines(path);
    }

    @Override
    protected Map<String, HttpCacheItem> getCacheList() {
        // A missing index gives an empty map, so syncCache can still merge into it.
        File f = new File(cacheFileName);
        if (!f.exists()) {
            return new HashMap<String, HttpCacheItem>();
        } else {
            String cacheInfo = FileUtil.readFileByLines(cacheFileName);
            return JsonUtil.fromJsonToMap(cacheInfo, new TypeToken<Map<String, HttpCacheItem>>() {
            }.getType());
        }
    }

    @Override
    protected boolean unZip() {
        boolean isunZip = false;
        // Needs a source (a path or a stream) and an output path; otherwise returns false.
        if ((!TextUtils.isEmpty(zipInPath) || this.zipStream != null) && !TextUtils.isEmpty(zipOutPath)) {

            // A path takes priority over a stream. If the file is missing, the trace is printed
            // and zipStream keeps its previous value.
            if (!TextUtils.isEmpty(zipInPath)) {
                try {
                    this.zipStream = new FileInputStream(new File(zipInPath));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }

            File file = new File(zipOutPath);
            if (!file.exists()) {
                file.mkdirs();
            }

            isunZip = ZipUtil.UnZipFile(this.zipStream, zipOutPath);
            if (isunZip) {
                isunZip = true;
            }
        }
        return isunZip;
    }

    @Override
    protected List<HttpCacheItem> parse()  {
        try {
            String json = getConfigFile();
            List<ZipConfigItem> zipItemList = JsonUtil.fromJsonToList(json, new TypeToken<List<ZipConfigItem>>() {
            }.getType());
            this.zipItems = zipItemList;

            // A null config list makes parse return null, and syncCache then returns false.
            if (zipItemList == null) return null;
            List<HttpCacheItem> httpCacheList = new ArrayList<HttpCacheItem>();
            for (ZipConfigItem zci : zipItemList) {
                // Entries without a url get no cache item and no resPath.
                if (TextUtils.isEmpty(zci.url)) continue;
                HttpCacheItem httpCacheItem = new HttpCacheItem();

                Uri uri = Uri.parse(zci.url);
                // The key is the lowercase MD5 of the full url, so two urls that differ only in
                // the query get different keys.
                httpCacheItem.key = Encrypter.encryptMD5(zci.url).toLowerCase();
                httpCacheItem.resType = FileUtil.getFileSuffix(uri.getPath());
                // The type picks the directory: ".png" goes under getImageCachePath(), ".js" under
                // getResCachePath(), and the key becomes the file name.
                httpCacheItem.aPath = cacheDefine.getSavePath(httpCacheItem.resType) + httpCacheItem.key;
                httpCacheList.add(httpCacheItem);

                // Written back so syncCache knows where to copy this entry.
                zci.resPath = httpCacheItem.aPath;
            }
            return httpCacheList;
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        return null;
    }

    /**
     * 移动文件，并路径写入到cache.dat中
     */
    @Override
    protected boolean syncCache() {
        boolean flag = false;
        try {
            // Returns false when parse produced no items.
            if (httpCacheItems == null || httpCacheItems.size() == 0) return false;

            for (ZipConfigItem zci : zipItems) {
                // Entries skipped by parse have no target path.
                if (TextUtils.isEmpty(zci.url)) continue;
                // fileName from the config names the file inside the extraction directory.
                File srcfile = new File(zipOutPath + zci.fileName);
                File outFle = new File(zci.resPath);
                //删除文件
                FileUtil.deleteFile(outFle);
                //移动到目标文件夹
                FileUtil.copy(srcfile, outFle);
            }
            FileUtil.deleteDir(zipOutPath, false);

            // Existing index entries are kept; an entry with the same key is replaced.
            Map<String, HttpCacheItem> maps = getCacheList();
            //更新实体
            for (HttpCacheItem hci : httpCacheItems) {
                maps.put(hci.key, hci);
            }

            //写进缓存文件中
            String cacheBody = JsonUtil.toJson(maps);
            File file = new File(cacheFileName);
            // The whole index is rewritten from the merged map.
            FileUtil.writeText(file, cacheBody);
            flag = true;
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        return flag;
    }


    @Override
    public boolean execute() {
        boolean flag = false;
        try {
            // Any exception from the three steps makes execute return false.
            flag = unZip();
            if (flag) {
                httpCacheItems = parse();
                flag = syncCache();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            flag = false;
        }
        return flag;
    }
}
